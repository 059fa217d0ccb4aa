/*
 * Holds one app's identity, timestamps and storage sizes as a Realm row. AppEntityMapper copies
 * each field to and from the domain App, and AppRealmDataSource writes, lists and deletes these
 * rows. Fields are reached only through plain getters and setters, and toString prints a
 * multi-line dump of every field.
 */
package com.mitavio.booster.data.entity;

import io.realm.RealmObject;

/**
 * Realm-persisted snapshot of one installed app. AppRealmDataSource queries the field packageName
 * by its literal name, so renaming that field breaks removePackage.
 */
public class AppEntity extends RealmObject {

    /**
     * Carried to and from App.id by AppEntityMapper. When the App came from UsageAppInfoMapper,
     * this value is the package's ApplicationInfo uid.
     */
    private int id;

    private String packageName;

    private String title;

    /**
     * When filled through UsageAppInfoMapper, both timestamps are epoch milliseconds from
     * Date.getTime, and 0 where that date was null.
     */
    private long installDate;
    private long lastUsage;

    private long totalSize;
    private long totalInternalSize;
    private long totalExternalSize;
    /**
     * When the App came from UsageAppInfoMapper, this holds UsageAppInfo's media size.
     */
    private long otherSize;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getInstallDate() {
        return installDate;
    }

    public void setInstallDate(long installDate) {
        this.installDate = installDate;
    }

    public long getLastUsage() {
        return lastUsage;
    }

    public void setLastUsage(long lastUsage) {
        this.lastUsage = lastUsage;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    public long getTotalInternalSize() {
        return totalInternalSize;
    }

    public void setTotalInternalSize(long totalInternalSize) {
        this.totalInternalSize = totalInternalSize;
    }

    public long getTotalExternalSize() {
        return totalExternalSize;
    }

    public void setTotalExternalSize(long totalExternalSize) {
        this.totalExternalSize = totalExternalSize;
    }

    public long getOtherSize() {
        return otherSize;
    }

    public void setOtherSize(long otherSize) {
        this.otherSize = otherSize;
    }

    /**
     * Prints one "name=value" line per field between two banner lines, reading each value through
     * its getter.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        //@formatter:off
        builder
                .append("***** App Entity Details *****\n")
                .append("id=" + getId() + "\n")
                .append("packageName=" + getPackageName() + "\n")
                .append("title=" + getTitle() + "\n")
                .append("installDate=" + getInstallDate() + "\n")
                .append("lastUsage=" + getLastUsage() + "\n")
                .append("totalSize=" + getTotalSize() + "\n")
                .append("totalInternalSize=" + getTotalInternalSize() + "\n")
                .append("totalExternalSize=" + getTotalExternalSize() + "\n")
                .append("otherSize=" + getOtherSize() + "\n")
                .append("*******************************");
        //@formatter:on
        return builder.toString();
    }
}
