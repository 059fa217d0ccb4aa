/*
 * Builds this activity's dependencies from the launching intent's data URI, then asks Google App
 * Invites for a pending invitation. The URI's scheme, host and path segments go into a
 * StorageModule, and a deep-link subcomponent injects the presenter and the Google API client from
 * it. Injection runs in onCreate before the client is used. On each resume the presenter runs
 * whatever action its provider yields and then closes the screen, so the activity finishes on its
 * first resume.
 */
package com.mitavio.booster.presentation.deepLink;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.mitavio.booster.di.component.AppComponent;
import com.mitavio.booster.di.module.GoogleApiModule;
import com.mitavio.booster.di.module.StorageModule;
import com.mitavio.booster.presentation.application.MainApplication;
import com.google.android.gms.appinvite.AppInvite;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.lordavio.activity.PresenterActivity;

import java.util.List;

public class DeepLinkActivity extends PresenterActivity implements DeepLinkPresenter.DeepLinkView, GoogleApiClient.OnConnectionFailedListener {
    /**
     * Set by DeepLinkMembersInjector inside handleDeepLink and returned by createPresenter.
     */
    DeepLinkPresenter presenter;
    GoogleApiClient apiClient;

    @Override protected DeepLinkPresenter.DeepLinkView createView() {
        return this;
    }

    @Override protected DeepLinkPresenter createPresenter() {
        return presenter;
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before getInvitation, because apiClient is only set by this injection.
        handleDeepLink();

        // The last argument asks the invitation API to launch the invitation's deep link itself.
        AppInvite.AppInviteApi.getInvitation(apiClient, this, true);
    }

    @Override protected void onResume() {
        super.onResume();
        presenter.resume();
    }

    private void handleDeepLink() {
        Uri uri = null;
        Intent intent = getIntent();
        if (intent != null) {
            uri = intent.getData();
        }
        // With no intent or no data URI, the scheme, host and segments all stay null and are
        // passed to StorageModule as nulls.
        String scheme = uri != null ? uri.getScheme() : null;
        String host = uri != null ? uri.getHost() : null;
        List<String> segments = uri != null ? uri.getPathSegments() : null;

        AppComponent appComponent = getAppComponent();
        // This activity is passed to both GoogleApiModule arguments; it is also the
        // connection-failure listener, whose callback ignores failures.
        appComponent.createDeepLinkSubcomponent(
            new StorageModule(this, scheme, host, segments, appComponent.getInstalledAppStorage()),
            new GoogleApiModule(this, this)
        ).inject(this);
    }

    private AppComponent getAppComponent() {
        MainApplication app = (MainApplication) getApplication();
        return app.getAppComponent();
    }

    /**
     * Called by the presenter at the end of every resume.
     */
    @Override public void close() {
        finish();
    }

    @Override public void onConnectionFailed(ConnectionResult connectionResult) {
        // Nothing to do
    }
}
