/*
 * Settings screen built from the preferences XML. After its activity is created it gets
 * AppPreferences (injected, or built directly), sets which preferences are enabled, shows or hides
 * the sticky notification, fills in the version title and gates the execution-mode list. While
 * resumed it listens to shared-preference changes and reacts by key: execution mode, sticky
 * notification on/off and type, and the two push opt-ins. After every change it sends the whole
 * preference map as JSON to analytics.
 */
package com.mitavio.booster.presentation.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.preference.ListPreference;
import android.support.v7.preference.Preference;
import android.support.v7.preference.PreferenceFragmentCompat;
import android.support.v7.preference.PreferenceManager;

import com.mitavio.booster.R;
import com.mitavio.booster.billing.FeatureGate;
import com.mitavio.booster.di.ComponentProvider;
import com.mitavio.booster.di.component.BaseFragmentInjector;
import com.mitavio.booster.monitor.StickyNotificationService;
import com.mitavio.booster.presentation.offers.SpecialOffersActivity;
import com.mitavio.booster.storage.AppPreferences;
import com.mitavio.booster.util.BatchUserAttributes;
import com.mitavio.booster.util.PushNotificationSettings;
import com.google.gson.Gson;
import com.lordavio.analytics.Analytics;

/**
 * PreferenceFragment for displaying the app's settings.
 */
public class SettingsFragment extends PreferenceFragmentCompat implements SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * Set by injectDependencies, either injected or built directly from the context.
     */
    protected AppPreferences appPreferences;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The preferences are loaded here, which is why onCreatePreferences is empty.
        addPreferencesFromResource(R.xml.preferences);
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        // onCreate does the trick.
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // This must run before the mode listener is installed, because the listener reads
        // appPreferences.
        injectDependencies();

        SharedPreferences sharedPreferences;
        // These are the default shared preferences, the same file the preference screen writes to.
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getActivity());

        updateExecutionRateState(sharedPreferences);
        updateStickyNotification(sharedPreferences);
        updateVersionTitle(getActivity());

        setupExecutionModeListener();
    }

    protected void injectDependencies() {
        BaseFragmentInjector baseFragmentInjector = getComponent(BaseFragmentInjector.class);
        // With no host component, a plain AppPreferences is built instead.
        if(baseFragmentInjector != null)
            baseFragmentInjector.inject(this);
        else
            appPreferences = new AppPreferences(getContext());
    }

    private void setupExecutionModeListener() {
        ((ListPreference)findPreference("pref_execution_mode_key2")).setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                // The auto-management unlock check uses the current appPreferences.
                boolean blocked = !FeatureGate.isAutoManagementUnlocked(getContext(), appPreferences);

                // Choosing "0" while locked opens the offers screen, finishes the activity and
                // returns false, so the value is not saved. Any other value is accepted.
                if (getActivity() != null && blocked && newValue instanceof String && newValue.equals("0")) {
                    startActivity(SpecialOffersActivity.createIntent(getContext(), false, false));
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                    return false;
                }

                return true;
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The listener is registered only while resumed, so changes made while paused are not
        // handled here.
        getPreferenceManager().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onPause() {
        getPreferenceManager().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
        super.onPause();
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        if (key.equals("pref_execution_mode_key2")) {
            syncExecutionMode(sharedPreferences);
            updateExecutionRateState(sharedPreferences);
            // The sticky notification is refreshed after every mode change.
            StickyNotificationService.show(getActivity());
        } else if (key.equals("pref_activate_sticky_notification_key")) {
            updateStickyNotification(sharedPreferences);
        } else if (key.equals("pref_sticky_notification_type")) {
            StickyNotificationService.show(getContext());
            try {
                // A missing value defaults to "1", which is reported as simple. A non-numeric
                // value throws here, and only the analytics and attribute updates are skipped.
                int monitorChoice = Integer.parseInt(sharedPreferences.getString(key, String.valueOf(1))); // advanced: 0, simple: otherwise, as StickyNotification shows them
                android.support.v4.util.ArrayMap<String,Object> params = new android.support.v4.util.ArrayMap<>();
                params.put("type", monitorChoice == 0 ? "advanced" : "simple");
                Analytics.trackEventWithParams(getContext(), "sticky_bar", "change_type", params);
                BatchUserAttributes.setAttribute("system_monitor_mode", monitorChoice == 0 ? "advanced" : "simple");
            } catch (NumberFormatException nfe) {
                // Do nothing
            }
        } else if (key.equals("pref_notification_tips")) {
            handleTipsPreference(sharedPreferences);
        } else if (key.equals("pref_notification_others")) {
            handleOthersPreference(sharedPreferences);
        }

        // This runs for every key, including ones with no branch above.
        trackSettingsChange(sharedPreferences);
    }

    private void trackSettingsChange(SharedPreferences sharedPreferences) {
        android.support.v4.util.ArrayMap<String, Object> params = new android.support.v4.util.ArrayMap<>();
        // The whole preference map goes to Gson as JSON, not just the changed key.
        params.put("settings", serializePreferences(sharedPreferences));

        Analytics.trackEventWithParams(getContext(), "settings", "change", params);
    }

    private String serializePreferences(SharedPreferences prefs) {
        Gson gson = new Gson();
        return gson.toJson(prefs.getAll());
    }

    private void syncExecutionMode(SharedPreferences sharedPreferences) {
        ListPreference listPreference = (ListPreference) findPreference("pref_execution_mode_key2");

        // The default "1" matches the one used in updateExecutionRateState.
        String executionMode = sharedPreferences.getString("pref_execution_mode_key2", "1");
        // Keep the list preference in line with the stored value
        if (! executionMode.equals(listPreference.getValue())) {
            // The list is updated only when it differs from the stored value, for example after
            // the value was changed somewhere other than this list.
            listPreference.setValue(executionMode);
        }
    }

    private void updateStickyNotification(SharedPreferences sharedPreferences) {
        boolean activateStickyNotification = sharedPreferences.getBoolean("pref_activate_sticky_notification_key", true);
        ListPreference stickyNotificationTypeSwitcher = (ListPreference) findPreference("pref_sticky_notification_type");

        // The attribute is sent only when the switch state differs from the type list's current
        // enabled state, so repeated calls with the same value don't resend it.
        if (activateStickyNotification != stickyNotificationTypeSwitcher.isEnabled()) {
            BatchUserAttributes.setBooleanAttribute("enabled_system_monitor", activateStickyNotification);
        }

        // The type list is usable only while the sticky notification is on, which defaults to
        // true.
        stickyNotificationTypeSwitcher.setEnabled(activateStickyNotification);

        if (activateStickyNotification) {
            StickyNotificationService.show(getContext());
        } else {
            StickyNotificationService.hide(getContext());
        }
    }

    void updateExecutionRateState(SharedPreferences sharedPreferences) {
        Preference executionRatePreference = findPreference("pref_execution_rate_key");
        if (executionRatePreference == null) {
            // If the preference is missing from the screen, nothing changes.
            return;
        }

        String executionMode = sharedPreferences.getString("pref_execution_mode_key2", "1");
        // Mode "2" disables the rate setting; any other mode, including the default "1", enables
        // it.
        if (executionMode.equals("2")) {
            executionRatePreference.setEnabled(false);
        } else {
            executionRatePreference.setEnabled(true);
        }
    }

    /**
     * Adds or removes the given tag in the "push_optins" attribute.
     */
    private void setPushOptin(boolean enable, String tag) {
        if (enable) {
            BatchUserAttributes.addTag("push_optins", tag);
        } else {
            BatchUserAttributes.removeTag("push_optins", tag);
        }
    }

    private void handleTipsPreference(SharedPreferences sharedPreferences) {
        // Defaults to on; it maps to the "tips" opt-in tag.
        boolean checked = sharedPreferences.getBoolean("pref_notification_tips", true);

        setPushOptin(checked, "tips");

        PushNotificationSettings pushNotificationSettings = new PushNotificationSettings(checked);
        pushNotificationSettings.applyNotificationsType();
    }

    private void handleOthersPreference(SharedPreferences sharedPreferences) {
        // Defaults to on; it maps to the "marketing" opt-in tag.
        boolean checked = sharedPreferences.getBoolean("pref_notification_others", true);

        setPushOptin(checked, "marketing");

        PushNotificationSettings pushNotificationSettings = new PushNotificationSettings(checked);
        pushNotificationSettings.applyNotificationsType();
    }

    private void updateVersionTitle(Context context) {
        Preference versionPreference =  findPreference("pref_version_key");
        String version = getAppVersion(context);

        versionPreference.setTitle(context.getString(R.string.pref_version_value, version));
    }

    private String getAppVersion(Context context) {
        String version;
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            version = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // If the package can't be found, a placeholder string is used as the version.
            version = context.getString(R.string.pref_version_unknown);
        }
        return version;
    }

    protected <C> C getComponent(Class<C> componentType) {
        Context context = getContext();
        // Returns null when the fragment has no context or the context is not a ComponentProvider.
        // The cast throws if the component is not of the requested type.
        return context != null && context instanceof ComponentProvider
                ? componentType.cast(((ComponentProvider) context).get())
                : null;
    }
}
