/*
 * Shows one board post, with its data carried in Intent extras written by the two createIntent
 * factories and read back in onNewIntent. onCreate binds views, injects the presenter and
 * services, renders the title, HTML body and image, and may load a banner ad and start cleaning.
 * Between onStart and onStop the activity listens on EventBus and reports an app-indexing view
 * action. UsageSample and SampleRecord events go to the presenter, which calls back through
 * PostView to toggle the progress bar, the content and the animated status footer. Reading time
 * runs from onResume to onPause.
 */
package com.mitavio.booster.mvp.post;

import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mitavio.booster.R;
import com.mitavio.booster.activities.base.BaseInjectedActivity;
import com.mitavio.booster.di.component.SubcomponentFactory;
import com.mitavio.booster.di.module.ActivityModule2;
import com.mitavio.booster.memory.MemoryOptimizer;
import com.mitavio.booster.metrics.sample.SampleRecord;
import com.mitavio.booster.presentation.application.MainApplication;
import com.mitavio.booster.presentation.main.MainActivity;
import com.mitavio.booster.ui.FactorTextView;
import com.mitavio.booster.ui.WaitingDots;
import com.mitavio.booster.usage.sample.UsageSample;
import com.mitavio.booster.util.WidthAnimator;
import com.mitavio.booster.ads2.AdLoaderSelector;
import com.mitavio.booster.ads2.AdUnit;
import com.squareup.picasso.Picasso;
import com.google.android.gms.appindexing.Action;
import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.common.api.GoogleApiClient;
import com.lordavio.ads.Ad;
import com.lordavio.ads.AdBannerEvent;
import com.lordavio.ads.AdEventListener;
import com.lordavio.analytics.Analytics;
import com.lordavio.board.domain.model.NotifiedPost;
import com.lordavio.board.domain.model.Post;
import com.lordavio.util.app.ThemeUtils;
import com.lordavio.util.font.FontAsset;
import com.lordavio.util.font.TypefaceCache;

import java.util.Map;

public class PostActivity extends BaseInjectedActivity implements PostPresenter.PostView {

    protected PostPresenter presenter;

    protected TypefaceCache typefaceManager;

    protected AdLoaderSelector adManager;

    @BindView(R.id.post_container)
    protected View postContainerView;

    @BindView(R.id.content)
    protected WebView contentView;

    @BindView(R.id.title)
    protected TextView titleView;

    @BindView(R.id.short_description)
    protected TextView shortDescriptionView;

    @BindView(R.id.ivImage)
    protected ImageView imageView;

    @BindView(R.id.ad_container)
    protected FrameLayout adContainer;

    @BindView(R.id.progressBar)
    protected ProgressBar progressBar;

    @BindView(R.id.waiting_dots)
    protected WaitingDots waitingDots;

    @BindView(R.id.global_status)
    protected TextView globalStatus;

    @BindView(R.id.status_percentage)
    protected FactorTextView statusPercentage;

    @BindView(R.id.status_bar_fg)
    protected View statusBar;

    @BindView(R.id.btn_manage)
    protected TextView btnManage;

    @BindView(R.id.toolbar)
    protected Toolbar toolbar;

    @BindView(R.id.footer_layout)
    protected FooterBarLayout footerBarLayout;

    /**
     * Wall-clock milliseconds at the last onResume. onPause subtracts it to get the time spent on
     * screen.
     */
    private long readStartTime;

    private GoogleApiClient googleApiClient;

    private String title;

    private String shortDescription;

    private String description;

    private String slug;

    private String url;

    private String imageUrl;

    /**
     * True when launched from a notification. Up navigation then opens MainActivity before
     * finishing, and toolbar setup logs a notification-open event instead of pinning the toolbar.
     */
    private boolean fromNotification;

    private boolean showAds;

    /**
     * Controls both whether the presenter starts cleaning in onCreate and whether showContent
     * reveals the footer status bar.
     */
    private boolean deviceStatusEnabled;

    /**
     * Keys shared by createIntent, which writes the extras, and onNewIntent, which reads them. A
     * key changed in one place must be changed in the other.
     */
    private static final String EXTRA_TITLE = "extra_title";
    private static final String EXTRA_SHORT_DESCRIPTION = "extra_short_description";
    private static final String EXTRA_DESCRIPTION = "extra_description";
    private static final String EXTRA_URL = "extra_url";
    private static final String EXTRA_IMAGE_URL = "extra_image_url";
    private static final String EXTRA_FROM_NOTIFICATION = "extra_from_notification";
    private static final String EXTRA_SHOW_ADS = "extra_show_ads";
    private static final String EXTRA_SHOW_DEVICE_STATUS = "extra_show_device_status";
    private static final String EXTRA_SLUG = "extra_slug";

    /**
     * viewUri and pageUri stay null until buildAppIndexUris runs. appUri is the app's own
     * android-app base URI and is set by initAppIndex.
     */
    private Uri viewUri;
    private Uri pageUri;
    private Uri appUri;

    /**
     * Copies every displayed field of the post into extras, so the activity needs no access to the
     * post object itself.
     */
    public static Intent createIntent(Context context, Post post, boolean fromNotification, boolean showAds, boolean showDeviceStatus) {
        Intent intent = new Intent(context, PostActivity.class);
        intent.putExtra(EXTRA_TITLE, post.getTitle());
        intent.putExtra(EXTRA_SHORT_DESCRIPTION, post.getShortDescription());
        intent.putExtra(EXTRA_DESCRIPTION, post.getContent());
        intent.putExtra(EXTRA_SLUG, post.getSlug());
        intent.putExtra(EXTRA_URL, post.getUrl());
        intent.putExtra(EXTRA_IMAGE_URL, post.getImageUrl());
        intent.putExtra(EXTRA_FROM_NOTIFICATION, fromNotification);
        intent.putExtra(EXTRA_SHOW_ADS, showAds);
        intent.putExtra(EXTRA_SHOW_DEVICE_STATUS, showDeviceStatus);
        return intent;
    }

    /**
     * Same extras as the Post overload, filled from a NotifiedPost.
     */
    public static Intent createIntent(Context context, NotifiedPost post, boolean fromNotification, boolean showAds, boolean showDeviceStatus) {
        Intent intent = new Intent(context, PostActivity.class);
        intent.putExtra(EXTRA_TITLE, post.getTitle());
        intent.putExtra(EXTRA_SHORT_DESCRIPTION, post.getShortDescription());
        intent.putExtra(EXTRA_DESCRIPTION, post.getContent());
        intent.putExtra(EXTRA_SLUG, post.getSlug());
        intent.putExtra(EXTRA_URL, post.getUrl());
        intent.putExtra(EXTRA_IMAGE_URL, post.getImageUrl());
        intent.putExtra(EXTRA_FROM_NOTIFICATION, fromNotification);
        intent.putExtra(EXTRA_SHOW_ADS, showAds);
        intent.putExtra(EXTRA_SHOW_DEVICE_STATUS, showDeviceStatus);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post);
        // Reads the extras into fields first, because setupViews, renderPost, loadAds and the
        // device-status check below all depend on them.
        onNewIntent(getIntent());
        // Views must be bound before injectDependencies. Its presenter.setView calls back
        // injectComponent, which touches progressBar.
        ButterKnife.bind(this);
        // This must run before renderPost, because buildAppIndexUris needs appUri, and before
        // onStart, which uses googleApiClient.
        initAppIndex();
        // Runs before applyTypefaces and renderPost, because those use typefaceManager and
        // presenter.
        injectDependencies();
        setupViews();
        applyTypefaces();
        renderPost();
        loadAds();
        if (deviceStatusEnabled) {
            presenter.startLoading();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The client is connected here and disconnected in onStop, so app-index start and end
        // calls fall within one connection.
        googleApiClient.connect();
        if (pageUri != null && viewUri != null) {
            AppIndex.AppIndexApi.start(googleApiClient, createViewAction());
        }
        // Registering only while started means the onEventMainThread handlers get events only
        // while the activity is visible. They are delivered on the main thread.
        de.greenrobot.event.EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        de.greenrobot.event.EventBus.getDefault().unregister(this);
        // Both URIs are set only by buildAppIndexUris.
        if (pageUri != null && viewUri != null) {
            AppIndex.AppIndexApi.end(googleApiClient, createViewAction());
        }
        googleApiClient.disconnect();
        super.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        readStartTime = System.currentTimeMillis();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Milliseconds since the matching onResume. For example, resuming at 10,000 and pausing at
        // 25,000 records 15,000.
        long duration = System.currentTimeMillis() - readStartTime;
        Analytics.trackEventWithValue(this, "board_post", "reading_time", duration);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.activity_post, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                Analytics.trackEvent(this, "tips", "tiplist_back");
                // When the post was opened from a notification there may be no main screen beneath
                // this one, so it is started before this activity finishes.
                if (fromNotification) {
                    startActivity(MainActivity.createIntent(getApplicationContext()));
                }
                finish();
                break;
            case R.id.action_share:
                shareArticle();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Bound to the manage button by PostActivity_ViewBinding. It leaves the post for the main
     * screen.
     */
    @OnClick(R.id.btn_manage)
    protected void onManageClicked() {
        Analytics.trackEvent(this, "tips", "tiplist_article_clean_tap");
        startActivity(MainActivity.createIntent(getApplicationContext()));
        finish();
    }

    private void shareArticle() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        // pageUri comes from buildAppIndexUris, which runs in onCreate through renderPost, so it is
        // set before the menu can be used.
        intent.putExtra(Intent.EXTRA_TEXT, pageUri.toString());
        startActivity(Intent.createChooser(intent, getResources().getText(R.string.share_now)));
    }

    private void initAppIndex() {
        appUri = Uri.parse("android-app://" + getPackageName() + "/");
        googleApiClient = new GoogleApiClient.Builder(this)
                .addApi(AppIndex.API).build();
    }

    private void injectDependencies() {
        // The subcomponent fills presenter, typefaceManager and adManager, then the presenter is
        // given this view.
        getAppComponent()
                .createViewSubcomponent(new ActivityModule2(this))
                .inject(this);
        presenter.setView(this);
    }

    private void setupViews() {
        setupToolbar();
    }

    private void setupToolbar() {
        setupToolbar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        // The support action bar can be null, so title and up navigation are set only when it
        // exists.
        if (actionBar != null) {
            actionBar.setTitle(getString(R.string.main_title_tips));
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
        }

        if (fromNotification) {
            // Sends the post slug as the "id" parameter so notification opens can be tied to a
            // post.
            Map<String, Object> map = new android.support.v4.util.ArrayMap<>();
            map.put("id", slug);
            Analytics.trackEventWithParams(this, "notification", "notification_tips_open", map);

        } else {
            ViewGroup.LayoutParams layoutToolbar = toolbar.getLayoutParams();
            if (layoutToolbar instanceof AppBarLayout.LayoutParams) {
                AppBarLayout.LayoutParams paramsBar = (AppBarLayout.LayoutParams) layoutToolbar;
                // Scroll flags of 0 keep the toolbar fixed instead of letting it scroll off with
                // the app bar.
                paramsBar.setScrollFlags(0);
                toolbar.setLayoutParams(paramsBar);
            }

            ViewGroup.LayoutParams layoutContent = contentView.getLayoutParams();
            if (layoutContent instanceof LinearLayout.LayoutParams) {
                LinearLayout.LayoutParams paramsContent = (LinearLayout.LayoutParams) layoutContent;
                int marginBottom = paramsContent.bottomMargin;
                // Adds one theme action-bar height to the WebView's existing bottom margin. The
                // layout change only applies when the params are LinearLayout params.
                marginBottom += ThemeUtils.getThemeDimensionPixelSize(this, R.attr.actionBarSize);
                paramsContent.bottomMargin = marginBottom;
                contentView.setLayoutParams(paramsContent);
            }
        }
    }

    private void applyTypefaces() {
        titleView.setTypeface(typefaceManager.getTypeface(FontAsset.ROBOTO_REGULAR));
        shortDescriptionView.setTypeface(typefaceManager.getTypeface(FontAsset.ROBOTO_REGULAR));
        globalStatus.setTypeface(typefaceManager.getTypeface(FontAsset.ROBOTO_REGULAR));
        statusPercentage.setTypeface(typefaceManager.getTypeface(FontAsset.ROBOTO_REGULAR));
        statusPercentage.setFormatter(percentFormatter);
        btnManage.setTypeface(typefaceManager.getTypeface(FontAsset.ROBOTO_REGULAR));
    }

    /**
     * Instance initializer, so it is set during construction and is ready when applyTypefaces
     * attaches it in onCreate.
     */
    private final FactorTextView.Formatter2 percentFormatter = new FactorTextView.Formatter2() {
        @Override
        public String format(float factor) {
            // Rounds to a whole number, pads to width 3 and appends a percent sign. For example,
            // 42.4 becomes " 42%" and 100 becomes "100%".
            return String.format("%3.0f%%", factor);
        }
    };

    private void renderPost() {
        buildAppIndexUris();
        titleView.setText(title);
        shortDescriptionView.setText(shortDescription);
        String mimeType = "text/html; charset=utf-8";
        String encoding = "utf-8";
        // Prepends a fixed stylesheet to the post HTML. The base and history URLs are null, so
        // relative links and images in the body have no base to resolve against.
        contentView.loadDataWithBaseURL(null, "<style>" +
                "img { display: block; margin: auto; height: auto; max-width: 85%; }" +
                "p { color: #666; margin: 0 0 10px; box-sizing: border-box; display: block; -webkit-margin-before: 1em; " +
                "-webkit-margin-after: 1em;" +
                "-webkit-margin-start: 0px; " +
                "-webkit-margin-end: 0px; font-family: \"Open Sans\",Arial, sans-serif; " +
                "}"
                + "ul, li { color: #666; font-family: \"Open Sans\",Arial, sans-serif; " +
                "}"
                + "h1, h2, h3, h4, h5, h6 { font-family: sans-serif; color: #555; }"
                + "a { color: #4765a0; text-decoration: none; } </style>" + description, mimeType, encoding, null);
        // Shows a transparent placeholder until the image loads, so the image area stays blank
        // rather than stale.
        Picasso.with(this)
                .load(imageUrl)
                .placeholder(R.drawable.transparent)
                .into(imageView);
        // Rendering is synchronous, so the presenter is told immediately, and that hides the
        // progress bar and shows the content.
        presenter.onPostLoaded();
    }

    private void loadAds() {
        if (showAds) {
            adManager.loadAd(AdUnit.BANNER_ARTICLES)
                    .withListener(new AdEventListener() {
                        @Override
                        public void onAdLoaded(Ad ad) {
                            // The listener assumes this ad unit yields banner events and casts
                            // without checking.
                            AdBannerEvent adEvent = (AdBannerEvent) ad;
                            adEvent.show(adContainer);
                        }
                    })
                    .build()
                    .load();
        }
    }

    /**
     * Built alike in onStart and onStop, so the ended action matches the one started.
     */
    private Action createViewAction() {
        return Action.newAction(
                "http://schema.org/ViewAction",
                title,
                pageUri,
                viewUri
        );
    }

    private void buildAppIndexUris() {
        pageUri = Uri.parse(url);
        String scheme = pageUri.getScheme();
        String authority = pageUri.getAuthority();
        String path = pageUri.getPath();
        viewUri = Uri.withAppendedPath(appUri, scheme + "/" + authority + path);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        title = intent.getStringExtra(EXTRA_TITLE);
        shortDescription = intent.getStringExtra(EXTRA_SHORT_DESCRIPTION);
        description = intent.getStringExtra(EXTRA_DESCRIPTION);
        slug = intent.getStringExtra(EXTRA_SLUG);
        url = intent.getStringExtra(EXTRA_URL);
        imageUrl = intent.getStringExtra(EXTRA_IMAGE_URL);
        fromNotification = intent.getBooleanExtra(EXTRA_FROM_NOTIFICATION, false);
        showAds = intent.getBooleanExtra(EXTRA_SHOW_ADS, false);
        deviceStatusEnabled = intent.getBooleanExtra(EXTRA_SHOW_DEVICE_STATUS, false);
    }

    @Override
    public void injectComponent() {
        // Called from presenter.setView, so the progress bar shows from injection until
        // onPostLoaded hides it.
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showContent() {
        postContainerView.setVisibility(View.VISIBLE);
        contentView.setVisibility(View.VISIBLE);
        // The footer status bar appears only when device status was requested in the intent.
        if (deviceStatusEnabled) {
            footerBarLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showDeviceStatus() {
        // Reached from presenter.onProgressChanged each time a UsageSample arrives.
        MemoryOptimizer.scheduleUpdate(this);
    }

    @Override
    public void updateStatus(float preProgress, float postProgress) {
        // show the smaller of the two values
        float progress = Math.min(preProgress, postProgress);
        waitingDots.setVisibility(View.GONE);
        statusPercentage.setVisibility(View.VISIBLE);
        statusPercentage.setFactor(progress);
        // Treats progress as a percentage of the full status-bar width. For example, 40 with a 200
        // px bar gives 80 px, and the cast truncates fractions.
        float pixels = progress * getResources().getDimension(R.dimen.status_bar_width) / 100;
        // Each update animates from zero width over one second with deceleration, rather than from
        // the previous width.
        Animator anim = WidthAnimator.animate(statusBar, 0, (int) pixels);
        anim.setDuration(1000);
        anim.setInterpolator(new DecelerateInterpolator());
        anim.start();
    }

    public void onEventMainThread(UsageSample sample) {
        // Stores the ratio in the presenter, which then asks the view to schedule a memory update.
        presenter.onProgressChanged(sample.getRatio());
    }

    public void onEventMainThread(SampleRecord record) {
        // Pairs this ratio with the stored UsageSample ratio and updates the status display.
        presenter.updateProgress(record.getRatio());
    }

    protected SubcomponentFactory getAppComponent() {
        // Assumes the Application is a MainApplication. The cast fails otherwise.
        return ((MainApplication) getApplication()).getSubComponent();
    }
}
