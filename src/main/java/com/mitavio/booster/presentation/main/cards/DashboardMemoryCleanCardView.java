/*
 * Dashboard engagement card that prompts a memory clean. On window attachment it logs the show
 * event under both firebase and engage_cards. onActionClicked, reached from btnAction or from
 * onClick, logs the tap event under both categories, broadcasts a CardClickReceiver click intent
 * built with 1 and then starts MemoryActivity.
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

public class DashboardMemoryCleanCardView extends DashboardCard {

  public DashboardMemoryCleanCardView(Context context) {
    super(context);
  }

  @Override protected void inflateViews() {
    inflate(getContext(), R.layout.dashboard_memory_clean_card_view, this);
  }

  @Override public void setupContent() {

  }

  @Override protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    Analytics.trackEvent(getContext(), "firebase", "engagecard_memory_needed_show");
    Analytics.trackEvent(getContext(), "engage_cards", "engagecard_memory_needed_show");
  }

  @Override public void onClick(View v) {
    onActionClicked();
  }

  @OnClick(R.id.btnAction)
  protected void onActionClicked() {
    Analytics.trackEvent(getContext(), "firebase", "engagecard_memory_needed_tap");
    Analytics.trackEvent(getContext(), "engage_cards", "engagecard_memory_needed_tap");

    // Same flow as DashboardMemory24hCheckCardView apart from the event names and this argument:
    // that card passes 4, this one passes 1.
    final Intent intent = CardClickReceiver.createClickIntent(1);
    LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
    MemoryActivity.start(getContext(), true, false);
  }
}
