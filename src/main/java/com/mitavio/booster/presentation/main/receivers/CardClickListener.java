/*
 * Callback through which CardClickReceiver passes on the card type carried by a click broadcast.
 */
package com.mitavio.booster.presentation.main.receivers;

public interface CardClickListener {

    void onCardTypeClicked(int cardType);
}
