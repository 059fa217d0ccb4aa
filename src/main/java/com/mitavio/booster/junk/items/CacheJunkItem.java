/*
 * Presents an installed app's cache as junk, using the app's title for display and its app id as
 * the identifier.
 */
package com.mitavio.booster.junk.items;

import com.mitavio.booster.environment.app.ApplicationItem;

public class CacheJunkItem implements JunkItem {
  private final ApplicationItem applicationItem;

  public CacheJunkItem(ApplicationItem applicationItem) {
    this.applicationItem = applicationItem;
  }

  public ApplicationItem getApplicationItem() {
    return applicationItem;
  }

  @Override public int getType() {
    return ANALYSIS_TYPE_CACHE;
  }

  /**
   * Reports the cache size only, not the app's whole footprint.
   */
  @Override public long getSize() {
    return applicationItem.getCacheSize();
  }

  @Override public String getDisplayText() {
    return applicationItem.getAppTitle();
  }

  @Override public String getIdentifier() {
    return applicationItem.getAppId();
  }
}
