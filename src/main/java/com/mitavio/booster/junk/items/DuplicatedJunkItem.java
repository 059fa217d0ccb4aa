/*
 * Presents one duplicated file as junk, taking its size, name and identifier from the wrapped
 * file.
 */
package com.mitavio.booster.junk.items;

import com.mitavio.booster.environment.file.FileItem;

public class DuplicatedJunkItem implements JunkItem {
  private final FileItem duplicatedFile;

  public DuplicatedJunkItem(FileItem duplicatedFile) {
    this.duplicatedFile = duplicatedFile;
  }

  public FileItem getDuplicatedFile() {
    return duplicatedFile;
  }

  @Override public int getType() {
    return ANALYSIS_TYPE_DUPLICATED;
  }

  @Override public long getSize() {
    return duplicatedFile.getSize();
  }

  @Override public String getDisplayText() {
    return duplicatedFile.getName();
  }

  /**
   * Uses the absolute path, so copies that share a name still get different identifiers.
   */
  @Override public String getIdentifier() {
    return duplicatedFile.getAbsolutePath();
  }
}
