/*
 * Wraps a ScanListener and maps each step's progress into that step's slice of the overall range
 * as percentage * scale + offset; e.g. offset 0.75 and scale 0.25 turn 0.5 into 0.875.
 */
package com.mitavio.booster.domain.junkclean;

import android.os.Bundle;

import com.mitavio.booster.junk.scan.ScanListener;

class ScaledProgressListener implements ScanListener {

    private final ScanListener listener;
    private final float offset;
    private final float scale;

    ScaledProgressListener(ScanListener listener, float offset, float scale) {
        this.listener = listener;
        this.offset = offset;
        this.scale = scale;
    }

    @Override public void accept(Bundle progress) {
        float currentProgress = progress.getFloat("percentage") * scale + offset;
        // A new Bundle carries only these two keys and leaves the incoming one untouched.
        Bundle result = new Bundle();
        result.putFloat("percentage", currentProgress);
        result.putString("display_text", progress.getString("display_text"));
        listener.accept(result);
    }
}
