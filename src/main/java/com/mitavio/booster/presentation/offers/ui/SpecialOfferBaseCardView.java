/*
 * Abstract dashboard card that inflates a shared layout holding a header, an additional slot, a
 * description slot, an action button and a progress bar, which subclasses fill through the
 * protected setters. It turns window attach, detach and focus changes into four hooks that
 * subclasses implement. It also declares onActionClicked as the action button's handler and lets
 * onClick accept at most one press per second.
 */
package com.mitavio.booster.presentation.offers.ui;

import android.content.Context;
import android.os.SystemClock;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.mitavio.booster.R;
import com.mitavio.booster.ui.DashboardCard;

import java.util.concurrent.TimeUnit;

public abstract class SpecialOfferBaseCardView extends DashboardCard {

    @BindView(R.id.rlContent) protected RelativeLayout rlContent;
    @BindView(R.id.special_offer_header) protected SpecialOfferHeaderView title;
    @BindView(R.id.special_offer_additional) protected FrameLayout additional;
    @BindView(R.id.special_offer_description) protected FrameLayout description;
    @BindView(R.id.special_offer_action) protected Button action;
    @BindView(R.id.progressBar) protected ProgressBar progressBar;

    /**
     * Elapsed-realtime time of the last accepted onClick. Starting at 0 means the first click is
     * accepted once the device has been up for at least a second.
     */
    private long lastClickTime = 0;

    public SpecialOfferBaseCardView(Context context) {
        super(context);
    }

    @Override
    protected void inflateViews() {
        inflate(getContext(), R.layout.special_offer_base_card_view, this);
    }

    protected abstract void onCardAttached();

    protected abstract void onCardFocused();

    protected abstract void onCardFocusLost();

    protected abstract void onCardDetached();

    public abstract void setupCard();

    protected void setCardTitleHead(int headRes) {
        title.setHeadText(headRes);
    }

    protected void setCardTitleSubhead(int subheadRes) {
        title.setSubheadText(subheadRes);
    }

    protected void setIcon(int resIcon) {
        title.setIcon(resIcon);
    }

    protected void setColor(int color) {
        title.setColor(color);
    }

    /**
     * Clears the slot first, so it holds only the latest view. The view must not already have a
     * parent, or addView throws.
     */
    protected void setAdditionalView(View additionalView) {
        additional.removeAllViews();
        additional.addView(additionalView);
    }

    protected void setDescriptionView(View descriptionView) {
        description.removeAllViews();
        description.addView(descriptionView);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        onCardAttached();
        // A window that already has focus when the card attaches also triggers the focused hook
        // here, so subclasses see attach followed by focus.
        if (hasWindowFocus()) {
            onCardFocused();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        onCardDetached();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            onCardFocused();
        } else {
            onCardFocusLost();
        }
    }

    /**
     * The view binding hooks this to the action button's click listener, and subclasses supply the
     * behaviour.
     */
    @OnClick(R.id.special_offer_action) protected abstract void onActionClicked();

    @Override
    public void onClick(View v) {

        // Allow to perform clicks only every 1s
        if (SystemClock.elapsedRealtime() - lastClickTime < TimeUnit.SECONDS.toMillis(1)) {
            return;
        } else {
            lastClickTime = SystemClock.elapsedRealtime();
            onActionClicked();
        }

    }

    protected void setActionText(int textRes) {
        action.setText(textRes);
    }

}
