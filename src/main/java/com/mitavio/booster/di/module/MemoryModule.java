/*
 * Maps memory classes to the interfaces they are injected as. Five methods return their argument
 * unchanged, and provideActivityManager looks up the system service from a Context.
 * MemoryCoreFactory, MemoryTrimmerFactory, MemoryStatsFactory, ActivityManagerFactory,
 * MemoryReaderFactory and MemoryWriterFactory each call one of these methods per get().
 */
package com.mitavio.booster.di.module;

import android.app.ActivityManager;
import android.content.Context;

import com.mitavio.booster.core.base.TaskFactory;
import com.mitavio.booster.core.memory.MemoryTaskRouter;
import com.mitavio.booster.core.memory.analyze.AnalyzeBroadcaster;
import com.mitavio.booster.core.memory.analyze.AnalyzeListener;
import com.mitavio.booster.core.memory.clean.CleanBroadcaster;
import com.mitavio.booster.core.memory.clean.CleanListener;
import com.mitavio.booster.core.memory.internal.stats.MemoryStatsProvider;
import com.mitavio.booster.core.memory.internal.stats.MemoryStatsSource;
import com.mitavio.booster.core.memory.internal.trimmer.MemoryTrimmerProvider;
import com.mitavio.booster.core.memory.internal.trimmer.MemoryTrimmerSource;

public class MemoryModule {

    TaskFactory bindMemoryCore(MemoryTaskRouter memoryCore) {
        return memoryCore;
    }

    MemoryTrimmerSource bindMemoryTrimmer(MemoryTrimmerProvider memoryTrimmer) {
        return memoryTrimmer;
    }

    MemoryStatsSource bindMemoryStats(MemoryStatsProvider memoryStats) {
        return memoryStats;
    }

    /**
     * The cast assumes getSystemService returns an ActivityManager for ACTIVITY_SERVICE. A null
     * result flows back to ActivityManagerFactory, which throws NullPointerException.
     */
    ActivityManager provideActivityManager(Context context) {
        return (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
    }

    AnalyzeListener bindAnalyzeListener(AnalyzeBroadcaster analyzeBroadcaster) {
        return analyzeBroadcaster;
    }

    CleanListener bindCleanListener(CleanBroadcaster cleanBroadcaster) {
        return cleanBroadcaster;
    }
}
