/*
 * Shows offer cards in a RecyclerView, where each list entry is an integer view type that picks
 * the card class. getItemViewType returns the entry itself. onCreateViewHolder turns type 2 into
 * an app-invite card and any other value into an in-app card. onBindViewHolder then asks cards
 * that are SpecialOfferBaseCardView to set themselves up. The list is kept by reference, not
 * copied, so later changes to it show up in getItemCount.
 */
package com.mitavio.booster.presentation.offers;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.mitavio.booster.presentation.offers.appInviteOffer.SpecialOfferAppInviteView;
import com.mitavio.booster.presentation.offers.ui.SpecialOfferBaseCardView;
import com.mitavio.booster.presentation.offers.ui.SpecialOfferInAppView;
import com.mitavio.booster.ui.DashboardCard;

import java.util.List;

class OffersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Passed to every app-invite card through autoInvite when the card is created; in-app cards
     * ignore it.
     */
    private final boolean appInviteEnabled;

    private List<Integer> offers;

    public OffersAdapter(List<Integer> offers, boolean appInviteEnabled) {
        this.offers = offers;
        this.appInviteEnabled = appInviteEnabled;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        DashboardCard view;
        switch (viewType) {
            // app invite offer
            case 2:
                view = new SpecialOfferAppInviteView(parent.getContext())
                        .autoInvite(appInviteEnabled);
                break;
            // Any type other than 2, including 1 and unknown values, falls back to the in-app
            // card.
            default:
                view = new SpecialOfferInAppView(parent.getContext());
                break;
        }

        // Each offer card spans the list's width
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new OfferViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        // Positions at or past the end are rejected with a message naming the size; for example, a
        // two-entry list rejects position 2.
        if (position >= offers.size()) {
            throw new IndexOutOfBoundsException(
                    "This adapter doesn't allow more than " + offers.size() + " elements");
        }

        return offers.get(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Binding ignores the position, so a recycled card is only set up again; cards of other
        // classes get no setup at all.
        if (holder.itemView instanceof SpecialOfferBaseCardView) {
            ((SpecialOfferBaseCardView) holder.itemView).setupCard();
        }
    }

    @Override
    public int getItemCount() {
        return offers.size();
    }

    /**
     * Adds nothing to the base holder; all card state lives in the card view itself.
     */
    private class OfferViewHolder extends RecyclerView.ViewHolder {

        OfferViewHolder(View itemView) {
            super(itemView);
        }
    }
}
