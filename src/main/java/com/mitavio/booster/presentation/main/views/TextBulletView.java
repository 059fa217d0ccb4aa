/*
 * Builds a legend row with a colored circle followed by a fixed text, inflating its layout into
 * this view in the constructor. The color and text are set once and not changed afterwards.
 */
package com.mitavio.booster.presentation.main.views;

import android.content.Context;
import android.support.annotation.ColorRes;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mitavio.booster.R;
import com.lordavio.maxwell.framework.catalog.presentation.ui.CircleView;

public class TextBulletView extends BulletView {

    private String text;

    public TextBulletView(Context context, @ColorRes int color, String text) {
        super(context);
        this.color = color;
        this.text = text;
        initView(context);
    }

    private void initView(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        final LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Attaching to this view means the returned view is the row itself, so the lookups below
        // find its children.
        View inflate = inflater.inflate(R.layout.bullet_regular_text_view, this, true);
        CircleView circleView = ButterKnife.findById(inflate, R.id.circleView);
        // color holds a resource id, the same kind of value the card's circle receives in
        // setCircleColor.
        circleView.setColor(color);
        TextView tvContent = ButterKnife.findById(inflate, R.id.tvText);
        tvContent.setText(text);
    }
}
