/*
 * Func1 that returns the FileItem held by a PackageJunkItem, mapping package junk entries back to
 * their files.
 */
package com.mitavio.booster.junk.functions;

import com.mitavio.booster.environment.file.FileItem;
import com.mitavio.booster.junk.items.PackageJunkItem;

public class PackageItemExtractor implements rx.functions.Func1<PackageJunkItem, FileItem> {

    @Override
    public FileItem call(PackageJunkItem item) {
        return extractPackageItem(item);
    }

    public FileItem extractPackageItem(PackageJunkItem item) {
        return item.getPackageItem();
    }
}
