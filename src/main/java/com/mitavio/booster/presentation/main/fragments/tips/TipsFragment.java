/*
 * Shows tip posts in a RecyclerView and acts as the BoardPresenter's view, so the presenter drives
 * the loading, content and error states through the BoardView callbacks. A broadcast receiver
 * turns data-fetched broadcasts into presenter load or retry calls, and the try-again button
 * restarts the fetch. Tapping a tip logs it and passes the post to presenter.addPost. Native ads
 * go into the same adapter once on the first refresh and are removed after a purchase that unlocks
 * no-ads. A long press on the last row swaps the list for an animated astronaut screen, which the
 * try-again button reverses.
 */
package com.mitavio.booster.presentation.main.fragments.tips;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mitavio.booster.R;
import com.mitavio.booster.ads2.AdLoaderSelector;
import com.mitavio.booster.ads2.AdUnit;
import com.mitavio.booster.billing.FeatureGate;
import com.mitavio.booster.billing.event.PurchaseResult;
import com.mitavio.booster.di.component.ActivityModule;
import com.mitavio.booster.di.component.SubcomponentFactory;
import com.mitavio.booster.di.module.BoardAdapterModule;
import com.mitavio.booster.mvp.post.PostActivity;
import com.mitavio.booster.presentation.application.MainApplication;
import com.mitavio.booster.presentation.main.adapter.TipsAdapter;
import com.mitavio.booster.presentation.main.factories.AdItemFactory;
import com.mitavio.booster.presentation.main.factories.PostItemFactory;
import com.mitavio.booster.presentation.main.fragments.BorderDecoration;
import com.mitavio.booster.presentation.main.fragments.CardItem;
import com.mitavio.booster.presentation.main.fragments.Refreshable;
import com.mitavio.booster.services.BoardServiceImpl;
import com.mitavio.booster.storage.AppPreferences;
import com.mitavio.booster.util.WaveInterpolator;
import com.squareup.picasso.Picasso;
import com.lordavio.ads.Ad;
import com.lordavio.ads.AdEventListener;
import com.lordavio.analytics.Analytics;
import com.lordavio.board.domain.model.NotifiedPost;
import com.lordavio.board.presentation.BoardPresenter;
import com.lordavio.board.service.BoardService;
import com.lordavio.rx.scheduling.CallScheduler;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TipsFragment extends Fragment implements TipsAdapter.OnTipClickListener, Refreshable,
        BoardPresenter.BoardView {

    /**
     * Filled by injection in injectDependencies; setupRecyclerView hands picasso to the adapter,
     * so injection has to run before it.
     */
    Picasso picasso;
    BoardPresenter presenter;
    PostItemFactory postListMapper;
    AdItemFactory postMapper;
    CallScheduler analytics;
    /**
     * Injected, but loadNativeAds builds one from the activity when it is still null.
     */
    AdLoaderSelector adLoader;

    @BindView(R.id.progressBar1)
    ProgressBar progressBar;

    @BindView(R.id.board_content_view)
    RecyclerView contentView;

    @BindView(R.id.no_content_available)
    View noContentView;

    @BindView(R.id.astronaut)
    ImageView astronautView;

    private TipsAdapter adapter;
    /**
     * Counts failed fetch broadcasts: each failure passes the incremented value to
     * presenter.retry, and a try-again click resets it, so the first failure after a reset retries
     * with 1.
     */
    private int retryCount;
    /**
     * True while the astronaut screen replaces the list; onTryAgainClicked checks it to decide
     * between restoring the list and fetching again.
     */
    private boolean showingEasterEgg;

    /**
     * Lets refresh start the native ad load only the first time it runs; refresh2 reloads
     * regardless of it.
     */
    private boolean nativeAdsLoaded;

    /**
     * Held so onDestroyView can cancel the infinitely repeating animators.
     */
    private AnimatorSet astronautAnimator;

    private IntentFilter dataFetchedFilter = new IntentFilter("com.lordavio.board.broadcast.action.DATA_FETCHED");
    /**
     * The DATA_READY extra defaults to false, so a broadcast that lacks it is treated as a failed
     * fetch and triggers a retry.
     */
    private BroadcastReceiver dataFetchedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getBooleanExtra("com.lordavio.board.broadcast.extra.DATA_READY", false)) {
                presenter.load();
            } else {
                presenter.retry(++retryCount);
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_main_tips, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views must be bound before setupRecyclerView touches contentView.
        ButterKnife.bind(this, view);
        injectDependencies();
        setupRecyclerView();

        startAstronautAnimation();
        registerDataReceiver();
    }

    @Override
    public void onDestroyView() {
        if (astronautAnimator != null) {
            astronautAnimator.cancel();
            astronautAnimator = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.presenter.onDestroy();
        // The receiver registered in onViewCreated is removed only here, so it stays active for
        // the fragment's whole life, including after its view is destroyed.
        getActivity().unregisterReceiver(dataFetchedReceiver);
    }

    @Override
    public void onStart() {
        super.onStart();
        // PurchaseResult events reach onEventMainThread only between onStart and onStop.
        de.greenrobot.event.EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        de.greenrobot.event.EventBus.getDefault().unregister(this);
    }

    /**
     * Returns early when detached, because the ad loader needs an activity; each loaded ad is
     * converted by postMapper, appended through adapter.addAd and logged.
     */
    private void loadNativeAds() {
        if (getActivity() == null) {
            return;
        }

        if (adLoader == null) {
            adLoader = new AdLoaderSelector(getActivity());
        }
        adLoader.loadAd(AdUnit.NATIVE_ARTICLES_LIST).withListener(new AdEventListener() {
            @Override
            public void onAdLoaded(Ad ad) {
                adapter.addAd(postMapper.convert(ad));
                Analytics.trackEvent(getContext(), "ad", "tiplist_nativead_show");
            }
        }).build().load();
    }

    protected void injectDependencies() {
        getAppComponent().createTipsSubcomponent(new BoardAdapterModule(this),
                new ActivityModule(getActivity())).inject(this);
    }

    protected void registerDataReceiver() {
        if (getActivity() == null || !isAdded()) {
            return;
        }
        getActivity().registerReceiver(dataFetchedReceiver, dataFetchedFilter);
    }

    protected void startAstronautAnimation() {
        if (astronautView != null) {
            // With an offset of 100 px the astronaut drifts between -100 and 100 px horizontally
            // and between -130 and -30 px vertically, so it always sits above its layout position.
            float translationOffset = getResources().getDimension(R.dimen.astronaut_offset);

            ObjectAnimator animatorX = ObjectAnimator.ofFloat(astronautView, "translationX",
                    -translationOffset, translationOffset);
            animatorX.setInterpolator(new WaveInterpolator(0, 1f));
            animatorX.setDuration(10000);
            animatorX.setRepeatCount(ValueAnimator.INFINITE);

            ObjectAnimator animatorY = ObjectAnimator.ofFloat(astronautView, "translationY",
                    -1.3f * translationOffset, -0.3f * translationOffset);
            animatorY.setInterpolator(new WaveInterpolator(0, 2f));
            animatorY.setDuration(10000);
            animatorY.setRepeatCount(ValueAnimator.INFINITE);

            // Rotation swings between 3 and 13 degrees on a 13 s cycle against the 10 s
            // translation cycles, so the combined pose repeats only every 130 s.
            ObjectAnimator animatorRotation = ObjectAnimator.ofFloat(astronautView, "rotation",
                    3f, 13f);
            animatorRotation.setInterpolator(new WaveInterpolator(0, 1f));
            animatorRotation.setDuration(13000);
            animatorRotation.setRepeatCount(ValueAnimator.INFINITE);

            // All three animators run at once; keeping the set lets onDestroyView cancel them
            // together.
            AnimatorSet set = new AnimatorSet();
            set.playTogether(animatorX, animatorY, animatorRotation);
            set.start();
            astronautAnimator = set;
        }
    }

    private void setupRecyclerView() {
        // Assumes injectDependencies has already set picasso; this fragment receives the adapter's
        // tip clicks.
        adapter = new TipsAdapter(picasso, this);
        contentView.setLayoutManager(new LinearLayoutManager(getContext()));
        contentView.setAdapter(adapter);
        contentView.addItemDecoration(new BorderDecoration(
                getResources().getColor(R.color.unused_apps_divider_color),
                getResources().getDimensionPixelSize(R.dimen.board_divider_size)));
    }

    @OnClick(R.id.btn_try_again)
    protected void onTryAgainClicked() {
        // On the astronaut screen the button restores the list instead of fetching: the list fades
        // in while the error view animates out and becomes GONE when its animation ends.
        if (showingEasterEgg) {
            Animation showAnim = AnimationUtils.loadAnimation(getContext(), R.anim.show_content);
            Animation hideAnim = AnimationUtils.loadAnimation(getContext(), R.anim.hide_astronaut);
            hideAnim.setAnimationListener(createAnimationListener(noContentView));

            contentView.setVisibility(View.VISIBLE);
            contentView.startAnimation(showAnim);
            noContentView.setVisibility(View.INVISIBLE);
            noContentView.startAnimation(hideAnim);

            showingEasterEgg = false;
        } else {
            // A real retry clears the failure count before asking the presenter to refresh.
            retryCount = 0;
            presenter.refresh();
        }
    }

    @Override
    public void showLoading() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showContent() {
        contentView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showError() {
        noContentView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideError() {
        noContentView.setVisibility(View.GONE);
    }

    @Override
    public void showPosts(List<NotifiedPost> posts) {
        adapter.setPosts(postListMapper.convertAll(posts));
    }

    @Override
    public void showPost(NotifiedPost post) {
        // Opens the chosen post in PostActivity and records a detail-view event.
        Intent intent = PostActivity.createIntent(getContext(), post, false, true, false);
        startActivity(intent);
        Analytics.trackEvent(getContext(), "batch", "tipdetail_view");
    }

    @Override
    public void retry() {
        // Called by the presenter to start a new fetch in BoardServiceImpl with the current
        // activity.
        BoardService.startFetchData(getActivity(), BoardServiceImpl.class);
    }

    @Override
    public void onTipClick(View view) {
        // Each row's tag holds its CardItem; only NotifiedPost cards react to taps, and cards of
        // any other type are ignored.
        CardItem cardItem = (CardItem) view.getTag();
        if (cardItem.getCard() instanceof NotifiedPost) {
            NotifiedPost post = (NotifiedPost) cardItem.getCard();
            Map<String, Object> params = new android.support.v4.util.ArrayMap<>();
            params.put("url", post.getUrl());
            Analytics.trackEventWithParams(getContext(), "tips", "tiplist_show", params);
            presenter.addPost(post);
        }
    }

    @Override
    public void onTipLongClick(View view) {
        // Last item, easter egg entry
        if (contentView.getChildAdapterPosition(view) ==
                contentView.getAdapter().getItemCount() - 1) {
            showEasterEgg();
        }
    }

    /**
     * Drops the shown ad and loads a fresh one, bypassing the nativeAdsLoaded guard that refresh
     * uses.
     */
    public void refresh2() {
        adapter.removeAd();
        loadNativeAds();
    }


    public void showEasterEgg() {
        Animation hideAnim = AnimationUtils.loadAnimation(getContext(), R.anim.hide_content);
        Animation showAnim = AnimationUtils.loadAnimation(getContext(), R.anim.show_astronaut);
        // The list stays VISIBLE while its hide animation plays and turns GONE when it ends, which
        // is why the try-again path sets it VISIBLE again before animating it in.
        hideAnim.setAnimationListener(createAnimationListener(contentView));

        contentView.startAnimation(hideAnim);
        noContentView.setVisibility(View.VISIBLE);
        noContentView.startAnimation(showAnim);

        showingEasterEgg = true;

        Map<String, Object> params = new HashMap<>();
        params.put("source", "BoardFragment");
        Analytics.trackEventWithParams(getContext(), "easterEgg", "run_easter_egg", params);
    }

    @Override
    public void refresh() {
        // The flag is set as soon as the load starts, not when an ad arrives, so later refresh
        // calls do not repeat a load that produced no ad.
        if (!nativeAdsLoaded) {
            loadNativeAds();
            nativeAdsLoaded = true;
        }
    }

    protected SubcomponentFactory getAppComponent() {
        // Requires an attached activity whose application is a MainApplication.
        return ((MainApplication) getActivity().getApplication()).getSubComponent();
    }

    public void onEventMainThread(PurchaseResult result) {
        MainApplication app = (MainApplication) getActivity().getApplication();
        AppPreferences appPreferences = app.getAppComponent().getInstalledAppStorage();
        // Removes the ad only if the purchase succeeded and no-ads is now unlocked; any other
        // result leaves the list untouched.
        if (result.isSuccess() && FeatureGate.isNoAdsUnlocked(app, appPreferences)) {
            adapter.removeAd();
        }
    }

    /**
     * Hides the given view completely once its exit animation ends; start and repeat need no
     * action.
     */
    private Animation.AnimationListener createAnimationListener(final View view) {
        return new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {}

            @Override
            public void onAnimationEnd(Animation animation) {
                view.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {}
        };
    }
}
