/*
 * Observes a live section scan, buffering each found JunkItem and, when the scan completes,
 * storing the current time and the buffered list under the section type in a JunkCache built over
 * AppPreferences. The list is cleared after saving.
 */
package com.mitavio.booster.domain.usecase.junk.scan;

import com.mitavio.booster.domain.cache.JunkCache;
import com.mitavio.booster.junk.items.JunkItem;
import com.mitavio.booster.junk.ranking.RatedItem;
import com.mitavio.booster.storage.AppPreferences;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;

class ScanResultCollector implements Observer<RatedItem<JunkItem>> {

  private final int type;
  private final AppPreferences storage;
  private final List<JunkItem> items = new ArrayList<>();

  ScanResultCollector(int type, AppPreferences storage) {
    this.type = type;
    this.storage = storage;
  }

  /**
   * Items stay only in memory until completion, so a scan that ends in error stores neither items
   * nor timestamp.
   */
  @Override public void onNext(RatedItem<JunkItem> item) {
    items.add(item.getItem());
  }

  @Override public void onCompleted() {
    JunkCache scanHistory = new JunkCache(storage);
    scanHistory.saveLong(type, System.currentTimeMillis());
    scanHistory.saveItems(type, items);
    items.clear();
  }

  @Override public void onError(Throwable throwable) {

  }
}
