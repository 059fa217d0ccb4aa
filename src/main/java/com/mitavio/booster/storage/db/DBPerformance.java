package com.mitavio.booster.storage.db;

import io.realm.DBPerformanceRealmProxyInterface;
import io.realm.RealmObject;

/**
 * Public getters and setters go through the realmGet$ and realmSet$ methods so that a managed
 * Realm proxy overriding them reads and writes the database instead of these fields.
 */
public class DBPerformance extends RealmObject implements DBPerformanceRealmProxyInterface {
    protected String timeStamp;
    protected float performance;
    protected long cacheSize;
    protected boolean boosted;

    /**
     * Realm needs a no-argument constructor to build instances.
     */
    public DBPerformance() {
    }

    /**
     * timeStamp stays null and cacheSize stays 0 until they are set.
     */
    public DBPerformance(float performance, boolean boosted) {
        this.performance = performance;
        this.boosted = boosted;
    }

    public String getTimeStamp() {
        return realmGet$timeStamp();
    }

    public void setTimeStamp(String timeStamp) {
        realmSet$timeStamp(timeStamp);
    }

    public float getPerformance() {
        return realmGet$performance();
    }

    public void setPerformance(float performance) {
        realmSet$performance(performance);
    }

    public long getCacheSize() {
        return realmGet$cacheSize();
    }

    public void setCacheSize(long cacheSize) {
        realmSet$cacheSize(cacheSize);
    }

    public boolean getBoosted() {
        return realmGet$boosted();
    }

    public void setBoosted(boolean boosted) {
        realmSet$boosted(boosted);
    }

    @Override
    public boolean realmGet$boosted() {
        return boosted;
    }

    @Override
    public long realmGet$cacheSize() {
        return cacheSize;
    }

    @Override
    public float realmGet$performance() {
        return performance;
    }

    @Override
    public String realmGet$timeStamp() {
        return timeStamp;
    }

    @Override
    public void realmSet$boosted(boolean boosted) {
        this.boosted = boosted;
    }

    @Override
    public void realmSet$cacheSize(long cacheSize) {
        this.cacheSize = cacheSize;
    }

    @Override
    public void realmSet$performance(float performance) {
        this.performance = performance;
    }

    @Override
    public void realmSet$timeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }
}
