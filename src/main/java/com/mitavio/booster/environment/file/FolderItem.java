/*
 * Models a directory node in a tree of GenericItem entries: it holds its child items and a link to
 * its parent folder, reports its size as the recursive sum of its children, and builds its
 * absolute path by walking parent links up to the root. The hash mixes the superclass hash with
 * the hashes of the child array and the parent.
 */
package com.mitavio.booster.environment.file;

import com.mitavio.booster.environment.sized.DisplayItem;

/**
 * Defines an directory type object.
 *
 */
public class FolderItem  extends GenericItem implements DisplayItem {

    private FolderItem parent;
    private GenericItem[] subItems;

    public FolderItem(String path) {
        super(path);
    }

    public GenericItem[] getSubItems() {
        return subItems;
    }

    public void setSubItems(GenericItem[] subItems) {
        this.subItems = subItems;
    }

    /**
     * Sums the children recursively; a folder whose sub items are unset counts as empty.
     */
    @Override
    public long getSize() {
        long size = 0;

        if (subItems != null) {
            for (GenericItem subItem : subItems) {
                size += subItem.getSize();
            }
        }

        return size;
    }

    public String getAbsolutePath() {
        // Recursion runs up the parent chain and joins names with "/". For example, a root named
        // "sdcard" gives "sdcard", and its child "DCIM" gives "sdcard/DCIM".
        return  parent != null ? parent.getAbsolutePath() +"/"+getName() : getName();
    }

    public FolderItem getParent() {
        return parent;
    }

    public void setParent(FolderItem parent) {
        this.parent = parent;
    }

    @Override
    public String getDisplayText() {
        return getName();
    }

    @Override
    public int hashCode() {
        // Each present field multiplies the running hash by 1000003 before XOR-ing in its own
        // hash, and a null field is skipped. Arrays do not override hashCode, so the child array
        // adds its identity hash, while the parent adds its own hash, which recurses to the root.
        int h = super.hashCode() ^ 1000003;
        if (subItems != null) {
            h *= 1000003;
            h ^= subItems.hashCode();
        }

        if (parent != null) {
            h *= 1000003;
            h ^= parent.hashCode();
        }
        return h;
    }
}
