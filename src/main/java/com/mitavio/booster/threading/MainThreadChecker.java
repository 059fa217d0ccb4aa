package com.mitavio.booster.threading;

import android.os.Looper;

import com.lordavio.rx.scheduling.RuntimeChecker;

/**
 * Android {@link RuntimeChecker} implementation so we make sure that operations should be executed in the background.
 *
 */
public class MainThreadChecker implements RuntimeChecker {

    @Override
    public boolean isSuitable() {
        // True only off the main thread. Threads without a Looper also qualify.
        return Looper.myLooper() != Looper.getMainLooper();
    }
}
