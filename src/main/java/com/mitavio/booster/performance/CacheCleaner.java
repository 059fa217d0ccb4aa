/*
 * Requests a platform-wide cache clean and reports it on the EventBus. A start event goes out
 * first. Then freeStorageAndNotify is invoked by reflection with an observer whose callback posts
 * the finished event and marks the newest history record as boosted. The last boost time is saved
 * as soon as the request returns, before that callback arrives. Each of the three caught
 * reflection failures is printed and followed at once by a finished event.
 */
package com.mitavio.booster.performance;

import android.content.Context;
import android.content.pm.IPackageDataObserver;
import android.content.pm.PackageManager;
import android.os.RemoteException;

import com.mitavio.booster.MainApplication;
import com.mitavio.booster.MainApplication_;
import com.mitavio.booster.performance.events.CleanFinishedEvent;
import com.mitavio.booster.performance.events.CleanStartEvent;

import de.greenrobot.event.EventBus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class CacheCleaner {
    /**
     * With a null context or no performance history, only the start event is posted: no clean is
     * requested and no finished event follows.
     */
    public static void doProcess(Context context) {
        EventBus.getDefault().post(new CleanStartEvent());
        MainApplication mainApp = MainApplication_.getInstance();
        final IPerformanceHistory performanceHistory = mainApp.getPerformanceHistory();

        PackageManager pm = null;
        if (context != null)
            pm = context.getPackageManager();

        if (pm != null && performanceHistory != null) {
            try {
                // freeStorageAndNotify is looked up by reflection; when the class lacks it, the
                // exception is logged and the clean is reported as finished.
                final Method freeStorageAndNotify = pm.getClass().getMethod(
                        "freeStorageAndNotify", Long.TYPE, IPackageDataObserver.class);

                if (freeStorageAndNotify != null) {

                    // Asking for Long.MAX_VALUE free bytes makes the platform clear as much cache
                    // as it can. The observer runs later, so the history record it marks is
                    // whichever is newest at that moment.
                    freeStorageAndNotify.invoke(pm, Long.MAX_VALUE, new IPackageDataObserver.Stub() {

                        @Override
                        public void onRemoveCompleted(String packageName, boolean succeeded)
                                throws RemoteException {
                            EventBus.getDefault().post(new CleanFinishedEvent());
                            performanceHistory.setBoostedMark();
                        }
                    });

                    // once the clean has been requested, store last boost time
                    mainApp.setLastBoostTime(System.currentTimeMillis());
                }
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
                EventBus.getDefault().post(new CleanFinishedEvent());
            } catch (InvocationTargetException e) {
                e.printStackTrace();
                EventBus.getDefault().post(new CleanFinishedEvent());
            } catch (IllegalAccessException e) {
                e.printStackTrace();
                EventBus.getDefault().post(new CleanFinishedEvent());
            }
        }
    }
}
