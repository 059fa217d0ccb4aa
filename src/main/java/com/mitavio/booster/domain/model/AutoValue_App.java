/*
 * Concrete App class made parcelable. It writes all nine properties with Parcel.writeValue in
 * declaration order, and CREATOR rebuilds an instance by reading them back in that same order.
 * Reading goes through the public constructor, so the non-null title and package name checks apply
 * again.
 */
package com.mitavio.booster.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_App extends $AutoValue_App {

    private static final ClassLoader CL = AutoValue_App.class.getClassLoader();
    public static final Parcelable.Creator<AutoValue_App> CREATOR = new Parcelable.Creator<AutoValue_App>() {
        @Override
        public AutoValue_App createFromParcel(Parcel in) {
            return new AutoValue_App(in);
        }

        @Override
        public AutoValue_App[] newArray(int size) {
            return new AutoValue_App[size];
        }
    };

    public AutoValue_App(int id, String title, String packageName, long installDate, long lastUsage, long totalSize, long totalInternalSize, long totalExternalSize, long otherSize) {
        super(id, title, packageName, installDate, lastUsage, totalSize, totalInternalSize, totalExternalSize, otherSize);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags each value with its type, so readValue returns boxed Integer, String and
        // Long objects. The write order and the read order must stay identical, or the casts in
        // the parcel constructor fail.
        dest.writeValue(getId());
        dest.writeValue(getTitle());
        dest.writeValue(getPackageName());
        dest.writeValue(getInstallDate());
        dest.writeValue(getLastUsage());
        dest.writeValue(getTotalSize());
        dest.writeValue(getTotalInternalSize());
        dest.writeValue(getTotalExternalSize());
        dest.writeValue(getOtherSize());
    }

    private AutoValue_App(Parcel in) {
        // Each boxed value is unboxed when it is passed to the int and long constructor
        // parameters.
        this(
                (Integer) in.readValue(CL),
                (String) in.readValue(CL),
                (String) in.readValue(CL),
                (Long) in.readValue(CL),
                (Long) in.readValue(CL),
                (Long) in.readValue(CL),
                (Long) in.readValue(CL),
                (Long) in.readValue(CL),
                (Long) in.readValue(CL));
    }
}
