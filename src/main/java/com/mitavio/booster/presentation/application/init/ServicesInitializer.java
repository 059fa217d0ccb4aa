package com.mitavio.booster.presentation.application.init;

import android.app.Application;

import com.mitavio.booster.services.SupportService;
import com.mitavio.booster.services.UsageTrackService;

/**
 * Starts the scheduled checks of the support and usage tracking services.
 */
class ServicesInitializer implements InitTask {

    @Override
    public void initialize(Application application) {
        SupportService.startScheduleChecker(application);
        UsageTrackService.startScheduleCheck(application);
    }
}
