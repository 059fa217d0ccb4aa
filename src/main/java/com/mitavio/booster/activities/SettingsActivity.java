/*
 * Settings screen. The fragment is added only on the first creation, the up arrow closes the
 * screen, and get() gives the fragment an injector built from the application's component. The
 * injector is created on first request and then reused for the rest of this activity's life.
 */
package com.mitavio.booster.activities;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

import com.mitavio.booster.di.ComponentProvider;
import com.mitavio.booster.di.component.BaseFragmentInjector;
import com.mitavio.booster.presentation.application.MainApplication;
import com.mitavio.booster.presentation.settings.SettingsFragment;

/**
 * Hosts the settings screen and hands SettingsFragment its injector through {@link #get()}.
 */
public class SettingsActivity extends AppCompatActivity implements ComponentProvider {

    /**
     * Null until get() is first called.
     */
    private BaseFragmentInjector fragmentInjector;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Null when the theme has no action bar, so the up arrow is then skipped.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // A recreated activity gets its fragment back from the fragment manager.
        if (savedInstanceState == null) {
            // replace into android.R.id.content puts the fragment in the window's content area
            // without a layout file.
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, new SettingsFragment())
                    .commit();
        }
    }

    @Override
    public Object get() {
        // Lazily built, so any number of get() calls during one activity instance share a single
        // injector.
        if (fragmentInjector == null) {
            // Needs the application class to be MainApplication; any other application throws
            // ClassCastException here.
            fragmentInjector = ((MainApplication) getApplication()).getAppComponent().createFragmentInjector();
        }
        return fragmentInjector;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up finishes this activity, returning to whatever started it, instead of navigating
            // to a declared parent.
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
