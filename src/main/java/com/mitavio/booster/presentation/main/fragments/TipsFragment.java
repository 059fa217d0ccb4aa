/*
 * Shows a list of tips posts supplied by a board presenter, mixed with native ads, plus a progress
 * bar and an astronaut view used as the empty state and as an easter egg. onViewCreated binds
 * views, injects dependencies, builds the list, starts a looping astronaut animation, registers a
 * data-fetched receiver and requests ads, in that order. The presenter drives the screen through
 * the BoardView callbacks, and posts are mapped to CardItem rows. Tapping a post logs an event and
 * asks the presenter to select it. Reaching the last row swaps the list for the astronaut, and the
 * try-again button either swaps back or reloads.
 */
package com.mitavio.booster.presentation.main.fragments;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.util.ArrayMap;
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
import com.mitavio.booster.di.component.AppComponent;
import com.mitavio.booster.di.component.TipsComponent;
import com.mitavio.booster.di.component.TipsFragmentComponent;
import com.mitavio.booster.di.module.TipsModule;
import com.mitavio.booster.mvp.post.PostActivity;
import com.mitavio.booster.presentation.ads.renderers.NativeAppAdRowRenderer;
import com.mitavio.booster.presentation.ads.renderers.NativeContentAdRowRenderer;
import com.mitavio.booster.presentation.application.MainApplication;
import com.mitavio.booster.presentation.main.adapter.TipsAdapter;
import com.mitavio.booster.presentation.main.data.CardMapper;
import com.mitavio.booster.presentation.main.data.CardsProvider;
import com.mitavio.booster.services.BoardServiceImpl;
import com.mitavio.booster.utils.BuildInfo;
import com.mitavio.booster.utils.WaveInterpolator;
import com.lordavio.ads.core.loader.NativeAdLoader;
import com.lordavio.analytics.AnalyticsTracker;
import com.lordavio.board.domain.model.NotifiedPost;
import com.lordavio.board.presentation.presenter.BoardPresenter;
import com.lordavio.board.service.BoardServiceLauncher;
import com.lordavio.tracking.client.core.TrackingClient;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TipsFragment extends Fragment implements TipsAdapter.ItemListener, BoardPresenter.BoardView {

    /**
     * Built in setupInjector from the application's component and a TipsModule holding this
     * fragment; inject is then called on this fragment.
     */
    protected TipsFragmentComponent injector;

    @BindView(R.id.progressBar1)
    ProgressBar progressBar;

    @BindView(R.id.board_content_view)
    RecyclerView contentView;

    @BindView(R.id.no_content_available)
    View noContentView;

    @BindView(R.id.astronaut)
    ImageView astronautView;

    /**
     * Not assigned in this class, so it must be set before onTryAgainClicked, onItemClicked or
     * onDestroy run.
     */
    BoardPresenter boardPresenter;

    com.nostra13.universalimageloader.core.ImageLoader imageOptions;

    com.nostra13.universalimageloader.core.DisplayImageOptions imageLoader;

    CardMapper cardMapper;

    TrackingClient tracker;

    CardsProvider adTracker;

    TipsAdapter adapter;

    /**
     * Reset to 0 whenever try-again triggers a reload.
     */
    int retryCount;

    /**
     * True from showEasterEgg until try-again reverses it, and decides which branch
     * onTryAgainClicked takes.
     */
    private boolean emptyVisible;

    /**
     * The receiver keeps a reference to this fragment and is matched against this single action.
     */
    private IntentFilter fetchedFilter = new IntentFilter("com.lordavio.board.broadcast.action.DATA_FETCHED");
    private BroadcastReceiver fetchedReceiver = new FetchedReceiver(this);

    /**
     * Kept so onDestroyView can stop the endlessly repeating set.
     */
    private AnimatorSet astronautAnimator;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_main_tips, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // Injection must come before setupRecycler, which passes imageOptions and imageLoader to
        // the adapter.
        setupInjector();
        setupRecycler();
        startAstronautAnimation();
        // Registered on the activity context, so it hears broadcasts sent with
        // Context.sendBroadcast, not LocalBroadcastManager ones.
        registerFetchReceiver();
        loadAds();
    }

    @Override
    public void onDestroyView() {
        if (astronautAnimator != null) {
            // The animators repeat forever, so without cancelling they would keep running against
            // the destroyed view.
            astronautAnimator.cancel();
            astronautAnimator = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        boardPresenter.destroy();
        // Unregistered from the same activity it was registered with in registerFetchReceiver.
        getActivity().unregisterReceiver(fetchedReceiver);
    }

    private void loadAds() {
        NativeAdLoader adSchema = new NativeAdLoader.Builder(getContext())
                .setContentAdRenderer(new NativeContentAdRowRenderer(getContext()))
                .setAppAdRenderer(new NativeAppAdRowRenderer(getContext()))
                .addTargeting("app_v", BuildInfo.getAppVersion())
                .addTargeting("remote_segment", BuildInfo.getRemoteSegment())
                .setAdUnitId("YOUR_NATIVE_AD_UNIT_ID")
                .setListener(new TipsAdListener(this))
                .build();

        adSchema.load();
    }

    protected void setupInjector() {
        injector = TipsComponent.builder()
                .appComponent(provideComponent())
                .tipsModule(new TipsModule(this))
                .build();
        injector.inject(this);
    }

    protected void registerFetchReceiver() {
        // Skips registration when the fragment has no host activity or is not added.
        if (getActivity() != null && isAdded()) {
            getActivity().registerReceiver(fetchedReceiver, fetchedFilter);
        }
    }

    protected void startAstronautAnimation() {
        if (astronautView != null) {
            // X sweeps from -offset to +offset, while Y stays above rest, from -1.3 to -0.3 times
            // offset; with offset 10 px, Y runs from -13 px to -3 px.
            float offset = getResources().getDimension(R.dimen.astronaut_offset);
            ObjectAnimator translationX = ObjectAnimator.ofFloat(astronautView, "translationX", -offset, offset);
            translationX.setInterpolator(new WaveInterpolator(0, 1));
            // X and Y cycle every 10 s and rotation every 13 s, so the combined motion repeats
            // only every 130 s.
            translationX.setDuration(10000);
            translationX.setRepeatCount(ValueAnimator.INFINITE);

            ObjectAnimator translationY = ObjectAnimator.ofFloat(astronautView, "translationY", -1.3f * offset, -0.3f * offset);
            translationY.setInterpolator(new WaveInterpolator(0, 2));
            translationY.setDuration(10000);
            translationY.setRepeatCount(ValueAnimator.INFINITE);

            // Tilts between 3 and 13 degrees.
            ObjectAnimator rotation = ObjectAnimator.ofFloat(astronautView, "rotation", 3f, 13f);
            rotation.setInterpolator(new WaveInterpolator(0, 1));
            rotation.setDuration(13000);
            rotation.setRepeatCount(ValueAnimator.INFINITE);

            AnimatorSet set = new AnimatorSet();
            // All three start together and then repeat independently.
            set.playTogether(translationX, translationY, rotation);
            set.start();
            astronautAnimator = set;
        }
    }

    private void setupRecycler() {
        // The fragment is passed as the ItemListener, so row clicks and attaches arrive at
        // onItemClicked and onItemAttached.
        adapter = new TipsAdapter(imageOptions, imageLoader, this);
        contentView.setLayoutManager(new LinearLayoutManager(getContext()));
        contentView.setAdapter(adapter);
        // Dividers use the unused_apps_divider_color color and the board_divider_size thickness in
        // pixels.
        contentView.addItemDecoration(new TipsDividerDecoration(
                getResources().getColor(R.color.unused_apps_divider_color),
                getResources().getDimensionPixelSize(R.dimen.board_divider_size)));
    }

    @OnClick(R.id.btn_try_again)
    protected void onTryAgainClicked() {
        // After the easter egg this reverses it instead of reloading; otherwise the retry counter
        // is reset and the presenter reloads.
        if (this.emptyVisible) {
            Animation showContent = AnimationUtils.loadAnimation(getContext(), R.anim.show_content);
            Animation hideAstronaut = AnimationUtils.loadAnimation(getContext(), R.anim.hide_astronaut);
            // The listener receives noContentView and handles the end of its hide animation.
            hideAstronaut.setAnimationListener(createAnimationListener(noContentView));

            contentView.setVisibility(View.VISIBLE);
            contentView.startAnimation(showContent);

            // INVISIBLE keeps the empty view's layout space during the animation, unlike the GONE
            // used by hideEmpty.
            noContentView.setVisibility(View.INVISIBLE);
            noContentView.startAnimation(hideAstronaut);

            // Cleared so the next tap reloads rather than reversing again.
            emptyVisible = false;
        } else {
            retryCount = 0;
            boardPresenter.reload();
        }
    }

    @Override
    public void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showContent() {
        contentView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showEmpty() {
        noContentView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideEmpty() {
        noContentView.setVisibility(View.GONE);
    }

    @Override
    public void showPosts(List<NotifiedPost> data) {
        // The mapped list replaces the adapter's items rather than appending to them.
        List<CardItem> items = cardMapper.map(data);
        adapter.setItems(items);
    }

    @Override
    public void openPost(NotifiedPost post) {
        Intent intent = PostActivity.createIntent(getContext(), post, false, true, false);
        startActivity(intent);
        // Logged after the post screen is launched.
        AnalyticsTracker.trackEvent(getContext(), "batch", "tipdetail_view");
    }

    @Override
    public void startBoardService() {
        BoardServiceLauncher.start(getActivity(), BoardServiceImpl.class);
    }

    @Override
    public void onItemClicked(View view) {
        // Each row view's tag must be its CardItem; rows whose content is not a NotifiedPost are
        // ignored.
        CardItem item = (CardItem) view.getTag();
        if (item.getContent() instanceof NotifiedPost) {
            NotifiedPost post = (NotifiedPost) item.getContent();
            // Log part
            Map<String, Object> params = new ArrayMap<>();
            params.put("url", post.getUrl());
            AnalyticsTracker.trackEvent(getContext(), "tips", "tiplist_show", params);

            boardPresenter.selectPost(post);
        }
    }

    @Override
    public void onItemAttached(View view) {
        RecyclerView.Adapter adapter = contentView.getAdapter();
        // For example, with 5 rows the last index is 4, and only the view at position 4 triggers
        // the easter egg.
        int last = adapter.getItemCount() - 1;
        int position = contentView.getChildAdapterPosition(view);
        // Reaching the last item reveals the easter egg
        if (position == last) {
            showEasterEgg();
        }
    }

    public void reloadContent() {
        // Clears the current rows first; the native ads are then requested again.
        adapter.reset();

        // Reload ads
        loadAds();
    }

    public void showEasterEgg() {
        Animation hideContent = AnimationUtils.loadAnimation(getContext(), R.anim.hide_content);
        Animation showAstronaut = AnimationUtils.loadAnimation(getContext(), R.anim.show_astronaut);
        // The listener receives contentView; its visibility is not changed here, unlike the empty
        // view's.
        hideContent.setAnimationListener(createAnimationListener(contentView));

        contentView.startAnimation(hideContent);

        noContentView.setVisibility(View.VISIBLE);
        noContentView.startAnimation(showAstronaut);

        // Makes the next try-again tap reverse this swap.
        emptyVisible = true;

        Map<String, Object> params = new HashMap<>();
        // The event reports its source as the board fragment.
        params.put("source", "BoardFragment");
        AnalyticsTracker.trackEvent(getContext(), "easterEgg", "run_easter_egg", params);
    }

    protected AppComponent provideComponent() {
        Activity activity = getActivity();
        // The host activity's application must be MainApplication, or the cast throws
        // ClassCastException.
        MainApplication application = (MainApplication) activity.getApplication();
        return application.getComponent();
    }

    private Animation.AnimationListener createAnimationListener(View view) {
        // Each call returns a new listener tied to this fragment and the given view.
        return new AnimationEndListener(this, view);
    }
}
