/*
 * Dashboard engagement card that leads to a memory check. Attaching it to a window logs a show
 * event under firebase and engage_cards. A tap on btnAction, or any click routed through onClick,
 * logs the tap event under both, broadcasts a CardClickReceiver click intent built with 4 and
 * starts MemoryActivity. There is no permission branch.
 */
package com.mitavio.booster.presentation.main.cards;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;

import butterknife.OnClick;

import com.mitavio.booster.R;
import com.mitavio.booster.presentation.main.receivers.CardClickReceiver;
import com.mitavio.booster.presentation.memory.MemoryActivity;
import com.mitavio.booster.ui.DashboardCard;
import com.lordavio.analytics.Analytics;

public class DashboardMemory24hCheckCardView extends DashboardCard {

  public DashboardMemory24hCheckCardView(Context context) {
    super(context);
  }

  @Override protected void inflateViews() {
    inflate(getContext(), R.layout.dashboard_memory_24h_check_card_view, this);
  }

  @Override public void setupContent() {

  }

  @Override protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    Analytics.trackEvent(getContext(), "firebase", "engagecard_memory_24h_show");
    Analytics.trackEvent(getContext(), "engage_cards", "engagecard_memory_24h_show");
  }

  /**
   * The View argument is ignored; this path shares all analytics, broadcast and navigation with
   * the button handler.
   */
  @Override public void onClick(View v) {
    onActionClicked();
  }

  @OnClick(R.id.btnAction)
  protected void onActionClicked() {
    Analytics.trackEvent(getContext(), "firebase", "engagecard_memory_24h_tap");
    Analytics.trackEvent(getContext(), "engage_cards", "engagecard_memory_24h_tap");

    final Intent intent = CardClickReceiver.createClickIntent(4);
    LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
    MemoryActivity.start(getContext(), true, false);
  }
}
