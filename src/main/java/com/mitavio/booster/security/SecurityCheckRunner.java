/*
 * Runs device checks in order and returns the first passing check's name, or null. createChecks
 * puts a keyguard check before one installed-package check per resource string. With postEvents
 * set, start and result events go on the default EventBus around the run.
 */
package com.mitavio.booster.security;

import android.content.Context;

import de.greenrobot.event.EventBus;

import com.mitavio.booster.R;
import com.mitavio.booster.security.result.CheckResult;
import com.mitavio.booster.security.result.CheckStartedEvent;

import java.util.ArrayList;
import java.util.List;

public class SecurityCheckRunner {

    public static String runChecks(Context context, boolean postEvents) {
        return runChecksWithDelay(context, postEvents, 0L);
    }

    public static String runChecksWithDelay(Context context, boolean postEvents, long delay) {
        if (postEvents) {
            EventBus.getDefault().post(new CheckStartedEvent());
        }

        SecurityCheck[] checks = createChecks(context);

        boolean result = false;
        String checkName = null;

        // Integer split: 1000 ms over 3 checks sleeps 333 ms after each, and a delay below the
        // check count gives 0 and no sleep. The keyguard check keeps the count above zero.
        long checkDelay = delay / checks.length;

        for (int i = 0, checksLength = checks.length; i < checksLength && !result; i++) {
            result |= checks[i].check(context);
            if (result) {
                checkName = checks[i].getName();
            }

            if (checkDelay != 0) {
                try {
                    Thread.sleep(checkDelay);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    break;
                }
            }
        }

        if (postEvents) {
            EventBus.getDefault().post(new CheckResult(result, checkName));
        }

        return checkName;

    }

    protected static SecurityCheck[] createChecks(Context context) {
        List<SecurityCheck> checkList = new ArrayList<>();
        checkList.add(new KeyguardCheck());
        for (String app : context.getResources().getStringArray(R.array.security_checks)) {
            checkList.add(new AppInstalledCheck(app));
        }

        return checkList.toArray(new SecurityCheck[checkList.size()]);
    }

}
