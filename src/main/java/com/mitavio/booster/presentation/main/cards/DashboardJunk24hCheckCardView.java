/*
 * Dashboard engagement card that opens JunkActivity when the permissions checked by
 * RequestPermissionsActivity are held, and otherwise asks for them. setupContent stores that check
 * in hasPermission, and onActionClicked branches on the stored value instead of checking again. On
 * the granted path it logs the tap twice, broadcasts a CardClickReceiver click intent built with 5
 * and then starts JunkActivity. On the other path it logs a permission-tap event and starts
 * RequestPermissionsActivity.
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

public class DashboardJunk24hCheckCardView extends DashboardCard {

  /**
   * False until setupContent runs, so a tap before then takes the permission path; only
   * setupContent assigns it.
   */
  private boolean hasPermission;

  public DashboardJunk24hCheckCardView(Context context) {
    super(context);
  }

  @Override protected void inflateViews() {
    inflate(getContext(), R.layout.dashboard_junk_24h_check_card_view, this);
  }

  @Override public void setupContent() {
    hasPermission = RequestPermissionsActivity.hasPermissions(getContext());
  }

  @Override protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    Analytics.trackEvent(getContext(), "firebase", "engagecard_cache_24h_show");
    Analytics.trackEvent(getContext(), "engage_cards", "engagecard_cache_24h_show");
  }

  @Override public void onClick(View v) {
    onActionClicked();
  }

  @OnClick(R.id.btnAction)
  protected void onActionClicked() {
    if (hasPermission) {
      Analytics.trackEvent(getContext(), "firebase", "engagecard_cache_24h_tap");
      Analytics.trackEvent(getContext(), "engage_cards", "engagecard_cache_24h_tap");

      final Intent intent = CardClickReceiver.createClickIntent(5);
      LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
      JunkActivity.start(getContext(), true, false);
    } else {
      Analytics.trackEvent(getContext(), "dashboard", "dashboard_filescard_action_permission_tap");
      RequestPermissionsActivity.start(getContext(), false);
    }
  }
}
