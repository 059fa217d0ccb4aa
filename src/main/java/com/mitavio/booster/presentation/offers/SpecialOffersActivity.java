/*
 * Hosts the special offers screen. It injects its presenter and Google API client, binds its
 * views, and shows whatever offer list the presenter passes to showOffers. Billing, app invite
 * (request 6001) and Google sign-in (request 6002) results come back through onActivityResult and
 * are rebroadcast locally to the receiver registered between onResume and onPause. Purchase
 * results arrive over EventBus while the activity is started. A completed pro purchase or an
 * unlocked referral marks the activity result as OK, and back navigation goes to MainActivity or
 * finishes, depending on the backToMain extra.
 */
package com.mitavio.booster.presentation.offers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mitavio.booster.R;
import com.mitavio.booster.billing.BillingManager;
import com.mitavio.booster.billing.event.PurchaseResult;
import com.mitavio.booster.injection.ProvidersModule;
import com.mitavio.booster.di.Provider;
import com.mitavio.booster.di.component.AppComponent;
import com.mitavio.booster.di.component.SpecialOffersActivityInjector;
import com.mitavio.booster.di.module.GoogleSignInModule;
import com.mitavio.booster.presentation.application.MainApplication;
import com.mitavio.booster.presentation.main.MainActivity;
import com.mitavio.booster.presentation.offers.appInviteOffer.InviteResultReceiver;
import com.mitavio.booster.presentation.offers.appInviteOffer.SignInResultReceiver;
import com.mitavio.booster.presentation.offers.ui.SpacingItemDecoration;
import com.mitavio.booster.util.RemoteConfigValues;
import com.google.android.gms.appinvite.AppInviteInvitation;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.lordavio.analytics.Analytics;
import com.lordavio.mvp.presenter.Presenter;
import com.lordavio.rx.scheduling.CallScheduler;
import com.lordavio.activity.PresenterActivity;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * Serves as the view for both presenter interfaces and as the Provider that hands out its
 * injection component.
 */
public class SpecialOffersActivity extends PresenterActivity
        implements Provider, OfferActionListener, SpecialOffersPresenter.OffersView,
        SpecialOffersPresenter.OffersActivityView, GoogleApiClient.OnConnectionFailedListener {

    /**
     * Set by SpecialOffersActivityMembersInjector during injectDependencies, so it is null until
     * onCreate has run that step.
     */
    SpecialOffersPresenter presenter;

    CallScheduler executor;

    /**
     * Needed by startGoogleSignIn to build the sign-in intent.
     */
    GoogleApiClient googleApiClient;

    @BindView(R.id.coordinator_layout)
    CoordinatorLayout coordinatorLayout;

    @BindView(R.id.progressContainer)
    View progressContainer;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Kept so that get() can hand the same component to other objects; null before onCreate.
     */
    private SpecialOffersActivityInjector activityComponent;

    /**
     * Created along with the activity, but registered only while the activity is resumed.
     */
    private InviteBroadcastReceiver receiver = new InviteBroadcastReceiver(this);

    /**
     * Both factory hooks go through overridable accessors, so a subclass can supply its own view
     * or presenter.
     */
    @Override
    protected Presenter.View createView() {
        return getActivityView();
    }

    @Override
    protected Presenter createPresenter() {
        return getPresenter();
    }

    /**
     * isAppInviteDeepLink later switches on auto invite in the app-invite card, and backToMain
     * decides where back navigation goes.
     */
    public static Intent createIntent(Context callingContext, boolean isAppInviteDeepLink, boolean backToMain) {
        Intent intent = new Intent(callingContext, SpecialOffersActivity.class);
        intent.putExtra("isAppInviteDeepLink", isAppInviteDeepLink);
        intent.putExtra("backToMain", backToMain);

        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_special_offer);
        injectDependencies();
        // ButterKnife binding looks views up in the content set above, so initViews must run after
        // setContentView.
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onPause, so invite and sign-in broadcasts are only received while the screen
        // is in the foreground.
        registerInviteReceiver();
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to the billing manager first, whatever its request code.
        BillingManager.getInstance().handleActivityResult(requestCode, resultCode, data);

        // 6001: app invite result, 6002: Google sign-in result
        if (requestCode == 6001) {
            // Turns the invite result into a local broadcast that carries a success flag and the
            // invitation ids.
            Intent inviteResultIntent = InviteResultReceiver.createIntent(
                    resultCode == Activity.RESULT_OK,
                    AppInviteInvitation.getInvitationIds(resultCode, data)
            );

            LocalBroadcastManager.getInstance(this).sendBroadcast(inviteResultIntent);
        } else if (requestCode == 6002) {
            // When data is null, the broadcast carries null extras rather than failing.
            Intent signInResultReceiver = SignInResultReceiver.createIntent(
                    data != null ? data.getExtras() : null);

            LocalBroadcastManager.getInstance(this).sendBroadcast(signInResultReceiver);

        }
    }

    @Override protected void onPause() {
        super.onPause();
        unregisterInviteReceiver();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registering here and unregistering in onStop means onEvent only sees purchase results
        // while the activity is visible.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        switch (item.getItemId()) {
            case android.R.id.home:
                // The up button logs the back event and then navigates; onBackPressed does the
                // same two steps in the opposite order.
                presenter.onBackClicked();
                goBack();
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    private void goBack() {
        // With backToMain set, MainActivity is started without this activity finishing itself;
        // otherwise the activity just finishes.
        if (getIntent().getBooleanExtra("backToMain", false)) {
            startActivity(MainActivity.createIntent(this));
        } else {
            finish();
        }
    }

    protected SpecialOffersPresenter getPresenter() {
        return presenter;
    }

    protected SpecialOffersPresenter.OffersActivityView getActivityView() {
        return this;
    }

    @Override
    public void shareText(String category, String action) {
        // Records an analytics event under the given category and action; nothing is sent to other
        // apps.
        Analytics.trackEvent(getApplicationContext(), category, action);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        goBack();
        presenter.onBackClicked();
    }

    @Override
    public void launchProPurchase() {
        // The purchase result comes back through onActivityResult to BillingManager, and as a
        // PurchaseResult event to onEvent.
        BillingManager.getInstance().launchPurchase(this, "com.mitavio.booster.billing.pro");
    }

    @Override
    public void showOffers(List<Integer> offers) {
        // Auto invite is on only when the launching intent carried isAppInviteDeepLink set to
        // true; a missing intent or extra means false.
        if (getIntent() != null) {
            recyclerView.setAdapter(new OffersAdapter(offers,
                    getIntent().getBooleanExtra("isAppInviteDeepLink", false)));
        } else {
            recyclerView.setAdapter(new OffersAdapter(offers, false));
        }
    }

    @Override
    public void showProgress(boolean show) {
        // GONE rather than INVISIBLE, so the hidden container takes up no layout space.
        progressContainer.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void sendInvite(String referral) {
        // The segment from remote config is appended to the referral URI to form the invite's deep
        // link.
        String emailContent = RemoteConfigValues.getInviteEmailContent();
        String inviteSegment = RemoteConfigValues.getInviteSegment();

        AppInviteInvitation.IntentBuilder builder = new AppInviteInvitation.IntentBuilder(getString(R.string.app_invitation_title))
                .setMessage(getString(R.string.app_invitation_message))
                .setDeepLink(buildDeepLink(referral, inviteSegment));

        // A custom email subject and HTML body are added only when remote config supplies
        // non-empty content.
        if (emailContent != null && !emailContent.isEmpty()) {
            builder.setEmailSubject(getString(R.string.app_invitation_message))
                    .setEmailHtmlContent(emailContent);
        }

        // 6001 sends the result to the invite branch of onActivityResult.
        startActivityForResult(builder.build(), 6001);
    }

    @Override
    public void startGoogleSignIn() {
        // 6002 sends the result to the sign-in branch of onActivityResult.
        startActivityForResult(Auth.GoogleSignInApi.getSignInIntent(googleApiClient),
                6002);
    }

    @Override
    public void showReferralUnlocked() {
        Snackbar.make(coordinatorLayout, R.string.app_invite_referral_unlock, Snackbar.LENGTH_INDEFINITE)
                .show();
        // Lets the caller see through the activity result that the referral was unlocked.
        setResult(RESULT_OK);
    }

    @Override
    public void onUpgradeClicked() {
        presenter.onProButtonClicked();
    }

    /**
     * EventBus calls this for each PurchaseResult. It ignores the event's contents and only checks
     * whether the pro product now counts as purchased.
     */
    public void onEvent(PurchaseResult purchaseResult) {
        if (BillingManager.getInstance().getProduct("com.mitavio.booster.billing.pro").isPurchased()) {
            setResult(RESULT_OK);
        }
    }

    private AppComponent getApplicationComponent() {
        return ((MainApplication) getApplication()).getAppComponent();
    }

    private void initViews() {
        ButterKnife.bind(this);
        setupToolbar();
        setupRecyclerView();
    }

    private void injectDependencies() {
        // Builds the activity-scoped component from the app component, with a sign-in module that
        // receives this activity in both arguments, then fills the injected fields.
        activityComponent = getApplicationComponent().createInjectionComponent(new ProvidersModule())
                .specialOffersActivityInjector(new GoogleSignInModule(this, this));
        activityComponent.inject(this);
    }

    private void setupToolbar() {
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        // The action bar can be null, so the title and up button are set only when it exists.
        if (actionBar != null) {
            actionBar.setTitle(getString(R.string.offers));
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
        }
    }

    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(layoutManager);
        // The same margin_regular value is passed for both spacing arguments.
        recyclerView.addItemDecoration(new SpacingItemDecoration(
                getResources().getDimensionPixelOffset(R.dimen.margin_regular),
                getResources().getDimensionPixelOffset(R.dimen.margin_regular)));
    }

    private void registerInviteReceiver() {
        LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(receiver,
                InviteBroadcastReceiver.createFilter());
    }

    private void unregisterInviteReceiver() {
        // Must use the same manager and receiver instance that registerInviteReceiver used.
        LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(receiver);
    }

    public SpecialOffersActivityInjector getActivityComponent() {
        return activityComponent;
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }

    private Uri buildDeepLink(String from, String segment) {
        // The segment is added after the referral URI's existing path as one more piece of path.
        return Uri.withAppendedPath(Uri.parse(from), segment);
    }

    /**
     * Hands out the activity component, which is null before onCreate.
     */
    @Override public Object get() {
        return getActivityComponent();
    }
}
