package com.mitavio.booster.environment.file;

import com.mitavio.booster.environment.sized.DisplayItem;

/**
 * Defines a file type object: its size as read from storage and the hashes the duplicate scan
 * stores on it.
 */
public class FileItem extends GenericItem implements DisplayItem {

    private FolderItem parent;
    private long size;
    private String fastHash;
    private String hash;

    public FileItem(String name) {
        super(name);
    }

    @Override
    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public String getFastHash() {
        return fastHash;
    }

    public void setFastHash(String fastHash) {
        this.fastHash = fastHash;
    }

    public String getHash() {
        return hash;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public FolderItem getParent() {
        return parent;
    }

    public void setParent(FolderItem parent) {
        this.parent = parent;
    }

    /**
     * The parent's path joined with this file's name by "/"; a file without parent returns its name.
     */
    public String getAbsolutePath() {
        return parent != null ? parent.getAbsolutePath() + "/" + getName() : getName();
    }

    @Override
    public String getDisplayText() {
        return getName();
    }

    /**
     * Follows the path and size, so the same file read again hashes the same.
     */
    @Override
    public int hashCode() {
        int h = getAbsolutePath().hashCode() ^ 1000003;
        h *= 1000003;
        h ^= (int) (size ^ (size >>> 32));
        return h;
    }
}
