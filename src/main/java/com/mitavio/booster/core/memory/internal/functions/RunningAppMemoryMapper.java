/*
 * Maps a rated running process to a rated copy that also carries an estimated memory figure, as an
 * RxJava Func1 step. The process's total PSS is queried from ActivityManager, converted to bytes
 * and scaled by a weight that depends on whether the process is a service. The rating is carried
 * over to the new item through RatedItem.withItem.
 */
package com.mitavio.booster.core.memory.internal.functions;

import android.app.ActivityManager;
import android.os.Debug;

import com.mitavio.booster.core.memory.internal.model.RunningApp;
import com.mitavio.booster.core.memory.internal.model.RunningAppWithMemory;
import com.mitavio.booster.junk.ranking.RatedItem;

import rx.functions.Func1;

public class RunningAppMemoryMapper implements Func1 <RatedItem<RunningApp>, RatedItem<RunningAppWithMemory>> {

    private final ActivityManager activityManager;

    public RunningAppMemoryMapper(ActivityManager activityManager) {
        this.activityManager = activityManager;
    }

    @Override
    public RatedItem<RunningAppWithMemory> call(RatedItem<RunningApp> runningAppRatedItem) {
        // getProcessMemoryInfo returns one result per pid passed in, so a single-element array
        // yields exactly one info at index 0.
        int[] pids = new int[]{runningAppRatedItem.getItem().getPid()};
        Debug.MemoryInfo memoryInfoBefore = activityManager.getProcessMemoryInfo(pids)[0];
        // Total PSS is reported in kB; only a weighted share of it is counted
        long memory = (long) (getMemoryWeight(runningAppRatedItem.getItem()) * (memoryInfoBefore.getTotalPss() * 1024L));
        RunningAppWithMemory memoryItem = RunningAppWithMemory.builder()
                .setPid(runningAppRatedItem.getItem().getPid())
                .setService(runningAppRatedItem.getItem().isService())
                .setPackageName(runningAppRatedItem.getItem().getPackageName())
                .setMemory(memory)
                .build();
        return RatedItem.withItem(runningAppRatedItem, memoryItem);
    }

    /**
     * Services count for 0.1 of their PSS and other processes for 0.2. Example: 50,000 kB of PSS
     * is 51,200,000 bytes, so after the float product is truncated to long a non-service reports
     * 10,240,000 and a service 5,120,000.
     */
    private float getMemoryWeight(RunningApp runningApp) {
        return runningApp.isService() ? 0.1f : 0.2f;
    }
}
