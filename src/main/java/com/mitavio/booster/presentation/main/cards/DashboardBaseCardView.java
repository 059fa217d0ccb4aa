/*
 * Shows a shared dashboard card layout with a title, subtitle, circle, progress text, legend and
 * action button. These views are filled either from an immutable CardConfig through setConfig or
 * by the status-driven styling in setCardStatus. Subclasses supply the behavior through abstract
 * hooks: window attach and focus changes go to onCardAttached and onCardUnfocused, card taps go to
 * onCardTapped, and action button taps go to onActionClicked. The status stored in cardStatus also
 * decides the level parameter that trackCardEvent sends to analytics.
 * DashboardBaseCardView_ViewBinding assigns the view fields, so they stay null until that binding
 * runs on the inflated layout.
 */
package com.mitavio.booster.presentation.main.cards;

import android.content.Context;
import android.os.Build;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.ArrayMap;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mitavio.booster.R;
import com.mitavio.booster.presentation.main.views.BulletView;
import com.mitavio.booster.ui.DashboardCard;
import com.mitavio.booster.ui.FactorTextView;
import com.mitavio.booster.ui.FactorTextView.Formatter2;
import com.lordavio.analytics.Analytics;
import com.lordavio.maxwell.framework.catalog.presentation.ui.CircleView;
import com.lordavio.piechart.PieChartView;

import java.util.List;
import java.util.Map;

/**
 * Card view abstraction
 */
public abstract class DashboardBaseCardView extends DashboardCard {

    /**
     * Key under which trackCardEvent stores the level name in the analytics parameter map.
     */
    private static final String PARAM_LEVEL = "level";

    /**
     * Level names for statuses 1, 2 and 3; status -1 and any other code leave the level as an
     * empty string.
     */
    private static final String LEVEL_LOW = "low";
    private static final String LEVEL_MEDIUM = "medium";
    private static final String LEVEL_HIGH = "high";
    private static final String LEVEL_PERMISSION = "permission";

    /**
     * Assigned by DashboardBaseCardView_ViewBinding from the inflated layout and set back to null
     * by its unbind.
     */
    @BindView(R.id.tvTitle) protected TextView tvTitle;
    @BindView(R.id.tvSubtitle) protected FactorTextView tvSubtitle;
    @BindView(R.id.llLegendContainer) protected LinearLayout llLegendContainer;
    @BindView(R.id.flViewContainer) protected FrameLayout flViewContainer;
    @BindView(R.id.ivIconCircle) protected ImageView ivCircleIcon;
    @BindView(R.id.circleView) protected CircleView circleView;
    @BindView(R.id.flActionContainer) protected LinearLayout flActionContainer;
    @BindView(R.id.btnAction) protected Button btnAction;
    @BindView(R.id.tvProgressText) protected FactorTextView tvContentProgress;
    @BindView(R.id.pieChartView) protected PieChartView pieChartView;

    /**
     * Last status applied by setCardStatus. It starts at -1, so a first call with -1 is skipped
     * and the layout's own colors stay in place.
     */
    protected int cardStatus = -1;

    protected DashboardBaseCardView(Context context) {
        super(context);
    }

    @Override
    protected void inflateViews() {
        // Inflates the shared card layout with this view as the parent, so every subclass gets the
        // same child views.
        inflate(getContext(), R.layout.dashboard_base_card_view, this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Attaching alone does not count as showing the card: onCardAttached runs here only if the
        // window already has focus, and otherwise waits for onWindowFocusChanged.
        if (hasWindowFocus()) {
            onCardAttached();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Detaching always reports the card as unfocused, even if focus never arrived, so
        // onCardUnfocused can run without a matching onCardAttached.
        onCardUnfocused();
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        // Each gain or loss of window focus reports again, so these hooks can run many times while
        // the card stays attached.
        if (hasWindowFocus) {
            onCardAttached();
        } else {
            onCardUnfocused();
        }
    }

    @Override
    public void onClick(View v) {
        // A tap anywhere on the card goes to the subclass's onCardTapped; the action button has
        // its own handler.
        onCardTapped();
    }

    /**
     * The binding class wires this to the action button through a debouncing click listener, and
     * subclasses decide what the button does.
     */
    @OnClick(R.id.btnAction)
    protected abstract void onActionClicked();

    @Override
    public abstract void setupContent();

    protected abstract void setupCard();

    protected abstract void onCardAttached();

    protected abstract void onCardUnfocused();

    protected abstract void onCardTapped();

    public void clearContentProgress() {
        // Blanks the progress text until a later setContentProgress writes a new value.
        tvContentProgress.setText("");
    }

    public void setContentProgress(float progress) {
        // The float is shown through the formatter installed by setProgressFactorFormatter.
        tvContentProgress.setFactor(progress);
    }

    public void setLegendContainerVisible(boolean visible) {
        // Legend and progress text are exclusive: showing one hides the other with GONE, so the
        // hidden view takes no space.
        llLegendContainer.setVisibility(visible ? VISIBLE : GONE);
        tvContentProgress.setVisibility(visible ? GONE : VISIBLE);
    }

    private void setActionButtonText(@StringRes int stringId) {
        // Zero and negative ids leave the button's current label unchanged, so statuses without a
        // label keep whatever text was set before.
        if (stringId > 0) {
            btnAction.setText(stringId);
        }
    }

    public void clearLegend() {
        // setLegend and addLegendItem only append, so callers clear first to avoid duplicating
        // bullets on refresh.
        llLegendContainer.removeAllViews();
    }

    public void setCardStatus(int status) {
        // A call with the status already applied does nothing, so restyling happens only on a
        // change.
        if (cardStatus != status) {
            cardStatus = status;
            // These defaults are the low (1) styling: normal circle and bar colors, white button
            // text and no new button label.
            int btnActionText = 0;
            @ColorRes int mainColorRes = R.color.dashboard_card_circle_normal;
            @ColorRes int subtitleColorRes = android.R.color.white;
            @ColorRes int barColorRes = R.color.dashboard_card_bar_normal;
            // Codes outside -1 to 3 match no case and keep the low defaults. For example, status 2
            // tints the subtitle, circle and button background orange, keeps the button text white
            // and leaves the button label untouched.
            switch (status) {
                case 1: // low
                    break;
                case 2: // medium
                    mainColorRes = R.color.dashboard_card_circle_alert_orange;
                    barColorRes = R.color.dashboard_card_circle_alert_orange;
                    break;
                case 3: // high
                    mainColorRes = R.color.dashboard_card_circle_alert_red;
                    barColorRes = R.color.dashboard_card_circle_alert_red;
                    break;
                // Only the permission status sets a button label; the circle stays normal and the
                // bar takes the normal circle color.
                case 0: // permission
                    btnActionText = R.string.dashboard_action_enable_permissions;
                    barColorRes = R.color.dashboard_card_circle_normal;
                    break;
                // The unknown status gives the button the default text color on a white
                // background.
                case -1: // unknown
                    btnActionText = 0;
                    subtitleColorRes = R.color.dashboard_default_text;
                    barColorRes = android.R.color.white;
                    break;
            }
            // The subtitle takes the main circle color, while subtitleColorRes is applied to the
            // button text further down.
            setCardSubtitleColor(mainColorRes);
            setActionButtonText(btnActionText);
            // Tints the button background through the compat helper so the tint also applies below
            // Lollipop.
            ViewCompat.setBackgroundTintList(btnAction, ContextCompat.getColorStateList(getContext(), barColorRes));
            // On Lollipop and later, an AppCompatButton also gets the platform tint just set as
            // its support background tint.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                if (btnAction instanceof AppCompatButton) {
                    AppCompatButton button = (AppCompatButton) this.btnAction;
                    button.setSupportBackgroundTintList(this.btnAction.getBackgroundTintList());
                }
            }
            btnAction.setTextColor(getContext().getResources().getColor(subtitleColorRes));

            // The circle receives the color resource id, the same kind of value that
            // setCircleColor passes.
            circleView.setColor(mainColorRes);
        }
    }

    public void setLegend(List<BulletView> legendItems) {
        // Appends each item in order without clearing, so an empty list changes nothing.
        for (BulletView bulletView: legendItems) {
            llLegendContainer.addView(bulletView);
        }
    }

    public void addLegendItem(BulletView bulletView) {
        llLegendContainer.addView(bulletView);
    }

    public void setCardSubtitle(String text) {
        tvSubtitle.setText(text);
    }

    public void setCardSubtitleFactor(float factor) {
        tvSubtitle.setFactor(factor);
    }

    /**
     * Zero ids and null formatters in the config mean "keep what is already shown", because each
     * private setter skips them. The legend is always hidden and the progress text shown, and
     * cardStatus is not touched.
     */
    public void setConfig(CardConfig config) {

        // Title configuration
        setCardTitleText(config.getTitleText());
        setCardTitleColor(config.getTitleColor());

        // Subtitle configuration
        setCardSubtitle(config.getSubtitleText());
        setCardSubtitleColor(config.getSubtitleColor());

        // Circle configuration
        setCircleColor(config.getCircleColor());
        setCircleIcon(config.getCircleIcon());

        // Progress text configuration
        setSubtitleFactorFormatter(config.getSubtitleFormatter());
        setProgressFactorFormatter(config.getProgressFormatter());

        // Legend configuration
        setLegendContainerVisible(false);

        // Action button configuration
        setActionButtonText(config.getActionButtonText());
    }

    protected void trackCardEvent(String action, String value) {
        // Status 0 sends no event at all. Statuses 1 to 3 send a named level, and any other code,
        // including -1, sends an empty level string.
        if (cardStatus != 0) {
            // Set text value according to status
            String level = "";
            switch (cardStatus) {
                case 1:
                    level = LEVEL_LOW;
                    break;
                case 2:
                    level = LEVEL_MEDIUM;
                    break;
                case 3:
                    level = LEVEL_HIGH;
                    break;
                case 0:
                    level = LEVEL_PERMISSION;
                    break;
            }

            // A new map is built on each call, holding only the level entry.
            Map<String, Object> params = new ArrayMap<>();
            params.put(PARAM_LEVEL, level);

            logEvent(action, value, params);
        }
    }

    protected void trackSimpleEvent(String action, String value) {
        // Sends the event with no parameter map, whatever cardStatus is.
        logEvent(action, value, null);
    }

    protected void logEvent(String action, String value, Map<String, Object> params) {
        // Both tracking helpers pass through here, so a subclass can override this one method to
        // change or intercept all card reporting.
        Analytics.trackEventWithParams(getContext(), action, value, params);
    }

    private void setCardTitleText(@StringRes int text) {
        // Zero means no title was configured, so the layout's title stays.
        if (text != 0) {
            tvTitle.setText(text);
        }
    }

    private void setCardTitleColor(@ColorRes int color) {
        // Resolves the resource id to a color value before applying it, and skips zero.
        if (color != 0) {
            tvTitle.setTextColor(getResources().getColor(color));
        }
    }

    private void setCardSubtitle(@StringRes int text) {
        if (text != 0) {
            tvSubtitle.setText(text);
        }
    }

    private void setCardSubtitleColor(@ColorRes int color) {
        if (color != 0) {
            tvSubtitle.setTextColor(getResources().getColor(color));
        }
    }

    private void setCircleIcon(@DrawableRes int icon) {
        if (icon != 0) {
            ivCircleIcon.setImageResource(icon);
        }
    }

    /**
     * A zero color leaves the circle as it was; a nonzero color is applied and also makes the
     * circle visible.
     */
    private void setCircleColor(@ColorRes int color) {
        if (color != 0) {
            circleView.setColor(color);
            circleView.setVisibility(VISIBLE);
        }
    }

    /**
     * A null formatter keeps the formatter the subtitle already has.
     */
    private void setSubtitleFactorFormatter(Formatter2 formatter) {
        if (formatter != null) {
            tvSubtitle.setFormatter(formatter);
        }
    }

    private void setProgressFactorFormatter(Formatter2 formatter) {
        if (formatter != null) {
            tvContentProgress.setFormatter(formatter);
        }
    }

    /*
    * Card config builder pattern
    * */

    public static class CardConfig {
        /**
         * The constructor copies every value from the builder; fields the builder never set arrive
         * as zero or null, which setConfig treats as no change.
         */
        private int titleText = android.R.string.selectTextMode;
        private final int titleColor;

        private final int subtitleText;
        private final int subtitleColor;

        private final int actionButtonText;

        private final int circleIcon;
        private final int circleColor;

        private final Formatter2 subtitleFormatter;
        private final Formatter2 progressFormatter;

        /**
         * Private, so instances come only from CardConfigBuilder.build; the private getters are
         * read only by setConfig in the enclosing card.
         */
        private CardConfig(CardConfigBuilder builder) {

            this.titleText = builder.titleText;
            this.titleColor = builder.titleColor;

            this.subtitleText = builder.subtitleText;
            this.subtitleColor = builder.subtitleColor;

            this.circleIcon = builder.circleIcon;
            this.circleColor = builder.circleColor;

            this.subtitleFormatter = builder.subtitleFormatter;
            this.progressFormatter = builder.progressFormatter;

            this.actionButtonText = builder.actionButtonText;
        }

        private int getTitleText() {
            return titleText;
        }

        private int getTitleColor() {
            return titleColor;
        }

        private int getSubtitleText() {
            return subtitleText;
        }

        private int getSubtitleColor() {
            return subtitleColor;
        }

        private int getCircleIcon() {
            return circleIcon;
        }

        private int getCircleColor() {
            return circleColor;
        }

        private int getActionButtonText() {
            return actionButtonText;
        }

        private Formatter2 getSubtitleFormatter() {
            return subtitleFormatter;
        }

        private Formatter2 getProgressFormatter() {
            return progressFormatter;
        }
    }

    /**
     * Collects card settings through chained setters that each return this, so calls can be
     * written as one expression ending in build. Fields left unset stay zero or null, and
     * setConfig skips those.
     */
    public static class CardConfigBuilder {

        private int titleText;
        private int titleColor;

        private int subtitleText;
        private int subtitleColor;

        private int actionButtonText;

        private int circleIcon;
        private int circleColor;

        private Formatter2 subtitleFormatter;
        private Formatter2 progressFormatter;

        public CardConfigBuilder() {
        }

        public CardConfigBuilder setTitleText(@StringRes int text) {
            this.titleText = text;
            return this;
        }

        public CardConfigBuilder setTitleColor(@ColorRes int color) {
            this.titleColor = color;
            return this;
        }

        public CardConfigBuilder setSubtitleText(@StringRes int text) {
            this.subtitleText = text;
            return this;
        }

        public CardConfigBuilder setSubtitleColor(@ColorRes int color) {
            this.subtitleColor = color;
            return this;
        }

        public CardConfigBuilder setActionButtonText(@StringRes int actionButtonText) {
            this.actionButtonText = actionButtonText;
            return this;
        }

        public CardConfigBuilder setCircleIcon(@DrawableRes int icon) {
            this.circleIcon = icon;
            return this;
        }

        public CardConfigBuilder setCircleColor(@ColorRes int color) {
            this.circleColor = color;
            return this;
        }

        public CardConfigBuilder setSubtitleFormatter(Formatter2 subtitleFormatter) {
            this.subtitleFormatter = subtitleFormatter;
            return this;
        }

        public CardConfigBuilder setProgressFormatter(Formatter2 progressFormatter) {
            this.progressFormatter = progressFormatter;
            return this;
        }

        /**
         * Each call takes a snapshot of the current values, so later setter calls do not change
         * configs already built.
         */
        public CardConfig build() {
            return new CardConfig(this);
        }
    }
}
