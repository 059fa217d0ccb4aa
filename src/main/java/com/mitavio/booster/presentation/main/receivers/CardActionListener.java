/*
 * Callback for the buy and discard broadcasts that BuyDiscardReceiver dispatches, one method per
 * action.
 */
package com.mitavio.booster.presentation.main.receivers;

public interface CardActionListener {

    void onBuyClicked();

    void onDiscardClicked();
}
