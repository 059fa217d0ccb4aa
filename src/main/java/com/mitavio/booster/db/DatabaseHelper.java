/*
 * Opens the SQLite database performance.db through ORMLite and creates the performance and
 * app_usage tables on first run. It hands out a DAO for each entity class, created on first
 * request and then reused. The DAOs are RuntimeExceptionDao instances, so database errors surface
 * as unchecked exceptions rather than SQLException. The constructor also passes a raw resource
 * that holds the ORMLite table configuration.
 */
package com.mitavio.booster.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.mitavio.booster.R;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

public class DatabaseHelper extends OrmLiteSqliteOpenHelper {

    private static final String DATABASE_NAME = "performance.db";

    private static final int DATABASE_VERSION = 2;

    private RuntimeExceptionDao<DBPerformance, Integer> mPerformanceDao = null;
    private RuntimeExceptionDao<DBAppUsage, Integer> mAppUsageDao = null;

    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION, R.raw.ormlite_config);
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            TableUtils.createTable(connectionSource, DBPerformance.class);
            TableUtils.createTable(connectionSource, DBAppUsage.class);
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database,
                          ConnectionSource connectionSource, int oldVersion, int newVersion) {
        try {
            // Only a database already at version 2 loses its app_usage table here, and the true
            // flag ignores errors if the table is absent; the performance table is never dropped,
            // so its rows survive upgrades.
            if (oldVersion == 2) {
                TableUtils.dropTable(connectionSource, DBAppUsage.class, true);
            }
            // Moving from version 1 to 2 adds the app_usage table and leaves the existing
            // performance rows in place.
            if (newVersion == 2) {
                TableUtils.createTable(connectionSource, DBAppUsage.class);
            }
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    public RuntimeExceptionDao<DBPerformance, Integer> getPerformanceDao() {
        if (mPerformanceDao == null) {
            mPerformanceDao = getRuntimeExceptionDao(DBPerformance.class);
        }
        return mPerformanceDao;
    }

    public RuntimeExceptionDao<DBAppUsage, Integer> getAppUsageDao() {
        if (mAppUsageDao == null) {
            mAppUsageDao = getRuntimeExceptionDao(DBAppUsage.class);
        }
        return mAppUsageDao;
    }

    @Override
    public void close() {
        super.close();
        // Clearing the cached DAO makes the next getPerformanceDao call fetch a new one.
        mPerformanceDao = null;
    }
}
