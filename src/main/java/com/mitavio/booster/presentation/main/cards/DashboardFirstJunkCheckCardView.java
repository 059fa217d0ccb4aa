/*
 * Shows a welcome card step that records a show event whenever the view is attached and a tap
 * event when the card or its action button is tapped. Each event is sent twice, under the
 * "firebase" and "welcome" categories. A tap starts a junk scan if the permission check passes and
 * otherwise opens the permission request screen.
 */
package com.mitavio.booster.presentation.main.cards;

import android.content.Context;
import android.view.View;

import butterknife.OnClick;

import com.mitavio.booster.R;
import com.mitavio.booster.mvp.permissions.RequestPermissionsActivity;
import com.mitavio.booster.presentation.junk.JunkActivity;
import com.mitavio.booster.ui.DashboardCard;
import com.lordavio.analytics.Analytics;

public class DashboardFirstJunkCheckCardView extends DashboardCard {

    public DashboardFirstJunkCheckCardView(Context context) {

        super(context);
    }

    @Override
    protected void inflateViews() {

        inflate(getContext(), R.layout.dashboard_first_junk_check_card_view, this);
    }

    @Override
    public void setupContent() {
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Runs on every attach, so reattaching the card records the show event again.
        Analytics.trackEvent(getContext(), "firebase", "welcomecard_step2_show");
        Analytics.trackEvent(getContext(), "welcome", "welcomecard_step2_show");
    }

    @OnClick(R.id.btnAction)
    protected void onActionClicked() {

        Analytics.trackEvent(getContext(), "firebase", "welcomecard_step2_tap");
        Analytics.trackEvent(getContext(), "welcome", "welcomecard_step2_tap");

        // The permission check alone picks the destination; the boolean flags are passed on to the
        // started activities.
        if (RequestPermissionsActivity.hasPermissions(getContext())) {
            // Launch junk scan
            JunkActivity.start(getContext(), true, false);
        } else {
            RequestPermissionsActivity.start(getContext(), false);
        }
    }

    @Override
    public void onClick(View v) {
        // A tap anywhere on the card behaves exactly like the action button, analytics included.
        onActionClicked();
    }
}
