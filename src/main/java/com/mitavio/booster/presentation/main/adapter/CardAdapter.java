/*
 * Feeds a RecyclerView of dashboard cards whose items wrap either an Ad or a ready-made card view.
 * getItemViewType picks a holder kind from the card's class. onCreateViewHolder then builds that
 * holder around an empty FrameLayout, or around an AdCardView for ads, and each holder's bind
 * moves the card view into its container with fixed margins. addItem, removeAd, removeProCard and
 * addReferralsCard edit the shared item list by position. addItem and removeAd rely on
 * getFirstCardIndex, which treats slot 0 as held by a pro, invite or referrals card when one is
 * there, shifting the first regular slot from 1 to 2.
 */
package com.mitavio.booster.presentation.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.FrameLayout.LayoutParams;

import com.mitavio.booster.R;
import com.mitavio.booster.presentation.main.cards.AdCardView;
import com.mitavio.booster.presentation.main.cards.DashboardBaseCardView;
import com.mitavio.booster.presentation.main.cards.DashboardCrossPromoCardView;
import com.mitavio.booster.presentation.main.cards.DashboardFirstJunkCheckCardView;
import com.mitavio.booster.presentation.main.cards.DashboardFirstMemoryCheckCardView;
import com.mitavio.booster.presentation.main.cards.DashboardJunk24hCheckCardView;
import com.mitavio.booster.presentation.main.cards.DashboardJunkCleanCardView;
import com.mitavio.booster.presentation.main.cards.DashboardManageAppsCardView;
import com.mitavio.booster.presentation.main.cards.DashboardManageWhatsAppCardView;
import com.mitavio.booster.presentation.main.cards.DashboardMemory24hCheckCardView;
import com.mitavio.booster.presentation.main.cards.DashboardMemoryCleanCardView;
import com.mitavio.booster.presentation.main.cards.DashboardPurchaseProCardView;
import com.mitavio.booster.presentation.main.cards.appInviteReferrals.AppInviteReferralsCardView;
import com.mitavio.booster.presentation.main.cards.invite.AppInviteCard;
import com.mitavio.booster.presentation.main.fragments.CardItem;
import com.mitavio.booster.ui.DashboardCard;
import com.lordavio.ads.Ad;
import com.lordavio.ads.AdBannerEvent;

import java.util.ArrayList;
import java.util.List;

public class CardAdapter extends RecyclerView.Adapter<CardAdapter.CardHolder> {

    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder;
     * RecyclerView only needs them to differ from one another.
     */
    private static final int BASE_CARD = 0;
    private static final int AD = 1;
    private static final int CROSS_PROMO = 2;
    private static final int PURCHASE_PRO = 4;
    private static final int APP_INVITE_POST = 5;
    private static final int APP_INVITE_REFERRAL_CARD = 6;
    private static final int VIEW_CARD = 7;

    /**
     * The one list behind every adapter method; setItems copies into it rather than replacing it,
     * and getItems hands it out directly.
     */
    private List<CardItem> items = new ArrayList<>();

    @Override
    public CardHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CardHolder holder;
        // Each type gets a fresh container; the card views themselves arrive later through bind,
        // because they live in the CardItems and not in the holder.
        switch (viewType) {
            case AD:
                // Ads use an AdCardView as the holder's root instead of a bare container, so
                // AdItemHolder lays the ad into that view directly.
                holder = new AdItemHolder(new AdCardView(parent.getContext()));
                break;
            case CROSS_PROMO:
                holder = new CrossPromoHolder(new FrameLayout(parent.getContext()));
                break;
            case PURCHASE_PRO:
                holder = new PurchaseProHolder(new FrameLayout(parent.getContext()));
                break;
            case APP_INVITE_POST:
                holder = new AdvertCardHolder(new FrameLayout(parent.getContext()));
                break;
            case APP_INVITE_REFERRAL_CARD:
                holder = new ReferralsCardHolder(new FrameLayout(parent.getContext()));
                break;
            case VIEW_CARD:
                holder = new ViewCardHolder(new FrameLayout(parent.getContext()));
                break;
            case BASE_CARD:
            // Any code not listed, including BASE_CARD, falls back to a BaseCardHolder.
            default:
                holder = new BaseCardHolder(new FrameLayout(parent.getContext()));
                break;
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(CardHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemViewType(int position) {
        // Checks run in order and the first match wins. A card of none of the listed kinds becomes
        // BASE_CARD, and BaseCardHolder reads it as a DashboardBaseCardView, so such cards must be
        // of that class.
        CardItem cardItem = items.get(position);
        Object card = cardItem.getCard();

        int viewType;
        if (card instanceof Ad) {
            viewType = AD;
        } else if (card instanceof DashboardCrossPromoCardView) {
            viewType = CROSS_PROMO;
        } else if (card instanceof DashboardPurchaseProCardView) {
            viewType = PURCHASE_PRO;
        } else if (card instanceof AppInviteCard) {
            viewType = APP_INVITE_POST;
        } else if (card instanceof AppInviteReferralsCardView) {
            viewType = APP_INVITE_REFERRAL_CARD;
        } else if (isMemoryOrJunkCard(card)){
            viewType = VIEW_CARD;
        } else {
            viewType = BASE_CARD;
        }

        return viewType;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    /**
     * Returns the live backing list, not a copy; changes made through it skip the adapter's change
     * notifications.
     */
    public List<CardItem> getItems() {
        return items;
    }

    /**
     * Copies the given items into the existing list and redraws every row; later edits to the
     * caller's list do not reach the adapter.
     */
    public void setItems(List<CardItem> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public void addItem(CardItem item) {
        int position;
        boolean canAdd;
        // Memory and junk cards go to index 0, or to 1 when a pro, invite or referrals card is on
        // top. They are always inserted.
        if (isMemoryOrJunkCard(item.getCard())){
            int cont = 0;
            if (getFirstCardIndex() == 2) {
                cont++;
            }
            position = cont;
            canAdd = true;
        }else {
            // Other cards go to the first regular slot and are added only when that slot is past
            // the end or holds a DashboardBaseCardView, so a non-base card already there is not
            // pushed down. Example: [memory card, base card] gives position 1, which holds a base
            // card, so the new card is inserted at 1.
            position = getFirstCardIndex();
            canAdd = items.size() <= position || items.get(position).getCard() instanceof DashboardBaseCardView;
        }
        // The size check keeps add() in range. On an empty list a non-memory card gets position 1
        // and canAdd is true, but 0 >= 1 fails, so nothing is inserted.
        if (canAdd && items.size() >= position) {
            items.add(position, item);
            notifyItemInserted(position);
        }
    }

    public void removeAd() {
        // Example: with [pro card, memory card, ad], getFirstCardIndex is 2 and the ad at index 2
        // is removed. With [memory card], the size check fails and nothing changes.
        int checkCardPosition = getFirstCardIndex();
        boolean isDashboardVisible = items.size() > checkCardPosition &&
                !(items.get(checkCardPosition).getCard() instanceof DashboardBaseCardView);
        if (isDashboardVisible) { // anything but a base card at the first card index is removed
            items.remove(checkCardPosition);
            notifyDataSetChanged();
        }
    }

    public void removeProCard() {
        // Only a DashboardPurchaseProCardView at index 0 counts; invite or referrals cards at the
        // top are left in place.
        if (hasProCardAtTop()) {
            items.remove(0);
            notifyItemRemoved(0);
        }
    }

    // A pro, invite or referrals card at the top pushes the first card down one slot
    private int getFirstCardIndex() {
        // Returns 1 for an empty list or when index 0 holds an ordinary card.
        int cont = 1;
        if (items != null && !items.isEmpty() &&
                (items.get(0).getCard() instanceof DashboardPurchaseProCardView ||
                        items.get(0).getCard() instanceof AppInviteCard ||
                        items.get(0).getCard() instanceof AppInviteReferralsCardView)) {
            cont = 2;
        }
        return cont;
    }

    /**
     * Checks only index 0, and only for the purchase card, unlike getFirstCardIndex, which also
     * counts invite and referrals cards.
     */
    public boolean hasProCardAtTop() {
        return items.size() > 0 && items.get(0).getCard() instanceof DashboardPurchaseProCardView;
    }

    /**
     * Shared by getItemViewType and addItem, so a card class added here both gets a ViewCardHolder
     * and is placed by the memory and junk rule.
     */
    public boolean isMemoryOrJunkCard(Object card) {
        return card instanceof DashboardFirstMemoryCheckCardView ||
                card instanceof DashboardFirstJunkCheckCardView ||
                card instanceof DashboardMemoryCleanCardView ||
                card instanceof DashboardJunkCleanCardView ||
                card instanceof DashboardManageAppsCardView||
                card instanceof DashboardMemory24hCheckCardView ||
                card instanceof DashboardJunk24hCheckCardView ||
                card instanceof DashboardManageWhatsAppCardView;
    }

    public void addReferralsCard(CardItem<AppInviteReferralsCardView> referralCardItem) {
        int position = 0; //always in first position
        // Inserted without checks. Once it is at the top, getFirstCardIndex returns 2, and later
        // addItem and removeAd calls work one slot lower.
        items.add(position, referralCardItem);
        notifyItemInserted(position);
    }

    /**
     * The card view is reused across binds, so it is first detached from any earlier parent: a
     * View can have only one parent, and addView throws IllegalStateException otherwise.
     */
    static class AdvertCardHolder extends CardHolder<AppInviteCard> {

        public AdvertCardHolder(FrameLayout layout) {
            super(layout);
        }

        @Override
        protected void bind(CardItem<AppInviteCard> item) {
            AppInviteCard view = item.getCard();
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }

            // Margins come from dimension resources: margin_regular at the sides and
            // margin_regular_plus below, the same values the other container holders use.
            int horizontalMargin = context.getResources()
                    .getDimensionPixelOffset(R.dimen.margin_regular);
            int bottomMargin = context.getResources()
                    .getDimensionPixelOffset(R.dimen.margin_regular_plus);

            LayoutParams params = new LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT
            );
            params.bottomMargin = bottomMargin;
            params.leftMargin = horizontalMargin;
            params.rightMargin = horizontalMargin;
            view.setLayoutParams(params);
            layout.addView(view);
        }
    }

    /**
     * Same steps as AdvertCardHolder, for the referrals card: detach it from any old parent, set
     * side and bottom margins, and add it to this holder's container.
     */
    static class ReferralsCardHolder extends CardHolder<AppInviteReferralsCardView> {

        public ReferralsCardHolder(FrameLayout layout) {
            super(layout);
        }

        @Override
        protected void bind(CardItem<AppInviteReferralsCardView> item) {
            AppInviteReferralsCardView view = item.getCard();
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }

            int horizontalMargin = context.getResources()
                    .getDimensionPixelOffset(R.dimen.margin_regular);
            int bottomMargin = context.getResources()
                    .getDimensionPixelOffset(R.dimen.margin_regular_plus);

            LayoutParams params = new LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT
            );
            params.bottomMargin = bottomMargin;
            params.leftMargin = horizontalMargin;
            params.rightMargin = horizontalMargin;

            view.setLayoutParams(params);
            layout.addView(view);
        }
    }

    /**
     * Binds the purchase card only while the container itself has no parent. Once the container
     * sits in the RecyclerView, bind does nothing and the earlier content stays.
     */
    static class PurchaseProHolder extends CardHolder<DashboardPurchaseProCardView> {

        public PurchaseProHolder(FrameLayout layout) {
            super(layout);
        }

        @Override
        protected void bind(CardItem<DashboardPurchaseProCardView> item) {
            if (layout.getParent() == null) {
                DashboardPurchaseProCardView view = item.getCard();
                ViewGroup parent = (ViewGroup) view.getParent();
                if (parent != null) {
                    parent.removeView(view);
                }

                int horizontalMargin = context.getResources()
                        .getDimensionPixelOffset(R.dimen.margin_regular);
                int bottomMargin = context.getResources()
                        .getDimensionPixelOffset(R.dimen.margin_regular_plus);

                LayoutParams params = new LayoutParams(
                        LayoutParams.MATCH_PARENT,
                        LayoutParams.WRAP_CONTENT
                );
                params.bottomMargin = bottomMargin;
                params.leftMargin = horizontalMargin;
                params.rightMargin = horizontalMargin;
                view.setLayoutParams(params);
                layout.addView(view);
            }
        }
    }

    /**
     * Same guarded steps as PurchaseProHolder, applied to the cross-promo card.
     */
    static class CrossPromoHolder extends CardHolder<DashboardCrossPromoCardView> {

        public CrossPromoHolder(FrameLayout layout) {
            super(layout);
        }

        @Override
        protected void bind(CardItem<DashboardCrossPromoCardView> item) {
            if (layout.getParent() == null) {
                DashboardCrossPromoCardView view = item.getCard();
                ViewGroup parent = (ViewGroup) view.getParent();

                if (parent != null) {
                    parent.removeView(view);
                }

                int horizontalMargin = context.getResources()
                        .getDimensionPixelOffset(R.dimen.margin_regular);
                int bottomMargin = context.getResources()
                        .getDimensionPixelOffset(R.dimen.margin_regular_plus);

                LayoutParams params = new LayoutParams(
                        LayoutParams.MATCH_PARENT,
                        LayoutParams.WRAP_CONTENT
                );
                params.bottomMargin = bottomMargin;
                params.leftMargin = horizontalMargin;
                params.rightMargin = horizontalMargin;
                view.setLayoutParams(params);
                layout.addView(view);
            }
        }
    }

    /**
     * Holder whose root is the AdCardView itself, kept in a typed field so bind can pass it to the
     * ad as the place to show itself.
     */
    static class AdItemHolder extends CardHolder<Ad> {

        private AdCardView card;

        public AdItemHolder(AdCardView card) {
            super(card);
            this.card = card;
        }

        @Override
        protected void bind(CardItem<Ad> item) {
            Ad ad = item.getCard();

            // margin_regular_plus is used only as the bottom gap; there are no side margins and
            // the top is set to 0, unlike the card holders.
            int margin = context.getResources().getDimensionPixelOffset(R.dimen.margin_regular_plus);
            int topMargin = 0;

            LayoutParams params = new LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT
            );
            params.gravity = Gravity.CENTER;
            params.topMargin = topMargin;
            params.bottomMargin = margin;

            // This replaces the RecyclerView.LayoutParams set in the CardHolder constructor. The
            // Ad must also be an AdBannerEvent, or the cast on the next line throws
            // ClassCastException.
            card.setLayoutParams(params);
            ((AdBannerEvent) ad).show(card);
        }
    }

    /**
     * Holder for memory and junk cards, typed as DashboardCard; it clears the container before
     * adding, so a rebind with a different card shows only the new one.
     */
    static class ViewCardHolder extends CardHolder<DashboardCard> {

        public ViewCardHolder(FrameLayout layout) {
            super(layout);
        }

        @Override
        protected void bind(CardItem<DashboardCard> item) {
            DashboardCard view = item.getCard();
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }

            int horizontalMargin = context.getResources()
                    .getDimensionPixelOffset(R.dimen.margin_regular);
            int bottomMargin = context.getResources()
                    .getDimensionPixelOffset(R.dimen.margin_regular_plus);

            LayoutParams params = new LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT
            );
            params.bottomMargin = bottomMargin;
            params.leftMargin = horizontalMargin;
            params.rightMargin = horizontalMargin;
            view.setLayoutParams(params);
                    layout.removeAllViews();
                    layout.addView(view);

        }
    }

    /**
     * Holder for every card not matched by another type; like PurchaseProHolder, it acts only
     * while its container has no parent.
     */
    static class BaseCardHolder extends CardHolder<DashboardBaseCardView> {

        public BaseCardHolder(FrameLayout layout) {
            super(layout);
        }

        @Override
        protected void bind(CardItem<DashboardBaseCardView> item) {
            if (layout.getParent() == null) {
                DashboardBaseCardView view = item.getCard();
                ViewGroup parent = (ViewGroup) view.getParent();
                if (parent != null) {
                    parent.removeView(view);
                    // setupContent runs only when the card is moved from another parent, so a card
                    // bound for the first time is not set up here.
                    view.setupContent();
                }

                int horizontalMargin = context.getResources()
                        .getDimensionPixelOffset(R.dimen.margin_regular);
                int bottomMargin = context.getResources()
                        .getDimensionPixelOffset(R.dimen.margin_regular_plus);

                LayoutParams params = new LayoutParams(
                        LayoutParams.MATCH_PARENT,
                        LayoutParams.WRAP_CONTENT
                );
                params.bottomMargin = bottomMargin;
                params.leftMargin = horizontalMargin;
                params.rightMargin = horizontalMargin;
                view.setLayoutParams(params);

                layout.removeAllViews();
                layout.addView(view);
            }


        }
    }

    /**
     * Base holder: every subclass gets a FrameLayout root and its Context, used to read resources,
     * and implements bind for its card type T.
     */
    static abstract class CardHolder<T> extends RecyclerView.ViewHolder {

        protected FrameLayout layout;
        protected Context context;

        public CardHolder(FrameLayout layout) {
            super(layout);
            this.layout = layout;
            this.context = layout.getContext();
            // Full width and content height as RecyclerView params; AdItemHolder later replaces
            // them.
            layout.setLayoutParams(new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }

        protected abstract void bind(CardItem<T> item);

    }
}
