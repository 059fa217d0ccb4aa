/*
 * Realm model for one app's last-use record; Migration declares packageName as its primary key, so
 * there is at most one row per package.
 */
package com.mitavio.booster.storage.db;

import io.realm.RealmObject;

public class DBAppUsage extends RealmObject {

    protected String packageName;

    protected long lastUsage;

    /**
     * Realm needs a public no-argument constructor to create managed instances.
     */
    public DBAppUsage() {

    }

    public DBAppUsage(String packageName, long lastUsage) {
        this.packageName = packageName;
        this.lastUsage = lastUsage;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public long getLastUsage() {
        return lastUsage;
    }

    public void setLastUsage(long lastUsage) {
        this.lastUsage = lastUsage;
    }
}
