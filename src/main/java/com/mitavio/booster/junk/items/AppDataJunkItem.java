/*
 * Presents a folder as app-data junk. The size, display name and identifier all come from the
 * wrapped folder.
 */
package com.mitavio.booster.junk.items;

import com.mitavio.booster.environment.file.FolderItem;

public class AppDataJunkItem implements JunkItem {

  private final FolderItem folderItem;

  public AppDataJunkItem(FolderItem folderItem) {
    this.folderItem = folderItem;
  }

  public FolderItem getFolderItem() {
    return folderItem;
  }

  @Override public int getType() {
    return ANALYSIS_TYPE_APP_DATA;
  }

  @Override public long getSize() {
    return folderItem.getSize();
  }

  @Override public String getDisplayText() {
    return folderItem.getName();
  }

  /**
   * Uses the absolute path, so folders that share a name still get different identifiers.
   */
  @Override public String getIdentifier() {
    return folderItem.getAbsolutePath();
  }
}
