/*
 * Builds a horizontal legend row with a colored circle and a formatted number. The constructor
 * stores the color, formatter and value, then inflates the row layout into this view. All values
 * are fixed at construction, and nothing changes them later.
 */
package com.mitavio.booster.presentation.main.views;

import android.content.Context;
import android.support.annotation.ColorRes;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;

import com.mitavio.booster.R;
import com.mitavio.booster.ui.FactorTextView;
import com.lordavio.maxwell.framework.catalog.presentation.ui.CircleView;

public class FactorBulletView extends BulletView {

    private FactorTextView.Formatter2 formatter;

    private float factor;

    public FactorBulletView(Context context, @ColorRes int color, FactorTextView.Formatter2 formatter, float factor) {
        super(context);
        this.color = color;
        this.formatter = formatter;
        this.factor = factor;
        initView(context);
    }

    private void initView(Context context) {
        // Set in code because the inflated children are added straight into this LinearLayout and
        // must sit in one vertically centered row.
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        final LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With attachToRoot true the returned view is this row itself, so the lookups below search
        // its children.
        View inflate = inflater.inflate(R.layout.bullet_factor_text_view, this, true);
        CircleView circleView = ButterKnife.findById(inflate, R.id.circleView);
        circleView.setColor(color);
        FactorTextView tvContent = ButterKnife.findById(inflate, R.id.tvText);
        tvContent.setFormatter(formatter);
        tvContent.setFactor(factor);
    }
}
