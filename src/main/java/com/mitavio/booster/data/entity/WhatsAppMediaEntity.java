/*
 * Stores one WhatsApp media file as a Realm row: its name, its parent folder path, its size and
 * two hash strings. WhatsAppMediaItemMapper turns a row into a FileItem wrapped in a
 * WhatsAppMediaItem, and back again. The id has a setter but no getter, and the mapper sets it
 * from the item's hashCode.
 */
package com.mitavio.booster.data.entity;

import io.realm.RealmObject;

public class WhatsAppMediaEntity extends RealmObject {

    private int id;

    private String name;
    private String parentPath;
    private long size;
    private String fastHash;
    private String hash;

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getParentPath() {
        return parentPath;
    }

    public void setParentPath(String parentPath) {
        this.parentPath = parentPath;
    }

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
}
