/*
 * Runs one cleaning pass at a time that produces a score. startCleaning hands ScoreUseCase
 * parameters to a UseCaseRunner built from the score use case and a scheduler. A running flag
 * blocks further starts until the subscriber sees completion or an error. The cleaner passes
 * itself as the scan listener only when progress is requested.
 */
package com.mitavio.booster.domain.cleaner;

import android.content.Context;
import android.os.Bundle;

import com.mitavio.booster.domain.stats.ScoreUseCase;
import com.mitavio.booster.domain.usecase.UseCaseRunner;
import com.mitavio.booster.domain.usecase.UseCaseSubscriber;
import com.mitavio.booster.junk.scan.ScanListener;
import com.lordavio.rx.scheduling.CallScheduler;

public class JunkCleaner implements ScanListener {

    /**
     * True from an accepted start until the subscriber's onCompleted or onError resets it; calls
     * made while it is true are ignored.
     */
    protected boolean running = false;
    private final Context context;
    protected UseCaseRunner cleanTask;

    public JunkCleaner(Context context, ScoreUseCase scoreUseCase, CallScheduler scheduler) {
        this.context = context;
        this.cleanTask = new UseCaseRunner()
                .setMapper(scoreUseCase)
                .setUseCase(scheduler);
    }

    public void startCleaning(boolean showProgress, boolean notifyScore) {
        if (!running) {
            running = true;
            // When showProgress is false the listener argument is null, so scan callbacks do not
            // reach this object.
            cleanTask.execute(
                    new ScoreUseCase.ScoreParams(context, notifyScore, showProgress ? this : null),
                    new UseCaseSubscriber<ScoreUseCase.Score>() {
                        @Override
                        public void onCompleted() {
                            // The flag is reset on completion or on error.
                            running = false;
                            super.onCompleted();
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Without this reset, a failed run would leave running true and block
                            // every later startCleaning call.
                            running = false;
                            super.onError(e);
                        }
                    });
        }
    }

    @Override
    public void accept(Bundle data) {

    }
}
