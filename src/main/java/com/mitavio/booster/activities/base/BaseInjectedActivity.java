/*
 * Base activity that injects its own dependencies in onCreate and wraps its visible lifetime with
 * analytics tracking. It asks the application's AppComponent for an activity component, keeps that
 * component for subclasses and lets it inject this activity. onStart starts the analytics trackers
 * and onStop stops them.
 */
package com.mitavio.booster.activities.base;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

import dagger.Lazy;
import com.mitavio.booster.di.component.ActivityInjector;
import com.mitavio.booster.di.component.AppComponent;
import com.mitavio.booster.di.module.ActivityModule;
import com.mitavio.booster.presentation.application.MainApplication;
import com.mitavio.booster.storage.AppPreferences;
import com.lordavio.analytics.Analytics;

@SuppressLint("Registered")
public class BaseInjectedActivity extends AppCompatActivity {

    /**
     * Lazy, so preferences are obtained only on the first get call.
     */
    protected Lazy<AppPreferences> storage;

    protected ActivityInjector component;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so subclasses have storage and component ready once this call
        // returns.
        injectComponent();
    }

    @Override
    protected void onStart() {
        super.onStart();
        Analytics.startTrackers(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        Analytics.stopTrackers(this);
    }

    private void injectComponent() {
        component = getComponent().createActivityComponent(new ActivityModule(this));
        component.inject(this);
    }

    public void setupToolbar(Toolbar toolbar) {
        // Any Throwable from setSupportActionBar is swallowed, and the activity keeps running
        // without that action bar.
        try {
            setSupportActionBar(toolbar);
        } catch (Throwable t) {
            // Failing to set the action bar is ignored
        }
    }

    protected AppComponent getComponent() {
        // Assumes the application object is a MainApplication; otherwise the cast throws
        // ClassCastException.
        return ((MainApplication) getApplication()).getAppComponent();
    }
}
