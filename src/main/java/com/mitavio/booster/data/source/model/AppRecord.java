/*
 * Immutable app value whose identity is its package name alone: equals compares only packageName,
 * and hashCode uses the same field (0 when null), so records with the same package match as set or
 * map keys.
 */
package com.mitavio.booster.data.source.model;

/** Model class for basic information of an App. */
public class AppRecord {
    private final String packageName;
    private final String label;
    private final int versionCode;
    private final long size;

    public AppRecord(String packageName, String label) {
        // The version code and size default to zero.
        this(packageName, label, 0, 0);
    }

    public AppRecord(String packageName, String label, int versionCode, long size) {
        this.packageName = packageName;
        this.label = label;
        this.versionCode = versionCode;
        this.size = size;
    }

    public String getPackageName() {
        return packageName;
    }

    public int getVersionCode() {
        return versionCode;
    }

    @Override
    public boolean equals (Object obj) {
        if (obj instanceof AppRecord) {
            return ((AppRecord) obj).getPackageName().equals(this.packageName);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return packageName == null ? 0 : packageName.hashCode();
    }
}
