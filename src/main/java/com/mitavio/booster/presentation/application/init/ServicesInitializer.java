/*
 * SupportService and UsageTrackService each start their checks through a static helper that is
 * given the application. SpecialOffersStateService is started directly instead.
 */
package com.mitavio.booster.presentation.application.init;

import android.app.Application;
import android.content.Intent;

import com.mitavio.booster.presentation.offers.SpecialOffersStateService;
import com.mitavio.booster.services.SupportService;
import com.mitavio.booster.services.UsageTrackService;

/**
 * Starts the scheduled checks of the support, usage tracking and special offers state services.
 */
class ServicesInitializer implements InitTask {

    @Override
    public void initialize(Application application) {
        SupportService.startScheduleChecker(application);
        UsageTrackService.startScheduleCheck(application);
        // An explicit Intent names the service class, and its action string is the only request
        // data it carries.
        application.startService(new Intent(application, SpecialOffersStateService.class)
                .setAction("com.mitavio.booster.offers.services.action.INITIALIZE_ALARM"));
    }
}
