/*
 * Hosts the main screen: a toolbar, a two-tab pager holding the dashboard and tips, and an
 * overflow menu, acting as the view for MainPresenter and SpecialOffersPresenter. Menu taps go to
 * the presenter, which calls back the open, refresh and trackEvent methods here. onCreate injects
 * fields through the Dagger component before building views and running the checks that read them.
 * The buy/discard and card-click receivers are registered locally from onResume to onPause. The
 * catalog receiver is registered in onCreate and removed when the presenter's onDestroy calls
 * unregisterCatalogReceiver. Results from offers, purchases and invites come back through
 * onActivityResult.
 */
package com.mitavio.booster.presentation.main;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.batch.android.Batch;
import com.mitavio.booster.Durations;
import com.mitavio.booster.R;
import com.mitavio.booster.activities.HelpActivity;
import com.mitavio.booster.activities.SettingsActivity;
import com.mitavio.booster.di.Provider;
import com.mitavio.booster.di.component.ActivityModule;
import com.mitavio.booster.di.component.AppComponent;
import com.mitavio.booster.di.component.MainScreenInjector;
import com.mitavio.booster.di.module.GoogleSignInModule;
import com.mitavio.booster.di.module.PushActionModule;
import com.mitavio.booster.session2.StoredTokenCheck;
import com.mitavio.booster.injection.ProvidersModule;
import com.mitavio.booster.billing.BillingManager;
import com.mitavio.booster.billing.FeatureGate;
import com.mitavio.booster.presentation.application.MainApplication;
import com.mitavio.booster.presentation.main.adapter.TabItem;
import com.mitavio.booster.presentation.main.adapter.TabsPagerAdapter;
import com.mitavio.booster.presentation.main.fragments.dashboard.DashboardFragment;
import com.mitavio.booster.presentation.main.fragments.tips.TipsFragment;
import com.mitavio.booster.presentation.main.receivers.BuyDiscardReceiver;
import com.mitavio.booster.presentation.main.receivers.CardActionListener;
import com.mitavio.booster.presentation.main.receivers.CardClickListener;
import com.mitavio.booster.presentation.main.receivers.CardClickReceiver;
import com.mitavio.booster.presentation.offers.SpecialOffersActivity;
import com.mitavio.booster.presentation.offers.SpecialOffersPresenter;
import com.mitavio.booster.presentation.offers.appInviteOffer.InviteResultReceiver;
import com.mitavio.booster.services.BoardServiceImpl;
import com.mitavio.booster.session.NewSessionStore;
import com.mitavio.booster.session.SessionTracker;
import com.mitavio.booster.storage.AppPreferences;
import com.mitavio.booster.util.AttributionInitializer;
import com.mitavio.booster.util.BatchUserAttributes;
import com.mitavio.booster.util.PackageHelper;
import com.mitavio.booster.util.PreInstallChecker;
import com.mitavio.booster.util.RemoteConfigValues;
import com.mitavio.booster.util.StoreLauncher;
import com.crashlytics.android.Crashlytics;
import com.google.android.gms.appinvite.AppInviteInvitation;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.lordavio.analytics.Analytics;
import com.lordavio.activity.PresenterActivity;
import com.lordavio.board.service.BoardService;
import com.lordavio.maxwell.framework.catalog.CatalogEventReceiver;
import com.lordavio.mvp.presenter.Presenter;
import com.lordavio.maxwell.framework.catalog.presentation.CatalogActivity;

import java.util.ArrayList;
import java.util.List;

public class MainActivity
    extends PresenterActivity
    implements
    Provider,
    CardClickListener,
    CardActionListener,
    MainPresenter.MainView,
    SpecialOffersPresenter.OffersView,
    GoogleApiClient.OnConnectionFailedListener {

  /**
   * Request codes that let onActivityResult tell the special offers, invite and Google sign-in
   * flows apart.
   */
  private static final int PROMO_RESULT_CODE = 1001;
  private static final int INVITE_RESULT_CODE = 1002;
  private static final int GSIGN_RESULT_CODE = 1003;
  /**
   * Built in injectDependencies and returned by both get() and getComponent(), so code that asks
   * this Provider receives the screen's injector.
   */
  private MainScreenInjector activityComponent;
  /**
   * Package-visible so MainActivityMembersInjector can fill them; adsManager receives the
   * NewSessionStore instance.
   */
  MainPresenter presenter;
  PreInstallChecker appInfo;
  AppPreferences preferences;
  NewSessionStore adsManager;
  GoogleApiClient googleApiClient;
  StoredTokenCheck proStatus;

  @BindView(R.id.toolbar) Toolbar toolbar;
  @BindView(R.id.tabLayout) TabLayout tabLayout;
  @BindView(R.id.viewPager) ViewPager viewPager;
  @BindView(R.id.progressContainer) View progressContainer;

  private TabsPagerAdapter pagerAdapter;
  /**
   * Set to null by unregisterCatalogReceiver.
   */
  private CatalogListener catalogReceiver = new CatalogListener();

  /**
   * Both receivers call back into this activity for buy, discard and card-type clicks.
   */
  private BuyDiscardReceiver promoReceiver = new BuyDiscardReceiver(this);
  private CardClickReceiver appReceiver = new CardClickReceiver(this);

  @Override public Object get() {
    return getComponent();
  }

  @Override protected Presenter.View createView() {
    return getView();
  }

  @Override protected Presenter createPresenter() {
    return getPresenter();
  }

  public static Intent createIntent(Context context) {
    return new Intent(context, MainActivity.class);
  }

  /**
   * Parses the endpoint and appends the segment as one encoded path segment; sendInvite uses it to
   * build the deep link.
   */
  private Uri buildUri(String endpoint, String segment) {
    return Uri.withAppendedPath(Uri.parse(endpoint), segment);
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Injection must come first, because runOemAdsCheck, presenter.navigateBack and the preference
    // reads below all use injected fields.
    injectDependencies();
    initViews();
    initServices();

    // Both session singletons are initialised with the application object on every creation of
    // this screen.
    NewSessionStore.getInstance().init(((MainApplication) getApplication()));
    SessionTracker.getInstance().init(((MainApplication) getApplication()));
    BoardService.scheduleRequest(this, BoardServiceImpl.class, Durations.twoDays,
        Durations.sixHours);

    runOemAdsCheck();

    presenter.navigateBack();

    boolean isTipsNotificationEnable = preferences.isTipsNotificationEnabled();
    boolean isUpdateNotificationEnable = preferences.isOtherNotificationsEnabled();
    // Copies the two notification preferences and whether WhatsApp is installed into Batch user
    // attributes each time the screen is created.
    BatchUserAttributes.setPushOptins(isTipsNotificationEnable, isUpdateNotificationEnable);

    boolean hasWhatsAppInstalled = PackageHelper.isWhatsappInstalled(getApplicationContext());
    BatchUserAttributes.setBooleanAttribute("has_whatsapp_installed", hasWhatsAppInstalled);

    // Registered on the activity rather than through LocalBroadcastManager, so it receives catalog
    // broadcasts until unregisterCatalogReceiver removes it.
    registerReceiver(catalogReceiver, CatalogEventReceiver.createIntentFilter());
  }

  @Override protected void onResume() {
    super.onResume();

    // LocalBroadcastManager delivers only broadcasts sent inside this app, and onPause removes
    // both receivers, so card and offer clicks are handled only while the screen is in front.
    LocalBroadcastManager
        .getInstance(this)
        .registerReceiver(promoReceiver, BuyDiscardReceiver.createIntentFilter());

    LocalBroadcastManager
        .getInstance(this)
        .registerReceiver(appReceiver, CardClickReceiver.createIntentFilter());
  }

  @Override protected void onPause() {
    super.onPause();
    LocalBroadcastManager.getInstance(this).unregisterReceiver(promoReceiver);
    LocalBroadcastManager.getInstance(this).unregisterReceiver(appReceiver);
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {

    // A result without data is dropped completely: super, the presenter, billing and the invite
    // broadcast never see it.
    if (data == null) {
      return;
    }

    super.onActivityResult(requestCode, resultCode, data);
    // The presenter receives every result but acts only on the special offers request with
    // RESULT_OK.
    presenter.onOfferResult(requestCode == PROMO_RESULT_CODE, resultCode == RESULT_OK);
    // Billing is given every request code and result.
    BillingManager.getInstance().handleActivityResult(requestCode, resultCode, data);

    // The invite outcome and its invitation ids are sent as a local broadcast built by
    // InviteResultReceiver.
    if (requestCode == INVITE_RESULT_CODE) {
      Intent intent = InviteResultReceiver.createIntent(resultCode == RESULT_OK,
          AppInviteInvitation.getInvitationIds(resultCode, data));
      LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }
  }

  @Override protected void onNewIntent(Intent intent) {
    // Batch sees the new intent before the superclass handles it.
    Batch.onNewIntent(this, intent);
    super.onNewIntent(intent);
  }

  @Override public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.activity_main_menu, menu);
    // Must come after inflate, since both helpers edit the toolbar's freshly inflated menu: one
    // removes the special offer item for pro users, the other sets the first item's icon.
    hideProItems();
    updateMenuIcon();

    return super.onCreateOptionsMenu(menu);
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    boolean result;

    // Each known item is handed to the presenter, which opens the screen and logs analytics. Any
    // other id goes to the superclass.
    switch (item.getItemId()) {
      case R.id.action_catalog:
        presenter.onCatalogClicked();
        result = true;
        break;
      case R.id.action_special_offer:
        presenter.onSpecialOfferClicked();
        result = true;
        break;
      case R.id.action_settings:
        presenter.onPreferencesClicked();
        result = true;
        break;
      case R.id.action_rate:
        presenter.onRateClicked();
        result = true;
        break;
      case R.id.action_feedback:
        presenter.onFeedbackClicked();
        result = true;
        break;
      case R.id.action_share:
        presenter.onShareClicked();
        result = true;
        break;
      case R.id.action_help:
        presenter.onHelpClicked();
        result = true;
        break;
      default:
        result = super.onOptionsItemSelected(item);
        break;
    }

    return result;
  }

  @Override public boolean onMenuOpened(int featureId, Menu menu) {
    // 8 is the action bar feature flag
    if ((featureId & 8) == 8 && menu != null) {
      presenter.trackSettingsShown();
    }
    return super.onMenuOpened(featureId, menu);
  }

  protected MainPresenter getPresenter() {
    return presenter;
  }

  protected MainPresenter.MainView getView() {
    return this;
  }

  @Override public void openCatalog() {
    Analytics.trackEvent(this, "cross_promotion", "maxwell_view_show");
    // Marking the catalog page as activated makes updateMenuIcon switch from ic_maxwell_red_badge
    // to ic_maxwell.
    preferences.setFirstCatalogPageActivation(true);
    updateMenuIcon();
    startActivity(CatalogActivity.createIntent(getApplicationContext(), null));
  }

  @Override public void openSpecialOffers() {
    // Started for a result with PROMO_RESULT_CODE, so onActivityResult can tell the presenter
    // whether the offer was paid.
    startActivityForResult(
        SpecialOffersActivity.createIntent(getApplicationContext(), false, false),
        PROMO_RESULT_CODE);
  }

  @Override public void openSettings() {
    startActivity(new Intent(this, SettingsActivity.class));
  }

  @Override public void openRateApp() {
    StoreLauncher.launch(this, getPackageName());
  }

  @Override public void openFeedback() {
    // Opens a mail app with the target from R.string.email_feedback. When no app can handle it,
    // the exception is only logged, and only if Fabric is initialised.
    try {
      Intent intent = new Intent(Intent.ACTION_SENDTO);
      intent.setData(Uri.parse(getString(R.string.email_feedback)));
      startActivity(intent);
    } catch (final ActivityNotFoundException exception) {
      if (io.fabric.sdk.android.Fabric.isInitialized()) {
        Crashlytics.logException(exception);
      }
    }
  }

  @Override public void shareApp() {
    // Sends plain text through a chooser, so the user picks the target app every time.
    Intent intent = new Intent(android.content.Intent.ACTION_SEND);
    intent.setType("text/plain");
    intent.putExtra(android.content.Intent.EXTRA_TEXT,
        getResources().getText(R.string.share_message));
    startActivity(
        Intent.createChooser(intent, getResources().getText(R.string.share_title)));
  }

  @Override public void openHelp() {
    startActivity(new Intent(this, HelpActivity.class));
  }

  public void addFirstJunkCard() {
    // Pager position 0 is the dashboard, as set up in createTabs. If that item is not a
    // DashboardFragment, the call does nothing. CardRules calls this when the first memory card
    // gives way to the first junk card.
    Fragment fragment = pagerAdapter.getItem(0);
    if (fragment instanceof DashboardFragment) {
      ((DashboardFragment) fragment).addFirstJunkCard();
    }
  }

  public void showDashboardCard(int type) {
    Fragment fragment = pagerAdapter.getItem(0);
    if (fragment instanceof DashboardFragment) {
      ((DashboardFragment) fragment).addActionCard(type);
    }
  }

  public void setLastSeenTime(long size) {
    // Stores the argument as the last WhatsApp files size; getLastSeenTime reads back the same
    // preference.
    preferences.setLastWhatsAppFilesSize(size);
  }

  public long getLastSeenTime() {
    return preferences.getLastWhatsAppFilesSize();
  }

  @Override public void unregisterCatalogReceiver() {
    // Called from MainPresenter.onDestroy; after it the field holds null.
    unregisterReceiver(catalogReceiver);
    catalogReceiver = null;
  }

  @Override public void refreshDashboard() {
    // Like the other dashboard hooks, this does nothing when position 0 is not a
    // DashboardFragment.
    final Fragment fragment = pagerAdapter.getItem(0);
    if (fragment instanceof DashboardFragment) {
      ((DashboardFragment) fragment).reloadCards();
    }
  }

  @Override public void updateDashboardCards() {
    final Fragment fragment = pagerAdapter.getItem(0);
    if (fragment instanceof DashboardFragment) {
      ((DashboardFragment) fragment).notifyDataChanged();
    }
  }

  @Override public void refreshTips() {
    // Tips sit at pager position 1.
    final Fragment fragment = pagerAdapter.getItem(1);
    if (fragment instanceof TipsFragment) {
      ((TipsFragment) fragment).refresh2();
    }
  }

  @Override public void trackEvent(String category, String action) {
    Analytics.trackEvent(getApplicationContext(), category, action);
  }

  @Override public void removeSpecialOfferItem() {
    toolbar.getMenu().removeItem(R.id.action_special_offer);
  }

  @Override public void sendInvite(String id) {
    String emailContent = RemoteConfigValues.getInviteEmailContent();
    String inviteSegment = RemoteConfigValues.getInviteSegment();

    // The deep link is the id parsed as a base URI with the remote-config invite segment appended.
    Uri deepLink = buildUri(id, inviteSegment);
    AppInviteInvitation.IntentBuilder builder =
        new AppInviteInvitation
            .IntentBuilder(getString(R.string.app_invitation_title))
            .setMessage(getString(R.string.app_invitation_message))
            .setDeepLink(deepLink);

    // The email subject and HTML body are set only when remote config returns non-null, non-empty
    // content.
    if (emailContent != null && !emailContent.isEmpty()) {
      builder.setEmailSubject(getString(R.string.app_invitation_message))
          .setEmailHtmlContent(emailContent);
    }

    Intent intent = builder.build();

    startActivityForResult(intent, INVITE_RESULT_CODE);
  }

  @Override public void startGoogleSignIn() {
    // Uses the injected GoogleApiClient. The result returns with GSIGN_RESULT_CODE, and
    // onActivityResult passes it to the presenter and billing, as it does for every result.
    Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(googleApiClient);
    startActivityForResult(signInIntent, GSIGN_RESULT_CODE);
  }

  /********************************************
      Private
  ********************************************/

  private AppComponent getAppComponent() {
    return ((MainApplication) getApplication()).getAppComponent();
  }

  private void initViews() {
    // setContentView must run before ButterKnife.bind, which looks the views up. The pager also
    // needs its adapter before setupWithViewPager creates tabs from it.
    setContentView(R.layout.activity_main);
    ButterKnife.bind(this);
    setupActionBar();
    setupViewPager();
    setupTabLayout();
  }

  private void setupActionBar() {
    setSupportActionBar(toolbar);
  }

  private void setupViewPager() {
    List<TabItem> tabs = createTabs();
    pagerAdapter = new TabsPagerAdapter(getSupportFragmentManager());
    pagerAdapter.setTabs(tabs);
    viewPager.setAdapter(pagerAdapter);
    // The page-change listener gets the same tab list the adapter uses, so positions match.
    viewPager.addOnPageChangeListener(new TabChangeListener(getApplicationContext(), tabs));
  }

  private void setupTabLayout() {
    tabLayout.setupWithViewPager(viewPager);
  }

  private List<TabItem> createTabs() {
    // This order fixes the pager positions: 0 is the dashboard and 1 is tips. The getItem(0)
    // and getItem(1) calls rely on it.
    List<TabItem> tabs = new ArrayList<>();
    tabs.add(
        new TabItem(getString(R.string.main_title_dashboard), DashboardFragment.class, null));
    tabs.add(new TabItem(getString(R.string.main_title_tips), TipsFragment.class, null));

    return tabs;
  }

  private void injectDependencies() {
    // Builds the screen component from the application component with the push, Google sign-in and
    // activity modules, passing this activity twice to GoogleSignInModule. It then fills this
    // activity's injected fields.
    activityComponent = getAppComponent().createInjectionComponent(
        new ProvidersModule()).mainScreenInjector(new PushActionModule(),
        new GoogleSignInModule(this, this),
        new ActivityModule(this));

    activityComponent.injectMainActivity(this);
  }

  private void initServices() {
    AttributionInitializer.initAttribution(this);
  }

  private void runOemAdsCheck() {
    checkOemAds();
  }

  private void updateMenuIcon() {
    // Sets the icon on the first item of the inflated menu, so the menu must already exist. That
    // is why openCatalog can call this only after onCreateOptionsMenu has run.
    toolbar.getMenu()
        .getItem(0)
        .setIcon(preferences.isFirstCatalogPageActivated() ? R.drawable.ic_maxwell
            : R.drawable.ic_maxwell_red_badge);
  }

  @Override
  public void onConnectionFailed(ConnectionResult connectionResult) {

  }

  @Override
  public void hideProItems() {
    // The special offer item is removed when either FeatureGate or the stored token check reports
    // pro.
    if (FeatureGate.isProUnlocked(this, preferences) || proStatus.isValid()) {
       removeSpecialOfferItem();
    }
  }

  private void checkOemAds() {
    // Tracked only when the app is pre-installed and was not installed recently.
    if (appInfo.isPreInstalled() && !appInfo.isInstalledRecently()) {
      trackEvent("appsflyer", "OemAdsEnabled");
    }
  }

  @Override public void onBuyClicked() {
    // The purchase result comes back through onActivityResult to BillingManager.
    BillingManager.getInstance().launchPurchase(this, "com.mitavio.booster.billing.pro");
  }

  @Override public void onDiscardClicked() {
    // Turns the pro purchase preference off, then notifies the dashboard so its cards reflect the
    // change.
    preferences.setProPurchaseEnabled(false);
    updateDashboardCards();
  }

  @Override public void onCardTypeClicked(int type) {
    // Passes false with the clicked type to NewSessionStore.setNewSession; CardRules queries the
    // same store through isNewSession.
    adsManager.setNewSession(false, type);
  }

  public MainScreenInjector getComponent() {
    return activityComponent;
  }

  @Override public void showProgress(boolean active) {
    // GONE rather than INVISIBLE, so the hidden container takes no layout space.
    progressContainer.setVisibility(active ? View.VISIBLE : View.GONE);
  }

  /**
   * Turns catalog callbacks into cross_promotion analytics events, sending the opened app's
   * package as "appId".
   */
  private class CatalogListener extends CatalogEventReceiver {
    @Override
    public void onAppOpened(String packageName) {
      android.support.v4.util.ArrayMap<String, Object> arrayMap = new android.support.v4.util.ArrayMap<>();
      arrayMap.put("appId", packageName);
      Analytics.trackEventWithParams(MainActivity.this, "cross_promotion", "maxwell_app_open",
          arrayMap);
    }

    @Override public void onViewBack() {
      Analytics.trackEvent(MainActivity.this, "cross_promotion", "maxwell_view_back");
    }
  }
}
