/*
 * Operations a bound client can call on the junk service: two status checks on the current task
 * and two getters for stored results.
 */
package com.mitavio.booster.core.junk;

import com.mitavio.booster.core.junk.analyze.AnalyzeTask;
import com.mitavio.booster.core.junk.clean.JunkCleanTask;

/**
 * The exposed API for the {@link JunkService}.
 */
public interface JunkServiceApi {

    boolean isAnalyzing();

    boolean isCleaning();

    AnalyzeTask.Result getCachedAnalyzeResult();

    JunkCleanTask.CleanResult getCachedCleanResult();

}
