/*
 * Maps one row of the app_usage table through ORMLite annotations, pairing an app's package name
 * with the date it was last used.
 */
package com.mitavio.booster.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Date;

@DatabaseTable(tableName = "app_usage")
public class DBAppUsage {

    @DatabaseField(generatedId = true)
    protected int _id;

    /**
     * Unique and not null, so each package has at most one row, and inserting a second row with
     * the same name fails at the database.
     */
    @DatabaseField(canBeNull = false, index = true, unique = true)
    protected String packageName;

    @DatabaseField(canBeNull = true, index = true)
    protected Date lastUsage;

    public DBAppUsage() {
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getPackageName() {
        return this.packageName;
    }

    public void setLastUsage(Date lastUsage) {
        this.lastUsage = lastUsage;
    }

    public Date getLastUsage() {
        return this.lastUsage;
    }

}
