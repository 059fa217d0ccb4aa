/*
 * Dashboard engagement card whose button leads to junk cleaning; it checks the permissions from
 * RequestPermissionsActivity at the moment of each tap. Attaching the card to a window logs the
 * show event under both the firebase and engage_cards categories. With permissions, a tap logs
 * twice, broadcasts a CardClickReceiver click intent built with 2 and opens JunkActivity. Without
 * them it logs a dashboard permission-tap event and opens RequestPermissionsActivity.
 */
package com.mitavio.booster.presentation.main.cards;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;

import butterknife.OnClick;

import com.mitavio.booster.R;
import com.mitavio.booster.mvp.permissions.RequestPermissionsActivity;
import com.mitavio.booster.presentation.junk.JunkActivity;
import com.mitavio.booster.presentation.main.receivers.CardClickReceiver;
import com.mitavio.booster.ui.DashboardCard;
import com.lordavio.analytics.Analytics;

public class DashboardJunkCleanCardView extends DashboardCard {

  public DashboardJunkCleanCardView(Context context) {
    super(context);
  }

  @Override protected void inflateViews() {
    inflate(getContext(), R.layout.dashboard_junk_clean_card_view, this);
  }

  @Override public void setupContent() {

  }

  @Override protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    Analytics.trackEvent(getContext(), "firebase", "engagecard_cache_needed_show");
    Analytics.trackEvent(getContext(), "engage_cards", "engagecard_cache_needed_show");
  }

  @Override public void onClick(View v) {
    onActionClicked();
  }

  @OnClick(R.id.btnAction)
  protected void onActionClicked() {
    // Checked on every tap, so a permission granted after the card was shown takes effect on the
    // next tap without rebuilding the card.
    if (RequestPermissionsActivity.hasPermissions(getContext())) {
      Analytics.trackEvent(getContext(), "firebase", "engagecard_cache_needed_tap");
      Analytics.trackEvent(getContext(), "engage_cards", "engagecard_cache_needed_tap");

      final Intent intent = CardClickReceiver.createClickIntent(2);
      LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
      JunkActivity.start(getContext(), true, false);
    } else {
      Analytics.trackEvent(getContext(), "dashboard", "dashboard_filescard_action_permission_tap");
      RequestPermissionsActivity.start(getContext(), false);
    }
  }
}
