/*
 * Abstract parcelable app model, read through abstract getters and built through the AppBuilder
 * interface; builder() returns the value builder from $AutoValue_App. AppComparator orders apps by
 * one chosen long property, either ascending or descending.
 */
package com.mitavio.booster.domain.model;

import android.os.Parcelable;

import java.util.Comparator;

public abstract class App implements Parcelable {

    public interface AppBuilder {
        AppBuilder setId(int id);

        AppBuilder setTitle(String title);

        AppBuilder setPackageName(String packageName);

        AppBuilder setInstallDate(long installDate);

        AppBuilder setLastUsage(long lastUsage);

        AppBuilder setTotalSize(long totalSize);

        AppBuilder setTotalInternalSize(long totalInternalSize);

        AppBuilder setTotalExternalSize(long totalExternalSize);

        AppBuilder setOtherSize(long otherSize);

        App build();
    }

    /**
     * Each call returns a new, empty builder, whose build() throws unless all nine setters were
     * called.
     */
    public static AppBuilder builder() {
        return new $AutoValue_App.AppValueBuilder();
    }

    public abstract int getId();

    public abstract String getTitle();

    public abstract String getPackageName();

    public abstract long getInstallDate();

    public abstract long getLastUsage();

    public abstract long getTotalSize();

    public abstract long getTotalInternalSize();

    public abstract long getTotalExternalSize();

    public abstract long getOtherSize();

    public static class AppComparator implements Comparator<App> {

        private final int sortField;
        /**
         * Boxed copy of the primitive constructor argument, so it is never null and unboxing it in
         * compareLongs cannot throw.
         */
        private final Boolean ascending;

        public AppComparator(int sortField, boolean ascending) {
            this.sortField = sortField;
            this.ascending = ascending;
        }

        /**
         * The result starts at -1 and is raised to 0 on equality, or to 1 when the first value
         * sorts after the second; descending swaps the comparison. Ascending with 5 and 3 gives 1,
         * descending with 5 and 3 gives -1, and equal values give 0 either way.
         */
        private int compareLongs(long first, long second) {
            int result = -1;
            if (ascending) {
                if (first >= second) {
                    if (first == second) {
                        result = 0;
                    } else {
                        result = 1;
                    }
                }
            } else {
                if (second >= first) {
                    if (first == second) {
                        result = 0;
                    } else {
                        result = 1;
                    }
                }
            }
            return result;
        }

        public int compareApps(App a, App b) {
            // 0 sorts by last usage, 1 by install date, anything else by total size
            switch (sortField) {
                case 1:
                    return compareLongs(a.getInstallDate(), b.getInstallDate());
                case 0:
                    return compareLongs(a.getLastUsage(), b.getLastUsage());
                default:
                    return compareLongs(a.getTotalSize(), b.getTotalSize());
            }
        }

        /**
         * Delegates to compareApps, so the sortField and direction fixed at construction decide
         * the order.
         */
        @Override
        public int compare(App objectA, App objectB) {
            return compareApps(objectA, objectB);
        }
    }

}
