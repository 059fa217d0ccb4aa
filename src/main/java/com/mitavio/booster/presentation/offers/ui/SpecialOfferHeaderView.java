/*
 * Compound header view that inflates its own layout of an icon circle, an icon image, a head text
 * and a subhead text, binds them, and exposes setters that take resource ids.
 * SpecialOfferBaseCardView drives it through its title setters.
 */
package com.mitavio.booster.presentation.offers.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mitavio.booster.R;
import com.lordavio.maxwell.framework.catalog.presentation.ui.CircleView;

public class SpecialOfferHeaderView extends FrameLayout {

    @BindView(R.id.header_icon_circle) protected CircleView circleView;
    @BindView(R.id.header_icon_image) protected ImageView iconImage;
    @BindView(R.id.header_head) protected TextView headText;
    @BindView(R.id.header_subhead) protected TextView subheadText;

    public SpecialOfferHeaderView(Context context) {
        super(context);
        initView();
    }

    public SpecialOfferHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SpecialOfferHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Every constructor calls this, so the child views exist and the fields are bound before any
     * setter can run. Binding must follow inflation, because the ids can only be found once the
     * children are added.
     */
    private void initView() {
        View.inflate(getContext(), R.layout.special_offer_header, this);
        ButterKnife.bind(this);
    }

    /**
     * The int goes unchanged to the circle but is resolved as a colour resource id for the subhead
     * text, so callers pass a resource id, not an ARGB value.
     */
    public void setColor(int color) {
        circleView.setColor(color);
        subheadText.setTextColor(getResources().getColor(color));
    }

    public void setHeadText(int headRes) {
        headText.setText(headRes);
    }

    public void setSubheadText(int subheadRes) {
        subheadText.setText(subheadRes);
    }

    public void setIcon(int iconRes) {
        iconImage.setImageResource(iconRes);
    }
}
