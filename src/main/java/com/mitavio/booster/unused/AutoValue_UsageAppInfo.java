/*
 * Final value class that adds Parcelable support to the immutable holder. writeToParcel writes the
 * twelve properties with writeValue in getter order, and the private Parcel constructor reads them
 * back in that same order and casts each one. The longs and the boolean are boxed on write and
 * unboxed on read, so the read sequence must mirror the write sequence exactly. Adding, removing
 * or reordering a property on one side only breaks unparcelling.
 */
package com.mitavio.booster.unused;

import android.content.pm.ApplicationInfo;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

final class AutoValue_UsageAppInfo extends $AutoValue_UsageAppInfo {
    /**
     * The class's own loader is handed to every readValue call to resolve the classes of parcelled
     * values.
     */
    private static final ClassLoader classLoader = AutoValue_UsageAppInfo.class.getClassLoader();
    public static final Parcelable.Creator<AutoValue_UsageAppInfo> CREATOR = new Parcelable.Creator<AutoValue_UsageAppInfo>() {
        public AutoValue_UsageAppInfo createFromParcel(Parcel parcel) {
            return new AutoValue_UsageAppInfo(parcel);
        }

        public AutoValue_UsageAppInfo[] newArray(int size) {
            return new AutoValue_UsageAppInfo[size];
        }
    };

    public AutoValue_UsageAppInfo(ApplicationInfo applicationInfo, Date installDate, Date lastUsage, long totalSize, long internalSize, long externalSize, long codeSize, long dataSize, long cacheSize, long mediaSize, String versionName, boolean systemApp) {
        super(applicationInfo, installDate, lastUsage, totalSize, internalSize, externalSize, codeSize, dataSize, cacheSize, mediaSize, versionName, systemApp);
    }

    public int describeContents() {
        // 0 declares that the parcel carries no file descriptors.
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeValue(this.getApplicationInfo());
        parcel.writeValue(this.getInstallDate());
        parcel.writeValue(this.getLastUsage());
        parcel.writeValue(this.getTotalSize());
        parcel.writeValue(this.getInternalSize());
        parcel.writeValue(this.getExternalSize());
        parcel.writeValue(this.getCodeSize());
        parcel.writeValue(this.getDataSize());
        parcel.writeValue(this.getCacheSize());
        parcel.writeValue(this.getMediaSize());
        parcel.writeValue(this.getVersionName());
        parcel.writeValue(this.isSystemApp());
    }

    private AutoValue_UsageAppInfo(Parcel parcel) {
        // A parcel not produced by writeToParcel fails here: a null ApplicationInfo is rejected by
        // the superclass constructor, and a null or mistyped size or flag throws while it is
        // unboxed.
        this((ApplicationInfo)parcel.readValue(classLoader), (Date)parcel.readValue(classLoader), (Date)parcel.readValue(classLoader), ((Long)parcel.readValue(classLoader)).longValue(), ((Long)parcel.readValue(classLoader)).longValue(), ((Long)parcel.readValue(classLoader)).longValue(), ((Long)parcel.readValue(classLoader)).longValue(), ((Long)parcel.readValue(classLoader)).longValue(), ((Long)parcel.readValue(classLoader)).longValue(), ((Long)parcel.readValue(classLoader)).longValue(), (String)parcel.readValue(classLoader), ((Boolean)parcel.readValue(classLoader)).booleanValue());
    }
}
