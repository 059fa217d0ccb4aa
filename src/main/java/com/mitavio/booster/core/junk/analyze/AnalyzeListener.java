package com.mitavio.booster.core.junk.analyze;

import com.mitavio.booster.junk.scan.ScanListener;

/**
 * Represents a listener to receive information in the different stages that a {@link AnalyzeTask}
 * performs.
 */
public interface AnalyzeListener extends ScanListener {

    /**
     * The task has started.
     */
    void onStart();

    /**
     * The task is completed.
     *
     * @param junkFactor the performance factor of the device based on the junk found
     * @param junkSize the size of the junk data to clean
     */
    void onComplete(float junkFactor, long junkSize);
}
