/*
 * Dashboard welcome card that inflates its own layout and logs a show event each time it is
 * attached to a window. A tap on its action button, or a click routed through onClick, logs a tap
 * event and opens MemoryActivity. Each event is sent twice, once under the firebase category and
 * once under welcome.
 */
package com.mitavio.booster.presentation.main.cards;

import android.content.Context;
import android.view.View;

import butterknife.OnClick;

import com.mitavio.booster.R;
import com.mitavio.booster.presentation.memory.MemoryActivity;
import com.mitavio.booster.ui.DashboardCard;
import com.lordavio.analytics.Analytics;

public class DashboardFirstMemoryCheckCardView extends DashboardCard {

  public DashboardFirstMemoryCheckCardView(Context context) {
    super(context);
  }

  @Override protected void inflateViews() {
    inflate(getContext(), R.layout.dashboard_first_memory_check_card_view, this);
  }

  @Override public void setupContent() {

  }

  @Override protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    Analytics.trackEvent(getContext(), "firebase", "welcomecard_step1_show");
    Analytics.trackEvent(getContext(), "welcome", "welcomecard_step1_show");
  }

  @Override public void onClick(View v) {
    onActionClicked();
  }

  @OnClick(R.id.btnAction)
  protected void onActionClicked() {
    Analytics.trackEvent(getContext(), "firebase", "welcomecard_step1_tap");
    Analytics.trackEvent(getContext(), "welcome", "welcomecard_step1_tap");
    MemoryActivity.start(getContext(), true, false);
  }
}
