/*
 * Shows the dashboard as a RecyclerView of cards fed by one CardAdapter, plus a single ad slot.
 * That slot holds either a cross-promo card or a loaded native ad. onCreate injects dependencies,
 * gives the fragment to the presenter and registers a local broadcast receiver. onCreateView binds
 * the view, creates CardRules, fills the initial card list and then fills the ad slot. The
 * presenter calls back through the DashboardView methods, and PurchaseResult events arrive through
 * EventBus between onStart and onStop. Outside callers add action cards, and every action call
 * ends with CardRules reordering. bannerAdCounter stores how many times the ad slot was filled,
 * and that count drives the cross-promo schedule.
 */
package com.mitavio.booster.presentation.main.fragments.dashboard;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mitavio.booster.R;
import com.mitavio.booster.billing.FeatureGate;
import com.mitavio.booster.billing.event.PurchaseResult;
import com.mitavio.booster.di.Provider;
import com.mitavio.booster.di.component.MainScreenInjector;
import com.mitavio.booster.presentation.main.CardRules;
import com.mitavio.booster.presentation.main.adapter.CardAdapter;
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
import com.mitavio.booster.presentation.main.cards.AppsCardView;
import com.mitavio.booster.presentation.main.cards.JunkCardView;
import com.mitavio.booster.presentation.main.cards.MemoryCardView;
import com.mitavio.booster.presentation.main.cards.WhatsAppCard;
import com.mitavio.booster.presentation.main.cards.invite.AppInviteCard;
import com.mitavio.booster.presentation.main.cards.appInviteReferrals.AppInviteReferralsCardView;
import com.mitavio.booster.presentation.main.ads.AdCounter;
import com.mitavio.booster.presentation.main.factories.AdItemFactory;
import com.mitavio.booster.presentation.main.fragments.CardItem;
import com.mitavio.booster.presentation.main.receivers.PermissionRequestReceiver;
import com.mitavio.booster.presentation.main.views.TopSpacingDecoration;
import com.mitavio.booster.session.NewSessionStore;
import com.mitavio.booster.session.SessionTracker;
import com.mitavio.booster.storage.AppPreferences;
import com.mitavio.booster.util.PackageHelper;
import com.mitavio.booster.util.RemoteConfigValues;
import com.mitavio.booster.ads2.AdLoaderSelector;
import com.mitavio.booster.ads2.AdUnit;
import com.lordavio.ads.Ad;
import com.lordavio.ads.AdEventListener;
import com.lordavio.analytics.Analytics;
import com.lordavio.util.app.DeviceUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class DashboardFragment extends Fragment implements DashboardPresenter.DashboardView {
    /**
     * Set by DashboardFragment_ViewBinding when ButterKnife.bind runs in onCreateView.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * These fields are filled by the members injector during injectDependencies. They stay null if
     * the host supplies no injector, which the null checks below allow for.
     */
    AppPreferences storage;
    NewSessionStore settings;
    SessionTracker usage;
    DashboardPresenter presenter;
    AdLoaderSelector adLoader;

    /**
     * The adapter is created with the fragment, not with the view. onCreateView repopulates it
     * through setItems each time the view is created.
     */
    private CardAdapter adapter = new CardAdapter();
    private CardRules cardRules;
    /**
     * Registered in onCreate. It is unregistered and set to null in onDestroy, and it is never
     * re-created.
     */
    private PermissionRequestReceiver listener = new PermissionRequestReceiver(this);

    /**
     * Converts a loaded Ad into a CardItem that the adapter can show.
     */
    private AdItemFactory cardMapper = new AdItemFactory();
    /**
     * Persisted under the key "dashboard_fragment_banner_ad_unit". It goes up by one whenever the
     * ad slot is filled, whether by the cross-promo card or by a native ad.
     */
    private AdCounter bannerAdCounter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters here. Injection must set presenter before attachPresenter, and setView at
        // once starts the presenter's loading chain.
        injectDependencies();
        attachPresenter();
        registerListener();

        Context context = getContext();
        if (context != null) {
            // Must exist before onCreateView calls showBannerAd, because collectCandidateCards and
            // the ad callbacks read it directly.
            bannerAdCounter = AdCounter.create(context, "dashboard_fragment_banner_ad_unit");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // cardRules is assigned in onCreateView, which runs before the first onResume, so it is
        // set here.
        cardRules.updateCards();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterListener();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration lasts only while the fragment is started, so onEventMainThread receives
        // PurchaseResult events only between onStart and onStop.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main_dashboard, container, false);
        ButterKnife.bind(this, view);
        // CardRules uses the injected storage and settings. It must be created before buildCards,
        // which queries it for the first-check cards.
        cardRules = new CardRules(getContext(), adapter, storage, settings);
        setCards(buildCards());
        setupRecyclerView();
        // Runs last, once the adapter is attached to the RecyclerView, so any ad card added now
        // goes into the live list.
        showBannerAd();

        return view;
    }

    private void injectDependencies() {
        // The host activity must implement Provider. Its get() result is cast to
        // MainScreenInjector, and that call fills the injected fields.
        Provider activity = (Provider) getActivity();
        if (activity != null && activity.get() != null) {
            ((MainScreenInjector) activity.get()).injectDashboardFragment(this);
        }
    }

    private void attachPresenter() {
        // Skipped when injection did not run, which leaves presenter null.
        if (presenter != null) {
            presenter.setView(this);
        }
    }

    private void registerListener() {
        Context context = getContext();
        if (context != null) {
            LocalBroadcastManager.getInstance(context)
                    .registerReceiver(listener, PermissionRequestReceiver.createIntentFilter());
        }
    }

    private void unregisterListener() {
        Context context = getContext();
        if (context != null) {
            LocalBroadcastManager.getInstance(context).unregisterReceiver(listener);
        }
        // Nothing creates a new receiver after this, so this fragment instance cannot register
        // again.
        listener = null;
    }

    private void showBannerAd() {
        // When no-ads is unlocked, neither the cross-promo card nor a native ad is shown.
        if (!isAdFree()) {
            Integer[] results = collectCandidateCards();

            // Pick one of the candidates at random and move it to the first slot
            if (results != null && results.length > 1) {
                // nextInt returns a value in [0, length), so index 0 can be picked and left as is.
                // With only one candidate no draw is made.
                int value = (new Random()).nextInt(results.length);
                results[0] = results[value];
            }

            // collectCandidateCards returns null rather than an empty array, so the else branch is
            // the "no candidates" case and loads a native ad. Code 0 means the cross-promo card.
            if (results != null && results.length > 0) {
                if (results[0].equals(0)) {
                    addCrossPromoCard();
                }
            } else {
                loadNativeAd();
            }
        }
    }

    /**
     * Returns the alternatives to a native ad as integer codes, or null when none apply. Only code
     * 0 is ever produced.
     */
    private Integer[] collectCandidateCards() {
        List<Integer> candidates = new ArrayList<>();
        Context context = getContext();
        if (context != null) {
            // Cross-promo is offered only when the stored count equals the remote period exactly.
            // With period 3 it is offered at count 3. Showing it raises the count to 4, and later
            // native ads keep raising it, so it is not offered again. A period of 0 turns it off.
            long count = this.bannerAdCounter.getCount();

            boolean canShowCrossPromo = false;
            // Skipped when the package named by the flip_battery_saver string resource is already
            // installed.
            if (!DeviceUtils.isPackageInstalled(context, getString(R.string.flip_battery_saver))) {
                long period = RemoteConfigValues.getCrossPromoFrequency();
                if (period != 0 && period == count){
                    canShowCrossPromo = true;
                }
            }

            // 0 stands for the cross-promo card
            if (canShowCrossPromo) {
                candidates.add(0);
            }
        }

        return candidates.isEmpty() ? null : candidates.toArray(new Integer[candidates.size()]);
    }

    private void addCrossPromoCard() {
        Context context = getContext();
        if (context != null) {
            // The cross-promo card counts as a filled ad slot, just like a loaded native ad.
            bannerAdCounter.increment();
            adapter.addItem(new CardItem<View>(new DashboardCrossPromoCardView(context)));
        }
    }

    /**
     * Removes the current ad card and always requests a native ad, without checking for
     * cross-promo.
     */
    public void reloadCards() {
        clearCards();
        loadNativeAd();
    }

    private void loadNativeAd() {
        // Declared final so the anonymous listener can pass it to the analytics call.
        final Context context = getContext();
        if (context != null) {
            // Created lazily from the host activity when injection left it null.
            if (adLoader == null) {
                adLoader = new AdLoaderSelector(getActivity());
            }

            adLoader.loadAd(AdUnit.BANNER_DASHBOARD)
                    .withListener(new AdEventListener() {
                        @Override
                        public void onAdLoaded(Ad ad) {
                            super.onAdLoaded(ad);
                            adapter.addItem(cardMapper.convert(ad));
                            Analytics.trackEvent(context, "ad", "dashboard_nativead_show");
                            bannerAdCounter.increment();
                        }
                    })
                    .build()
                    .load();
        }
    }

    private void setCards(List<CardItem> cards) {
        adapter.setItems(cards);
    }

    /**
     * The list order is the initial card order: an optional invite or purchase card, an optional
     * first-check card, junk, memory, an optional card from shouldShowCard, then apps. The list is
     * empty when context, storage or usage is missing.
     */
    private List<CardItem> buildCards() {
        Context context = getContext();
        List<CardItem> items = new ArrayList<>();

        if (context != null && storage != null && usage != null) {
            String code = storage.getAppInvitePromoCode();

            // The invite card wins when the launch count is 0 or 1 and a non-empty promo code is
            // stored. Otherwise the purchase card needs both checks to pass.
            if (usage.getLaunchCount() <= 1 && code != null && !code.isEmpty()) {
                items.add(new CardItem<View>(new AppInviteCard(context)));
            } else if (canShowPurchasePro() && hasEnoughUsage()) {
                items.add(new CardItem<View>(new DashboardPurchaseProCardView(context)));
            }

            // At most one first-check card is added, and the memory check takes priority over the
            // junk check.
            if (cardRules.isFirstMemoryCheckDue()) {
                items.add(new CardItem<View>(new DashboardFirstMemoryCheckCardView(context)));
            } else if (cardRules.isFirstJunkCheckDue()) {
                items.add(new CardItem<View>(new DashboardFirstJunkCheckCardView(context)));
            }

            items.add(new CardItem<View>(new JunkCardView(context)));
            items.add(new CardItem<View>(new MemoryCardView(context)));

            if (shouldShowCard()) {
                items.add(new CardItem<View>(new WhatsAppCard(getContext())));
            }

            items.add(new CardItem<View>(new AppsCardView(getContext())));
        }

        return items;
    }

    private void setupRecyclerView() {
        Context context = getContext();
        if (context != null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.setAdapter(adapter);
            recyclerView.addItemDecoration(new TopSpacingDecoration(
                    getResources().getDimensionPixelOffset(R.dimen.margin_regular)));
        }
    }

    /**
     * Both the PackageHelper installed check and the remote-config flag must pass.
     */
    private boolean shouldShowCard() {
        return (PackageHelper.isWhatsappInstalled(getContext())) && RemoteConfigValues
                .isWhatsappCardEnabled();
    }

    /**
     * EventBus calls this on the main thread. The presenter clears cards only if the purchase
     * succeeded and isAdFree now returns true.
     */
    public void onEventMainThread(PurchaseResult result) {
        if (presenter != null) {
            presenter.onVisibilityChanged(result.isSuccess());
        }
    }

    /**
     * If getInappTipAfterDays returns 0, the purchase card is off. Otherwise hasEnoughUsage
     * compares it with the days since install; for example, 3 shows the card from day 3 onward.
     */
    private boolean canShowPurchasePro() {
        return storage != null && storage.isProPurchaseEnabled() &&
                !FeatureGate.isProUnlocked(getContext(), storage) &&
                RemoteConfigValues.getInappTipAfterDays() != 0;
    }

    private boolean hasEnoughUsage() {
        return usage != null &&
                usage.getDaysSinceInstall() >= RemoteConfigValues.getInappTipAfterDays();
    }

    @Override
    public boolean isAdFree() {
        // Returns false whenever context or storage is missing, so the ad flow still runs in that
        // case.
        Context context = getContext();
        return context != null &&
                storage != null &&
                FeatureGate.isNoAdsUnlocked(context, storage);
    }

    /**
     * The presenter calls this, followed by notifyDataChanged, once a purchase makes the screen
     * ad-free.
     */
    @Override
    public void clearCards() {
        adapter.removeAd();
    }

    @Override
    public void notifyDataChanged() {
        // Removes the pro-purchase card through the adapter.
        adapter.removeProCard();
    }

    @Override
    public void setReferralCount(int count) {
        // The card is added only when the count differs from the stored one, and the new count is
        // then stored. For example, stored 2 and received 3 adds the card once and stores 3;
        // receiving 3 again adds nothing.
        if (storage != null && storage.getAppInviteReferrals() != count) {
            AppInviteReferralsCardView cardView = new AppInviteReferralsCardView(getContext());
            CardItem<AppInviteReferralsCardView> item = new CardItem<>(cardView);
            adapter.addReferralsCard(item);
            recyclerView.scrollToPosition(0);
            cardView.setTotalReferrals(count);
            storage.setAppInviteReferrals(count);
        }
    }

    public void addFirstJunkCard() {
        if (getContext() != null && cardRules.isFirstJunkCheckDue()) {
            adapter.addItem(new CardItem<View>(new DashboardFirstJunkCheckCardView(getContext())));
            scrollToTop();
        }
    }

    /**
     * Action codes 1 to 6 each map to one card type, gated by its CardRules check. Any other code
     * adds nothing.
     */
    public void addActionCard(int action) {
        if (getContext() != null) {
            switch (action) {
                case 1:
                    if (cardRules.isMemoryCleanAllowed()) {
                        adapter.addItem(new CardItem<View>(
                                new DashboardMemoryCleanCardView(getContext())));
                        scrollToTop();
                    }
                    break;
                case 2:
                    if (cardRules.isJunkCleanAllowed()) {
                        adapter.addItem(new CardItem<View>(
                                new DashboardJunkCleanCardView(getContext())));
                        scrollToTop();
                    }
                    break;
                case 3:
                    if (cardRules.isManageAppsAllowed()) {
                        adapter.addItem(new CardItem<View>(
                                new DashboardManageAppsCardView(getContext())));
                        scrollToTop();
                    }
                    break;
                case 4:
                    if (cardRules.isMemory24hCheckDue()) {
                        adapter.addItem(
                                new CardItem<View>(new DashboardMemory24hCheckCardView(getContext
                                        ())));
                        scrollToTop();
                    }
                    break;
                case 5:
                    if (cardRules.isJunk24hCheckDue()) {
                        adapter.addItem(new CardItem<View>(new DashboardJunk24hCheckCardView(
                                getContext())));
                        scrollToTop();
                    }
                    break;
                case 6:
                    if (cardRules.isManageWhatsAppAllowed()) {
                        adapter.addItem(
                                new CardItem<View>(new DashboardManageWhatsAppCardView(getContext())));
                        scrollToTop();
                    }
                    break;
                default:
                    break;
            }

            // Runs after every action, even when no card was added.
            cardRules.reorderCards();
        }
    }

    public void scrollToTop() {
        // Does nothing when the view has not been bound yet.
        if (recyclerView != null) {
            recyclerView.scrollToPosition(0);
        }
    }
}
