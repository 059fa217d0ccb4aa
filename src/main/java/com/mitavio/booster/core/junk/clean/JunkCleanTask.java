/*
 * Runs one junk clean and reports how much storage it freed. execute measures free bytes on the
 * data partition, notifies the optional listener and hands the scan to a UseCaseRunner. On
 * completion the gain in free space is sent to the listener and saved in JunkCleanResultStore, and
 * the analyze cache and sticky notification are set to 100 and 0. The Builder collects the
 * required dependencies plus the optional listener and event tracking flag.
 */
package com.mitavio.booster.core.junk.clean;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;

import com.mitavio.booster.core.base.Task2;
import com.mitavio.booster.core.junk.analyze.AnalyzeResultCache;
import com.mitavio.booster.core.junk.analyze.AnalyzeTask;
import com.mitavio.booster.domain.junkclean.JunkScanUseCase;
import com.mitavio.booster.domain.usecase.UseCaseRunner;
import com.mitavio.booster.domain.usecase.UseCaseSubscriber;
import com.mitavio.booster.monitor.StickyNotificationService;
import com.lordavio.analytics.Analytics;
import com.lordavio.rx.scheduling.CallScheduler;

public class JunkCleanTask extends Task2 {

  private final JunkScanUseCase cleaner;
  private final AnalyzeResultCache progressRelay;
  private final JunkCleanResultStore resultStore;

  private final CallScheduler analytics;
  private final boolean trackEvents;

  private final JunkCleanListener listener;

  private JunkCleanTask(Builder builder) {
    super(builder.context, builder.source);
    analytics = builder.analytics;
    cleaner = builder.cleaner;
    progressRelay = builder.progressRelay;
    resultStore = builder.resultStore;

    listener = builder.listener;
    trackEvents = builder.trackEvents;
  }

  @Override public void execute() {
    // Read before any cleaning, so the difference after it approximates the bytes freed.
    final long availableBefore = getAvailableBytes();

    // running is true for the whole run and is set back to false on completion or error.
    running.set(true);

    if (listener != null) listener.onStart();

    if (trackEvents) {
      Analytics.trackEvent(getContext(), "batch", "cleaned_junk");
      Analytics.trackEvent(getContext(), "firebase", "clean_junkfiles");
    }

    // cleaner is set as the mapper and the analytics scheduler as the use case; the listener also
    // travels in ScanArgs for the scan to use.
    new UseCaseRunner().setMapper(cleaner).setUseCase(analytics)
        .execute(new JunkScanUseCase.ScanArgs(getContext(), listener), new UseCaseSubscriber<Boolean>() {
          @Override public void onCompleted() {
            super.onCompleted();
            long availableAfter = getAvailableBytes();
            // max keeps the size non-negative when free space fell instead of rising. For example,
            // 500 MB before and 480 MB after reports 0 MB.
            long recoveredSize = Math.max(0, availableAfter - availableBefore);

            if (listener != null) {
              Bundle data = new Bundle();
              data.putLong("com.mitavio.booster.receivers.extras.COMPLETE_DATA", recoveredSize);
              listener.onComplete(data);
            }

            // running is cleared before the stores are written, so a caller polling it can see the
            // task stopped just ahead of the saved result.
            running.set(false);
            resultStore.saveResult(new CleanResult(recoveredSize));
            // The analyze cache and the sticky notification get the same pair, 100 and 0.
            progressRelay.saveResult(new AnalyzeTask.Result(100, 0));
            StickyNotificationService.sendPerformance(getContext(), 100, 0);
          }

          @Override public void onError(Throwable e) {
            // Failure still sends onComplete, with 0 recovered, so listeners see an end either
            // way; nothing is saved, and the stores keep their earlier values.
            super.onError(e);

            if (listener != null) {
              Bundle data = new Bundle();
              data.putLong("com.mitavio.booster.receivers.extras.COMPLETE_DATA", 0);
              listener.onComplete(data);
            }

            running.set(false);
          }
        });
  }

  // Free bytes on the data partition
  private long getAvailableBytes() {
    long availableBytes;
    final StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
    // The long getters need API 18. Older releases use the int getters, cast to long before
    // multiplying, so 4096-byte blocks times 1,000,000 blocks gives 4,096,000,000 without
    // overflowing int.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
      availableBytes = stat.getBlockSizeLong() * stat.getAvailableBlocksLong();
    } else {
      availableBytes = (long) stat.getBlockSize() * (long) stat.getAvailableBlocks();
    }

    return availableBytes;
  }

  public final static class CleanResult {
    private final long recoveredSize;

    public CleanResult(long recoveredSize) {
      this.recoveredSize = recoveredSize;
    }

    public long getRecoveredSize() {
      return recoveredSize;
    }
  }

  /**
   * context, source, analytics and cleaner are required; the listener stays null and trackEvents
   * stays false unless set. Each Builder creates its own AnalyzeResultCache and
   * JunkCleanResultStore from the context.
   */
  public static class Builder {

    private final Context context;

    private final String source;
    private final CallScheduler analytics;
    private final JunkScanUseCase cleaner;
    private final AnalyzeResultCache progressRelay;
    private final JunkCleanResultStore resultStore;

    private JunkCleanListener listener;
    private boolean trackEvents;

    public Builder(Context context, String source, CallScheduler analytics, JunkScanUseCase cleaner) {
      this.context = context;
      this.source = source;
      this.analytics = analytics;
      this.cleaner = cleaner;
      this.progressRelay = new AnalyzeResultCache(context);
      this.resultStore = new JunkCleanResultStore(context);
    }

    public Builder setListener(JunkCleanListener listener) {
      this.listener = listener;
      return this;
    }

    public Builder setTrackEvents(boolean trackEvents) {
      this.trackEvents = trackEvents;
      return this;
    }

    public JunkCleanTask build() {
      return new JunkCleanTask(this);
    }
  }
}
