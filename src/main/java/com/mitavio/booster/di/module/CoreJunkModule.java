/*
 * Gives three core junk classes their interface types. Each method returns its argument unchanged,
 * typed as TaskFactory, AnalyzeListener or JunkCleanListener. No instances are built here, so
 * object lifetime is decided by whoever supplies the arguments.
 */
package com.mitavio.booster.di.module;

import com.mitavio.booster.core.junk.JunkTaskFactory;
import com.mitavio.booster.core.junk.analyze.AnalyzeBroadcaster;
import com.mitavio.booster.core.junk.analyze.AnalyzeListener;
import com.mitavio.booster.core.junk.clean.JunkCleanBroadcaster;
import com.mitavio.booster.core.junk.clean.JunkCleanListener;
import com.mitavio.booster.core.base.TaskFactory;

public class CoreJunkModule {

    TaskFactory bindTaskFactory(JunkTaskFactory taskFactory) {
        return taskFactory;
    }

    AnalyzeListener bindAnalyzeListener(AnalyzeBroadcaster coreItemAnalyzeListener) {
        return coreItemAnalyzeListener;
    }

    JunkCleanListener bindJunkCleanListener(JunkCleanBroadcaster junkCleanListener) {
        return junkCleanListener;
    }
}
