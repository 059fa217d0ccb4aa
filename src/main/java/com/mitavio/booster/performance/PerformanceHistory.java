/*
 * Keeps one DBPerformance row per hour, keyed by a zero-padded year-month-day-hour timestamp
 * string, through the ORMLite DAO from the application's DatabaseHelper. storePerformanceValue
 * writes the current hour's factor and cache size unless that row is already marked boosted, and
 * it seeds 24 hourly rows when the table is empty. setBoostedMark flags the newest row. The period
 * totals sum the cache sizes of boosted rows whose timestamp starts with today's day, month or
 * year prefix. When the helper or DAO is missing, each method does nothing or returns null or 0,
 * and SQL errors are only printed.
 */
package com.mitavio.booster.performance;

import com.mitavio.booster.MainApplication_;
import com.mitavio.booster.db.DBPerformance;
import com.mitavio.booster.db.DatabaseHelper;
import com.j256.ormlite.dao.GenericRawResults;
import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.j256.ormlite.stmt.QueryBuilder;

import java.sql.SQLException;
import java.util.Calendar;
import java.util.List;

public class PerformanceHistory implements IPerformanceHistory {

    /**
     * Store actual performance factor to the DB
     * @param factor Value of factor
     */
    @Override
    public void storePerformanceValue(float factor, long cacheSize) {
        // MainApplication_.getInstance() is dereferenced directly, so the application instance
        // must exist; only the helper and the DAO are null-checked.
        DatabaseHelper dbHelper = MainApplication_.getInstance().getDBHelper();
        RuntimeExceptionDao<DBPerformance, Integer> daoPerformance =
                (dbHelper != null) ? dbHelper.getPerformanceDao() : null;
        if (daoPerformance != null) {
            String timeStamp = getTimeStamp();
            QueryBuilder<DBPerformance, Integer> qb = daoPerformance.queryBuilder();
            DBPerformance dbPerformance = null;
            try {
                // A failed lookup leaves dbPerformance null, so the code carries on as if this
                // hour had no row yet.
                qb.where().eq("timeStamp", timeStamp);
                dbPerformance = daoPerformance.queryForFirst(qb.prepare());
            } catch (SQLException | RuntimeException e) {
                e.printStackTrace();
            }
            if (dbPerformance == null) {
                dbPerformance = new DBPerformance();
                dbPerformance.setTimeStamp(timeStamp);
                dbPerformance.setBoosted(false);
            }
            // record only if it is not boost action
            if (!dbPerformance.getBoosted()) {
                // A row already marked boosted keeps its values, so the cache size stored before
                // the clean is the one the period totals later sum.
                dbPerformance.setPerformance(factor);
                dbPerformance.setCacheSize(cacheSize);
                // we need to provide some initial values so the performance
                // will be similar in long run even if no actions performed in first days
                long records = daoPerformance.countOf();
                // On an empty table, 24 rows are written for the current hour and the 23 before
                // it, all with this factor and size; the row built above is replaced and not saved
                // on its own. Example: at 14:00 the offsets run from -23 to 0, giving 15:00
                // yesterday through 14:00 today.
                if (records == 0) {
                    for(int idx = 0; idx < 24; idx++) {
                        timeStamp = getTimeStamp(-(23-idx));
                        dbPerformance = new DBPerformance();
                        dbPerformance.setBoosted(false);
                        dbPerformance.setTimeStamp(timeStamp);
                        dbPerformance.setPerformance(factor);
                        dbPerformance.setCacheSize(cacheSize);
                        daoPerformance.createOrUpdate(dbPerformance);
                    }
                } else {
                    // createOrUpdate updates the row found by the lookup, or inserts the new one
                    // built for this hour.
                    daoPerformance.createOrUpdate(dbPerformance);
                }
            }
        }
    }

    /**
     * Get history of recent stats
     *
     * @return DBPerformance list with last 24 records or null
     */
    @Override
    public List<DBPerformance> getPerformanceStats() {
        List<DBPerformance> performances = null;
        DatabaseHelper dbHelper = MainApplication_.getInstance().getDBHelper();
        RuntimeExceptionDao<DBPerformance, Integer> daoPerformance =
                (dbHelper != null) ? dbHelper.getPerformanceDao() : null;
        if (daoPerformance != null) {
            QueryBuilder<DBPerformance, Integer> qb = daoPerformance.queryBuilder();
            try {
                // The fixed-width timestamp strings sort in time order, so a descending order with
                // a limit of 24 returns the latest 24 rows, newest first.
                qb.limit((long) 24).orderBy("timeStamp", false);
                performances = daoPerformance.query(qb.prepare());
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        return performances;
    }

    /**
     * Set boosted mark to the DB record
     */
    @Override
    public void setBoostedMark() {
        DatabaseHelper dbHelper = MainApplication_.getInstance().getDBHelper();
        RuntimeExceptionDao<DBPerformance, Integer> daoPerformance =
                (dbHelper != null) ? dbHelper.getPerformanceDao() : null;
        if (daoPerformance != null) {
            DBPerformance performance = null;
            try {
                QueryBuilder<DBPerformance, Integer> qb = daoPerformance.queryBuilder();
                // The newest row is the current hour's only if storePerformanceValue ran this
                // hour; otherwise an older hour's row gets the mark.
                qb.orderBy("timeStamp", false);
                performance = daoPerformance.queryForFirst(qb.prepare());
            } catch (SQLException e) {
                e.printStackTrace();
            }
            if (performance != null) {
                // Repeated cleans in the same hour set the flag on that same row again, so that
                // hour's cache size is counted once in the totals.
                performance.setBoosted(true);
                daoPerformance.createOrUpdate(performance);
            }
        }
    }

    @Override
    public long getTodayCleanSize() {
        long result = 0;
        DatabaseHelper dbHelper = MainApplication_.getInstance().getDBHelper();
        RuntimeExceptionDao<DBPerformance, Integer> daoPerformance =
                (dbHelper != null) ? dbHelper.getPerformanceDao() : null;
        if (daoPerformance != null) {
            QueryBuilder<DBPerformance, Integer> qb = daoPerformance.queryBuilder();
            try {
                // The day prefix followed by % matches all hour suffixes of today, and only
                // boosted rows add their cache size.
                qb.where().like("timeStamp", getTimeStampFilterByDay()).and().eq("boosted", true);
                List<DBPerformance> performances = daoPerformance.query(qb.prepare());
                for(DBPerformance performance : performances) {
                    result += performance.getCacheSize();
                }
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    @Override
    public long getMonthCleanSize() {
        long result = 0;
        DatabaseHelper dbHelper = MainApplication_.getInstance().getDBHelper();
        RuntimeExceptionDao<DBPerformance, Integer> daoPerformance =
                (dbHelper != null) ? dbHelper.getPerformanceDao() : null;
        if (daoPerformance != null) {
            QueryBuilder<DBPerformance, Integer> qb = daoPerformance.queryBuilder();
            try {
                // The month prefix followed by % matches every day and hour of the current month.
                qb.where().like("timeStamp", getTimeStampFilterByMonth()).and().eq("boosted", true);
                List<DBPerformance> performances = daoPerformance.query(qb.prepare());
                for(DBPerformance performance : performances) {
                    result += performance.getCacheSize();
                }
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    @Override
    public long getYearCleanSize() {
        long result = 0;
        DatabaseHelper dbHelper = MainApplication_.getInstance().getDBHelper();
        RuntimeExceptionDao<DBPerformance, Integer> daoPerformance =
                (dbHelper != null) ? dbHelper.getPerformanceDao() : null;
        if (daoPerformance != null) {
            QueryBuilder<DBPerformance, Integer> qb = daoPerformance.queryBuilder();
            try {
                // The year prefix followed by % matches every row of the current year.
                qb.where().like("timeStamp", getTimeStampFilterByYear()).and().eq("boosted", true);
                List<DBPerformance> performances = daoPerformance.query(qb.prepare());
                for(DBPerformance performance : performances) {
                    result += performance.getCacheSize();
                }
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    @Override
    public long getTotalCleanSize() {
        // Same summation as the period totals, but with no timestamp filter.
        long result = 0;
        DatabaseHelper dbHelper = MainApplication_.getInstance().getDBHelper();
        RuntimeExceptionDao<DBPerformance, Integer> daoPerformance =
                (dbHelper != null) ? dbHelper.getPerformanceDao() : null;
        if (daoPerformance != null) {
            QueryBuilder<DBPerformance, Integer> qb = daoPerformance.queryBuilder();
            try {
                // Sums every boosted record; seeded ones are never boosted.
                qb.where().eq("boosted", true);
                List<DBPerformance> performances = daoPerformance.query(qb.prepare());
                for(DBPerformance performance : performances) {
                    result += performance.getCacheSize();
                }
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    @Override
    public float getAverageFactor() {
        float result = 0;
        DatabaseHelper dbHelper = MainApplication_.getInstance().getDBHelper();
        RuntimeExceptionDao<DBPerformance, Integer> daoPerformance =
                (dbHelper != null) ? dbHelper.getPerformanceDao() : null;
        if (daoPerformance != null) {
            QueryBuilder<DBPerformance, Integer> qb = daoPerformance.queryBuilder();
            try {
                qb.limit((long) 24).selectRaw("avg(performance)");
                GenericRawResults<String []> results = daoPerformance.queryRaw(qb.prepareStatementString());
                // avg() yields NULL on an empty table
                try {
                    // The first column of the first row holds the average as text. A missing row
                    // or a null value lands in the catch and leaves result at 0.
                    result = Float.parseFloat(results.getFirstResult()[0]);
                } catch(NumberFormatException | NullPointerException e) {}
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Calendar.MONTH is zero-based, hence the +1. Each part after the year is padded to two
     * digits, so month 3, day 5, hour 9 append 030509 to the year, and strings sort in time order.
     */
    private String getTimeStamp() {
        Calendar calendar = Calendar.getInstance();
        return calendar.get(Calendar.YEAR)
                + String.format("%02d", calendar.get(Calendar.MONTH) + 1)
                + String.format("%02d", calendar.get(Calendar.DAY_OF_MONTH))
                + String.format("%02d", calendar.get(Calendar.HOUR_OF_DAY));
    }

    private String getTimeStamp(int hourOffset) {
        Calendar calendar = Calendar.getInstance();
        // Adding to Calendar.HOUR shifts the whole time and rolls over day, month and year. For
        // example, 01:00 with an offset of -3 gives 22:00 of the previous day.
        calendar.add(Calendar.HOUR, hourOffset);
        return calendar.get(Calendar.YEAR)
                + String.format("%02d", calendar.get(Calendar.MONTH) + 1)
                + String.format("%02d", calendar.get(Calendar.DAY_OF_MONTH))
                + String.format("%02d", calendar.get(Calendar.HOUR_OF_DAY));
    }

    /**
     * Drops the hour and appends the LIKE wildcard, so one pattern covers every hour of the
     * current day.
     */
    private String getTimeStampFilterByDay() {
        Calendar calendar = Calendar.getInstance();
        return calendar.get(Calendar.YEAR)
                + String.format("%02d", calendar.get(Calendar.MONTH) + 1)
                + String.format("%02d", calendar.get(Calendar.DAY_OF_MONTH)) + "%";
    }

    /**
     * Year and padded month plus the wildcard cover every row of the current month.
     */
    private String getTimeStampFilterByMonth() {
        Calendar calendar = Calendar.getInstance();
        return calendar.get(Calendar.YEAR)
                + String.format("%02d", calendar.get(Calendar.MONTH) + 1) + "%";
    }

    /**
     * The year alone plus the wildcard covers every row of the current year.
     */
    private String getTimeStampFilterByYear() {
        Calendar calendar = Calendar.getInstance();
        return calendar.get(Calendar.YEAR) + "%";
    }
}
