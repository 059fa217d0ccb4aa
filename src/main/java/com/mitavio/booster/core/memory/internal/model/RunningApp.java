/*
 * Defines the running-process value used before memory is measured: it is Parcelable and
 * displayable and comes with a builder interface. builder() hands out the nested builder of
 * $AutoValue_RunningApp, whose build returns the Parcelable AutoValue_RunningApp.
 */
package com.mitavio.booster.core.memory.internal.model;

import android.os.Parcelable;

import com.mitavio.booster.environment.sized.DisplayItem;

public abstract class RunningApp implements Parcelable, DisplayItem {

    public static Builder builder() {
        return new $AutoValue_RunningApp.Builder();
    }

    public abstract int getPid();
    public abstract String getPackageName();
    public abstract boolean isService();

    @Override
    public String getDisplayText() {
        return "";
    }

    public interface Builder {
        Builder setPid(int pid);
        Builder setPackageName(String name);
        Builder setService(boolean isService);
        RunningApp build();
    }
}
