/*
 * Shows the rate-this-app prompt and handles three buttons; each one records an analytics event
 * and closes the screen. onCreate injects the preferences before building the view, so
 * raterPreferences is set by the time a click handler runs. Not now and five stars store that the
 * prompt should not show again, while feedback leaves that flag untouched.
 */
package com.mitavio.booster.presentation.rater;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mitavio.booster.R;
import com.mitavio.booster.rater.AppRaterPreferences;
import com.mitavio.booster.di.component.AppComponent;
import com.mitavio.booster.presentation.application.MainApplication;
import com.mitavio.booster.util.StoreLauncher;
import com.crashlytics.android.Crashlytics;
import com.lordavio.analytics.Analytics;

import io.fabric.sdk.android.Fabric;

public class AppRaterDialogActivity extends AppCompatActivity {

    AppRaterPreferences raterPreferences;

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    public static Intent createIntent(@NonNull Context context) {
        Intent intent = new Intent(context, AppRaterDialogActivity.class);

        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        injectDependencies();
        setUpView();

        Analytics.trackEvent(getApplicationContext(), "appratr", "appratr_view_show");
    }

    @OnClick(R.id.btnNotNow)
    protected void onClickNotNow() {
        raterPreferences.setDontShowAgain(true);
        raterPreferences.save();

        Analytics.trackEvent(getApplicationContext(), "appratr", "appratr_view_notnow");

        finish();
    }

    @OnClick(R.id.btnFeedback)
    protected void onClickFeedback() {
        try {
            Intent intent = new Intent(Intent.ACTION_SENDTO);
            // The recipient URI comes from the email_feedback string. If no app handles
            // ACTION_SENDTO, the catch below only logs the failure, and the screen still closes.
            intent.setData(Uri.parse(getString(R.string.email_feedback)));
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No app can handle the feedback intent; report it to Crashlytics
            if (Fabric.isInitialized()) {
                Crashlytics.logException(e);
            }
        }

        Analytics.trackEvent(getApplicationContext(), "appratr", "appratr_view_feedback");

        finish();
    }

    @OnClick(R.id.btnFiveStars)
    protected void onClickFiveStars() {
        raterPreferences.setDontShowAgain(true);
        raterPreferences.save();

        Analytics.trackEvent(getApplicationContext(), "appratr", "appratr_view_rate");

        // The do-not-show flag is saved before the store is opened for this app's own package, so
        // it stays set even if the user never rates.
        StoreLauncher.launch(this, getPackageName());

        finish();
    }

    private void injectDependencies() {
        getComponent()
                .getAppRaterComponent()
                .inject(this);
    }

    private void setUpView() {
        // setContentView has to come before ButterKnife.bind, because binding looks up tvTitle in
        // the inflated layout.
        setContentView(R.layout.activity_app_rater);
        ButterKnife.bind(this);

        String title = getString(R.string.app_rater_title, getString(R.string.app_name));
        tvTitle.setText(title);
    }

    protected AppComponent getComponent() {
        // The cast assumes the Application is MainApplication; any other Application class makes
        // it throw ClassCastException.
        return ((MainApplication) getApplication()).getAppComponent();
    }
}
