package com.mitavio.booster.performance;

import com.mitavio.booster.db.DBPerformance;

import java.util.List;

/**
 * Contract for recording performance factors with cache sizes, marking a record as boosted, and
 * reading recent records, cleaned-size totals and the average factor.
 */
public interface IPerformanceHistory {

    public void storePerformanceValue(float factor, long cacheSize);
    public void setBoostedMark();

    public List<DBPerformance> getPerformanceStats();

    public long getTodayCleanSize();
    public long getMonthCleanSize();
    public long getYearCleanSize();
    public long getTotalCleanSize();

    public float getAverageFactor();
}
