/*
 * Callback a view implements to react when an upgrade action is tapped.
 */
package com.mitavio.booster.presentation.offers;

interface OfferActionListener {
    void onUpgradeClicked();
}
