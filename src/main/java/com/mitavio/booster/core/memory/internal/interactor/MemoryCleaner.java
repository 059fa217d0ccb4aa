/*
 * Kills the background processes of every running app from the source and reports how much
 * available memory rose, along with app and service counts. Available memory is read once before
 * and once after the kills, and the first reading is zipped with the app list. During the loop an
 * optional listener gets a Bundle per app with the progress fraction and the package name. The
 * shared EventBus gets the same two-step progress sequence that FreedMemoryCalculator posts.
 */
package com.mitavio.booster.core.memory.internal.interactor;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Bundle;

import com.mitavio.booster.core.memory.internal.source.RunningAppsSource;
import com.mitavio.booster.core.memory.internal.event.ProgressEvent;
import com.mitavio.booster.core.memory.internal.model.RunningApp;
import com.mitavio.booster.eventbus.EventBus;
import com.mitavio.booster.junk.scan.ScanListener;
import com.lordavio.rx.func.ObservableFactory;
import com.lordavio.util.app.DeviceUtils;

import rx.functions.Action0;
import rx.functions.Func2;
import rx.Observable;

import java.util.List;

public class MemoryCleaner implements ObservableFactory<MemoryCleaner.CleanParams> {

    private final Context context;
    private final RunningAppsSource runningAppsSource;
    private final ActivityManager activityManager;
    private final EventBus<ProgressEvent> progressSubject;

    public MemoryCleaner(Context context, RunningAppsSource runningAppsSource, ActivityManager activityManager, EventBus<ProgressEvent> progressSubject) {
        this.context = context;
        this.runningAppsSource = runningAppsSource;
        this.activityManager = activityManager;
        this.progressSubject = progressSubject;
    }

    @Override
    public Observable<MemoryCleaner.CleanResult> toObservable(final CleanParams params) {
        // Observable.just evaluates its argument at once, so memoryBefore is taken when
        // toObservable is called, not when the result is subscribed.
        return Observable.zip(
                Observable.just(DeviceUtils.getAvailableMemoryBytes(context)),
                runningAppsSource.getRunningApps(),
                new Func2<Long, List<RunningApp>, MemoryCleaner.CleanResult>() {
                    @Override
                    public MemoryCleaner.CleanResult call(Long memoryBefore, List<RunningApp> runningApps) {
                        // For 4 apps weight is 0.25, so the listener sees percentage 0, 0.25, 0.5
                        // and 0.75 in turn; the value is sent before it is increased and never
                        // reaches 1. An empty list gives an infinite weight that is never used.
                        float weight = 1.0f / runningApps.size();
                        float percentage = 0;
                        int appCount = 0;
                        int serviceCount = 0;
                        boolean half = false;
                        int middle = runningApps.size() / 2;

                        for (int i = 0; i < runningApps.size(); i++) {

                            RunningApp runningApp = runningApps.get(i);
                            // The Bundle is sent before the kill, so display_text names the app
                            // about to be killed.
                            if (params.listener != null) {
                                Bundle bundle = new Bundle();
                                bundle.putFloat("percentage", percentage);
                                bundle.putString("display_text", runningApp.getPackageName());
                                params.listener.accept(bundle);
                            }
                            // The counts below go up whatever this call achieves, so they count
                            // kill attempts by type rather than confirmed kills.
                            activityManager.killBackgroundProcesses(runningApp.getPackageName());
                            if (runningApp.isService()) {
                                serviceCount++;
                            } else {
                                appCount++;
                            }
                            // Halfway through, step 0 is done and step 1 starts
                            if (i >= middle && !half) {
                                // Unlike FreedMemoryCalculator, this check runs after the kill, so
                                // with 4 apps the midpoint events follow the third kill (i = 2).
                                progressSubject.post(new ProgressEvent(0,true));
                                progressSubject.post(new ProgressEvent(1, false));
                                half = true;
                            }
                            percentage += weight;
                        }

                        // Clamped at zero so that a drop in available memory during the clean
                        // counts as nothing freed.
                        long freedBytes = Math.max(0L, DeviceUtils.getAvailableMemoryBytes(context) - memoryBefore);
                        // True only for an empty list, where nothing is killed, both counts stay 0
                        // and the progress sequence is still completed.
                        if(!half){
                            progressSubject.post(new ProgressEvent(0,true));
                            progressSubject.post(new ProgressEvent(1, false));
                        }
                        progressSubject.post(new ProgressEvent(1,true));
                        return new MemoryCleaner.CleanResult(freedBytes, appCount, serviceCount);
                    }
                }
        ).doOnSubscribe(new Action0() {
            @Override
            public void call() {
                // Step 0 with finished=false. Above, the events (0,true), (1,false) and (1,true)
                // follow in that order.
                progressSubject.post(new ProgressEvent(0, false));
            }
        });
    }

        /**
         * The app and service counts are split by RunningApp.isService(). freedBytes is never
         * negative.
         */
        public static class CleanResult {

            private final long freedBytes;
            private final int killedAppCount;
            private final int killedServiceCount;

            public CleanResult(long freedBytes, int killedAppCount, int killedServiceCount) {
                this.freedBytes = freedBytes;
                this.killedAppCount = killedAppCount;
                this.killedServiceCount = killedServiceCount;
            }

            public long getFreedBytes() {
                return freedBytes;
            }

            public int getKilledAppCount() {
                return killedAppCount;
            }

            public int getKilledServiceCount() {
                return killedServiceCount;
            }
        }

        /**
         * listener may be null, in which case no per-app Bundles are sent.
         */
        public static class CleanParams {

            private final ScanListener listener;

            public CleanParams(ScanListener listener) {
                this.listener = listener;
            }
        }

        }
