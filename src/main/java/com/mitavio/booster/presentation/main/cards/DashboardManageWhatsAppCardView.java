/*
 * Dashboard engagement card whose subtitle shows a formatted size and whose button opens
 * WhatsAppActivity. setupContent builds the subtitle from a string resource and getSize. getSize
 * reads a long from the hosting MainActivity and formats it with Formatter.formatFileSize.
 * Attaching the card logs a show event under firebase and engage_cards. A tap logs the tap event
 * under both, broadcasts a CardClickReceiver click intent built with 6 and starts
 * WhatsAppActivity.
 */
package com.mitavio.booster.presentation.main.cards;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.text.format.Formatter;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mitavio.booster.R;
import com.mitavio.booster.presentation.main.MainActivity;
import com.mitavio.booster.presentation.main.receivers.CardClickReceiver;
import com.mitavio.booster.presentation.whatsApp.WhatsAppActivity;
import com.mitavio.booster.ui.DashboardCard;
import com.lordavio.analytics.Analytics;

public class DashboardManageWhatsAppCardView extends DashboardCard {

  @BindView(R.id.tvSubtitle) protected TextView tvSubtitle;

  public DashboardManageWhatsAppCardView(Context context) {
    super(context);
  }

  @Override protected void inflateViews() {
    inflate(getContext(), R.layout.dashboard_manage_whatsapp_card_view, this);
  }

  /**
   * Requires the card's context to be a MainActivity, since the cast throws otherwise; if the cast
   * yields null, the result is the empty string. Spaces are removed, so a formatted value such as
   * "12 MB" becomes "12MB".
   */
  private String getSize() {
    final MainActivity activity = (MainActivity) getContext();
    String size = "";
    if (activity != null) {
      size = Formatter.formatFileSize(getContext(), activity.getLastSeenTime()).replace(" ", "");
    }
    return size;
  }

  @Override public void setupContent() {
    // tvSubtitle must already be bound, otherwise setText throws a NullPointerException.
    final String subtitle = getContext().getString(R.string.dashboard_card_manage_whatsapp_subtitle, getSize());
    tvSubtitle.setText(subtitle);
  }

  @Override protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    Analytics.trackEvent(getContext(), "firebase", "engagecards_whatsapp_needed_show");
    Analytics.trackEvent(getContext(), "engage_cards", "engagecards_whatsapp_needed_show");
  }

  @Override public void onClick(View v) {
    onActionClicked();
  }

  @OnClick(R.id.btnAction)
  protected void onActionClicked() {
    Analytics.trackEvent(getContext(), "firebase", "engagecards_whatsapp_needed_tap");
    Analytics.trackEvent(getContext(), "engage_cards", "engagecards_whatsapp_needed_tap");

    final Intent intent = CardClickReceiver.createClickIntent(6);
    LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
    WhatsAppActivity.start(getContext(), true);
  }
}
