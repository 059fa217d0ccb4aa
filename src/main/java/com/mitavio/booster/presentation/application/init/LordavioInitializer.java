/*
 * Builds a TestModeConfig from MainApplication's AppComponent. It takes the LoadSettingsUseCase
 * and AppPreferences from the component and adds four conditions to a builder created with
 * setEnabled(false): product type, storage, foreground and settings. build() is called for its
 * effect, and its return value is not stored here.
 */
package com.mitavio.booster.presentation.application.init;

import android.app.Application;

import com.mitavio.booster.di.component.AppComponent;
import com.mitavio.booster.domain.settings.LoadSettingsUseCase;
import com.mitavio.booster.presentation.application.MainApplication;
import com.mitavio.booster.presentation.application.condition.ForegroundCondition;
import com.mitavio.booster.presentation.application.condition.ProductTypeCondition;
import com.mitavio.booster.presentation.application.condition.SettingsCondition;
import com.mitavio.booster.presentation.application.condition.StorageCondition;
import com.mitavio.booster.storage.AppPreferences;
import com.lordavio.ads.TestModeConfig;

class LordavioInitializer implements InitTask {

    @Override
    public void initialize(Application application) {
        // The cast requires a MainApplication, because only it exposes getAppComponent; any other
        // Application throws ClassCastException here.
        MainApplication mainApplication = (MainApplication) application;

        AppComponent component = mainApplication.getAppComponent();

        LoadSettingsUseCase eventTracker = component.getEventTracker();
        AppPreferences appPreferences = component.getInstalledAppStorage();

        TestModeConfig.TestModeConfigBuilder builder = new TestModeConfig.TestModeConfigBuilder()
                .setEnabled(false);

        // ProductTypeCondition, StorageCondition and SettingsCondition each take a trailing false
        // argument, and ForegroundCondition takes none.
        builder.addCondition(new ProductTypeCondition(eventTracker, false));
        builder.addCondition(new StorageCondition(application.getApplicationContext(), appPreferences, false));
        builder.addCondition(new ForegroundCondition());
        builder.addCondition((new SettingsCondition(component, false)));

        builder.build();
    }
}
