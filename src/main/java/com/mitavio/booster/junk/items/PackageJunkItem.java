/*
 * Presents a package file as junk of the package type, taking its size, name and absolute-path
 * identifier from the wrapped file.
 */
package com.mitavio.booster.junk.items;

import com.mitavio.booster.environment.file.FileItem;

public class PackageJunkItem implements JunkItem {
  private final FileItem packageItem;

  public PackageJunkItem(FileItem packageItem) {
    this.packageItem = packageItem;
  }

  public FileItem getPackageItem() {
    return packageItem;
  }

  /**
   * Separates these items from duplicated-file items, which wrap the same FileItem type.
   */
  @Override public int getType() {
    return ANALYSIS_TYPE_PACKAGE;
  }

  @Override public long getSize() {
    return packageItem.getSize();
  }

  @Override public String getDisplayText() {
    return packageItem.getName();
  }

  @Override public String getIdentifier() {
    return packageItem.getAbsolutePath();
  }
}
