/*
 * Contract for saving, finding and deleting a last-usage time keyed by package name.
 */
package com.mitavio.booster.storage.db;

public interface AppUsageRepository {

    public boolean addOrUpdate(String packageName, long lastUsage);

    public DBAppUsage find(String packageName);

    public boolean remove(String packageName);
}
