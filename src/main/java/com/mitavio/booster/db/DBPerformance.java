/*
 * Maps one row of the performance table through ORMLite, recording a performance value, a cache
 * size and whether a boost was applied, keyed by a unique timestamp string.
 */
package com.mitavio.booster.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "performance")
public class DBPerformance {

    @DatabaseField(generatedId = true)
    protected int _id;

    /**
     * Unique and not null, so two rows with the same string cannot both be stored.
     */
    @DatabaseField(canBeNull = false, index = true, unique = true)
    protected String timeStamp;

    @DatabaseField(canBeNull = false)
    protected float performance;

    @DatabaseField(canBeNull = false)
    protected long cacheSize;

    @DatabaseField(canBeNull = false)
    protected boolean boosted;

    public DBPerformance() {
    }

    /**
     * Leaves timeStamp null and cacheSize zero, so setTimeStamp must be called before the row is
     * saved, or the not-null column rejects it.
     */
    public DBPerformance(float performance, boolean boosted) {
        this.performance = performance;
        this.boosted = boosted;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getTimeStamp() {
        return this.timeStamp;
    }

    public void setPerformance(float performance) {
        this.performance = performance;
    }

    public float getPerformance() {
        return this.performance;
    }

    public void setCacheSize(long cacheSize) {
        this.cacheSize = cacheSize;
    }

    public long getCacheSize() {
        return this.cacheSize;
    }

    public void setBoosted(boolean isBoosted) {
        this.boosted = isBoosted;
    }

    public boolean getBoosted() {
        return this.boosted;
    }
}
