/*
 * Dashboard engagement card that sends the user to app management. Each window attachment logs a
 * show event twice, once under firebase and once under engage_cards. A tap on btnAction, or any
 * click routed through onClick, logs the matching tap event, broadcasts a CardClickReceiver click
 * intent built with 3 over LocalBroadcastManager, then starts AppsActivity. No permission check is
 * made.
 */
package com.mitavio.booster.presentation.main.cards;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;

import butterknife.OnClick;

import com.mitavio.booster.R;
import com.mitavio.booster.presentation.apps.AppsActivity;
import com.mitavio.booster.presentation.main.receivers.CardClickReceiver;
import com.mitavio.booster.ui.DashboardCard;
import com.lordavio.analytics.Analytics;

public class DashboardManageAppsCardView extends DashboardCard {

  public DashboardManageAppsCardView(Context context) {
    super(context);
  }

  @Override protected void inflateViews() {
    inflate(getContext(), R.layout.dashboard_manage_apps_card_view, this);
  }

  @Override public void setupContent() {

  }

  @Override protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    Analytics.trackEvent(getContext(), "firebase", "engagecard_uninstallapps_needed_show");
    Analytics.trackEvent(getContext(), "engage_cards", "engagecard_uninstallapps_needed_show");
  }

  @Override public void onClick(View v) {
    onActionClicked();
  }

  @OnClick(R.id.btnAction)
  protected void onActionClicked() {
    Analytics.trackEvent(getContext(), "firebase", "engagecard_uninstallapps_needed_tap");
    Analytics.trackEvent(getContext(), "engage_cards", "engagecard_uninstallapps_needed_tap");

    // The broadcast is sent before the activity starts, and LocalBroadcastManager delivers it only
    // to receivers registered in this process.
    final Intent intent = CardClickReceiver.createClickIntent(3);
    LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
    AppsActivity.start(getContext(), false);
  }
}
