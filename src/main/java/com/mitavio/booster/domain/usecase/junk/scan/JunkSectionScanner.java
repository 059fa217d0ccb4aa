/*
 * Produces the item stream for one junk section, choosing between a live scan through JunkTaskSet
 * and a replay of items saved in JunkCache when the last live scan of that type ended under ten
 * minutes ago. Live results are saved back through ScanResultCollector on completion, and both
 * paths post start and end JunkProgressEvents on the event bus.
 */
package com.mitavio.booster.domain.usecase.junk.scan;

import com.mitavio.booster.Durations;
import com.mitavio.booster.domain.cache.JunkCache;
import com.mitavio.booster.domain.junkprogress.JunkProgressEvent;
import com.mitavio.booster.domain.junkprogress.JunkStep;
import com.mitavio.booster.eventbus.EventBus;
import com.mitavio.booster.junk.JunkTaskSet;
import com.mitavio.booster.junk.scan.ScanListener;
import com.mitavio.booster.junk.functions.IndexedItemsFunction;
import com.mitavio.booster.junk.functions.SizedProgressBundleAction;
import com.mitavio.booster.junk.items.JunkItem;
import com.mitavio.booster.junk.ranking.RatedItem;
import com.mitavio.booster.storage.AppPreferences;

import rx.Observable;
import rx.functions.Action0;

public class JunkSectionScanner {

  private final JunkTaskSet junkService;
  private final JunkCache scanHistory;
  private final AppPreferences storage;
  private final EventBus<JunkProgressEvent> progressSubject;

  public JunkSectionScanner(JunkTaskSet junkService, JunkCache scanHistory,
      AppPreferences storage, EventBus<JunkProgressEvent> progressSubject) {
    this.junkService = junkService;
    this.scanHistory = scanHistory;
    this.storage = storage;
    this.progressSubject = progressSubject;
  }

  public Observable<RatedItem<JunkItem>> scanSection(JunkStep step, ScanListener listener) {
    // The recency check, and on the cached path loadItems, run now, when the section stream is
    // built, not at subscription.
    return isRecentlyScanned(step.getType()) ? scanCached(step.getType(), listener)
        : scanByType(step.getType(), listener);
  }

  /**
   * The section counts as recent when the time since its stored timestamp is below
   * Durations.tenMinutes. A stored time later than now also counts as recent.
   */
  private boolean isRecentlyScanned(int type) {
    boolean recent = false;
    long ts = scanHistory.loadLong(type);
    long elapsed = System.currentTimeMillis() - ts;
    if (elapsed < Durations.tenMinutes) recent = true;
    return recent;
  }

  private Observable<RatedItem<JunkItem>> scanByType(final int type, ScanListener listener) {
    // Types 1 to 4 map to the cache, APK, residual and log scans of JunkTaskSet.
    Observable<RatedItem<JunkItem>> scan = null;
    switch (type) {
      case 1:
        scan = junkService.scanCache(listener);
        break;
      case 2:
        scan = junkService.scanApk(listener);
        break;
      case 3:
        scan = junkService.scanResidual(listener);
        break;
      case 4:
        scan = junkService.scanLogs(listener);
    }
    // doOnEach lets ScanResultCollector see each item and the completion of a live scan, which is
    // when it stores the timestamp that isRecentlyScanned reads back.
    return withProgressEvents(type,
        scan != null ? scan.doOnEach(new ScanResultCollector(type, storage)) : scan);
  }

  private Observable<RatedItem<JunkItem>> scanCached(int type, ScanListener listener) {
    // Replays skip ScanResultCollector, so the stored timestamp stays that of the last live scan
    // and the cache expires ten minutes after it.
    Observable<RatedItem<JunkItem>> scan =
        Observable.just(scanHistory.loadItems(type)).flatMap(new IndexedItemsFunction());
    // Live scans report progress through the listener given to JunkTaskSet; replayed items reach
    // the listener here, with SizedProgressBundleAction invoked for each one.
    return withProgressEvents(type, listener != null ? scan.doOnNext(
        new SizedProgressBundleAction(listener)) : scan);
  }

  private <T> Observable<T> withProgressEvents(final int type, Observable<T> observable) {
    // Posts not-finished for the type on subscribe and finished on completion or error;
    // doOnTerminate does not fire if the subscriber unsubscribes first.
    return observable.doOnSubscribe(new Action0() {
      @Override public void call() {
        progressSubject.post(new JunkProgressEvent(type, false));
      }
    }).doOnTerminate(new Action0() {
      @Override public void call() {
        progressSubject.post(new JunkProgressEvent(type, true));
      }
    });
  }
}
