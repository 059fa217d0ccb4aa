/*
 * Turns a disk snapshot into a score from 5 to 100: it asks DiskSpaceUseCase for byte figures,
 * combines internal and external storage when both are present, computes and clamps the score,
 * then publishes it to the sticky notification and as a sticky UsageSample event before returning
 * it. When notify is set the junk cache is cleared first.
 */
package com.mitavio.booster.domain.stats;

import android.content.Context;
import android.os.Bundle;

import dagger.Lazy;
import com.mitavio.booster.util.BatchUserAttributes;
import com.mitavio.booster.domain.cache.JunkCache;
import com.mitavio.booster.usage.sample.UsageSample;
import com.mitavio.booster.junk.scan.ScanListener;
import com.mitavio.booster.monitor.StickyNotificationService;
import com.lordavio.rx.func.ObservableFactory;

import rx.Observable;
import rx.functions.Func1;

public class ScoreUseCase implements ObservableFactory<ScoreUseCase.ScoreParams> {

    private final DiskSpaceUseCase diskSpaceUseCase;
    /**
     * Lazy, so the JunkCache is only created when a notify request first needs it.
     */
    private final Lazy<JunkCache> notifierProvider;

    public ScoreUseCase(DiskSpaceUseCase diskSpaceUseCase, Lazy<JunkCache> notifierProvider) {
        this.diskSpaceUseCase = diskSpaceUseCase;
        this.notifierProvider = notifierProvider;
    }

    @Override
    public Observable<Score> toObservable(final ScoreParams params) {
        // Runs when the observable is built, not on subscription, so the cache is cleared even if
        // nothing ever subscribes.
        if(params.notify) notifierProvider.get().clearAll();
        return diskSpaceUseCase
                .toObservable(new DiskSpaceUseCase.DiskSpaceParams(params.context, params.cleaner))
                .map(new Func1<Bundle, Score>() {
                    @Override
                    public Score call(Bundle bundle) {
                        return toScore(bundle);
                    }

                    public Score toScore(Bundle bundle) {
                        long totalInternalSpace = bundle.getLong("total_internal_space");
                        long freeInternalSpace = bundle.getLong("free_internal_space");
                        long junkInternalSpace = bundle.getLong("junk_internal_space");
                        float newScore;
                        if(bundle.containsKey("junk_external_space")) {
                            long totalExternalSpace = bundle.getLong("total_external_space");
                            long freeExternalSpace = bundle.getLong("free_external_space");
                            long junkExternalSpace = bundle.getLong("junk_external_space");
                            long total = totalInternalSpace + totalExternalSpace;
                            long free = freeInternalSpace + freeExternalSpace;
                            long junk = junkInternalSpace + junkExternalSpace;
                            newScore = computeScore(total, free, junk);
                            // Folds external junk into the reported size, so the Score, the
                            // notification and the event all carry the combined junk.
                            junkInternalSpace += junkExternalSpace;
                            // Bytes to whole MiB by integer division, e.g. 5,368,709,120 gives
                            // 5120; this attribute is set only when external storage is counted.
                            BatchUserAttributes.setAttribute("free_disk_space", String.valueOf((free / 1024) / 1024));
                        } else {
                            newScore = computeScore(totalInternalSpace, freeInternalSpace, junkInternalSpace);
                        }


                        // Zero junk over zero used bytes gives NaN; it becomes 0 here and then 5
                        // below.
                        if(Float.isNaN(newScore) || Float.isInfinite(newScore))
                            newScore = 0.0f;
                        // Scores above 95 snap to 100 and those below 5 rise to 5, so the result
                        // is between 5 and 95 or exactly 100.
                        if(newScore > 95.0) newScore = 100.0f;
                        else if(newScore < 5.0) newScore = 5.0f;
                        StickyNotificationService.sendPerformance(params.context, newScore, junkInternalSpace);
                        // postSticky keeps this sample as the latest of its type, so EventBus
                        // subscribers that register later still receive it.
                        de.greenrobot.event.EventBus.getDefault().postSticky(new UsageSample(newScore, junkInternalSpace, params.notify));
                        return new Score(newScore, junkInternalSpace);
                    }
                });
    }

    // The score falls as junk takes a larger share of the used space; the exponent grows with the disk size in MiB.
    private float computeScore(long totalSpace, long freeSpace, long junkSpace) {
        long usedSpace = totalSpace - freeSpace;
        double usedRatio = (double) junkSpace / usedSpace * Math.PI;
        double totalRatio = (totalSpace / 1048576.0);
        // Example: 1024 MiB total with junk at 1% of used space gives cos(0.0157) to the power
        // 1024, about 0.881, so a score near 88.1. Junk equal to used space gives cos(π/2), near
        // 0; more junk than that makes a negative base, and a fractional power of it is NaN.
        return (float) (Math.pow(Math.cos(usedRatio / 2.0), totalRatio) * 100.0);
    }

    public static class ScoreParams {
        private final Context context;
        private final boolean notify;
        private final ScanListener cleaner;

        public ScoreParams(Context context, boolean notify, ScanListener cleaner) {
            this.context = context;
            this.notify = notify;
            this.cleaner = cleaner;
        }
    }

    public static class Score {
        private final float score;
        private final long junkSize;

        public Score(float score, long junkSize) {
            this.score = score;
            this.junkSize = junkSize;
        }

        public float getScore() {
            return score;
        }

        public long getJunkSize() {
            return junkSize;
        }
    }
}
