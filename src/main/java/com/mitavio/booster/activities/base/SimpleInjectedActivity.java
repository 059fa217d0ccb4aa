/*
 * Gives activities the same injection and analytics lifecycle as BaseInjectedActivity, but without
 * the toolbar helper. onCreate builds an activity component from the application's AppComponent,
 * keeps it in component and injects this activity. onStart starts the analytics trackers and
 * onStop stops them.
 */
package com.mitavio.booster.activities.base;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import dagger.Lazy;
import com.mitavio.booster.di.component.ActivityInjector;
import com.mitavio.booster.di.component.AppComponent;
import com.mitavio.booster.di.module.ActivityModule;
import com.mitavio.booster.presentation.application.MainApplication;
import com.mitavio.booster.storage.AppPreferences;
import com.lordavio.analytics.Analytics;

@SuppressLint("Registered")
public class SimpleInjectedActivity extends AppCompatActivity {

    /**
     * Lazy, so preferences are obtained only when a subclass first calls get.
     */
    protected Lazy<AppPreferences> storage;

    protected ActivityInjector component;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so subclass code that follows its own super call already sees
        // storage and component set.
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

    protected AppComponent getComponent() {
        // The cast throws ClassCastException if the application is not a MainApplication.
        return ((MainApplication) getApplication()).getAppComponent();
    }
}
