/*
 * Dashboard card offering the pro purchase; it reaches the rest of the app only through local
 * broadcasts built by BuyDiscardReceiver. Tapping btn_purchase_pro, or a click routed through
 * onClick, broadcasts the buy intent. btn_more_options opens a popup menu anchored to that button,
 * and its discard item broadcasts the discard intent. Unlike the other cards, it logs no
 * analytics.
 */
package com.mitavio.booster.presentation.main.cards;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.PopupMenu;
import android.view.MenuItem;
import android.view.View;

import butterknife.OnClick;

import com.mitavio.booster.R;
import com.mitavio.booster.presentation.main.receivers.BuyDiscardReceiver;
import com.mitavio.booster.ui.DashboardCard;

public class DashboardPurchaseProCardView extends DashboardCard {

  public DashboardPurchaseProCardView(Context context) {
    super(context);
  }

  @Override protected void inflateViews() {
    inflate(getContext(), R.layout.dashboard_purchase_pro_card_view, this);
  }

  @Override protected void setupContent() {

  }

  @Override public void onClick(View v) {
    onClickPurchasePro();
  }

  @OnClick(R.id.btn_purchase_pro)
  protected void onClickPurchasePro() {
    Intent intent = BuyDiscardReceiver.createBuyIntent();
    LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
  }

  /**
   * Builds a fresh PopupMenu on each tap, anchored to the clicked view. Only action_discard is
   * handled and returns true to consume the click; any other item returns false.
   */
  @OnClick(R.id.btn_more_options)
  protected void onClickMoreOptions(View view) {
    PopupMenu popup = new PopupMenu(getContext(), view);
    popup.inflate(R.menu.dashboard_purchase_pro_menu);
    popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
      @Override public boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.action_discard) {
          Intent intent = BuyDiscardReceiver.createDiscardIntent();
          LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
          return true;
        }
        return false;
      }
    });
    popup.show();
  }
}
