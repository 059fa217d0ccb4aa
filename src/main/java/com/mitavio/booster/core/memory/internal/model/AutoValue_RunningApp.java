/*
 * Makes the running-process value Parcelable so it can be written to and restored from a Parcel.
 * Values are written as three boxed entries and read back in the same order through the private
 * Parcel constructor, which delegates to the public one and so passes through the superclass null
 * check.
 */
package com.mitavio.booster.core.memory.internal.model;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_RunningApp extends $AutoValue_RunningApp {

    private static final ClassLoader classLoader = AutoValue_RunningApp.class.getClassLoader();
    public static final Parcelable.Creator<AutoValue_RunningApp> CREATOR =
            new Parcelable.Creator<AutoValue_RunningApp>() {
                @Override
                public AutoValue_RunningApp createFromParcel(Parcel in) {
                    return new AutoValue_RunningApp(in);
                }

                @Override
                public AutoValue_RunningApp[] newArray(int size) {
                    return new AutoValue_RunningApp[size];
                }
            };

    public AutoValue_RunningApp(
            int pid,
            String packageName,
            boolean isService) {
        super(pid, packageName, isService);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order of pid, package name and service flag must match the read order in the
        // Parcel constructor, because readValue returns entries by position.
        dest.writeValue(getPid());
        dest.writeValue(getPackageName());
        dest.writeValue(isService());
    }

    private AutoValue_RunningApp(Parcel in) {
        this(
                (Integer) in.readValue(classLoader),
                (String) in.readValue(classLoader),
                (Boolean) in.readValue(classLoader));
    }

}
