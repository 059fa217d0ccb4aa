/*
 * Holds one installed app's usage and storage details as an immutable value: its ApplicationInfo,
 * install and last-use dates, seven size figures, a version string and a system flag. The
 * constructor rejects a null applicationInfo or installDate, while lastUsage and version may be
 * null. equals and hashCode cover all twelve fields, and equals compares against any UsageAppInfo
 * through its accessors. Parcelling writes the fields in a fixed order with writeValue, and the
 * Parcel constructor reads them back in that same order through CREATOR, so adding or moving a
 * field means changing both lists together.
 */
package com.mitavio.booster.unused;

import android.content.pm.ApplicationInfo;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;

import java.util.Date;

final class AutoParcel_UsageAppInfo extends UsageAppInfo {

    /**
     * Android's Parcelable machinery looks up this static field to rebuild instances;
     * createFromParcel goes through the private Parcel constructor, and newArray only allocates an
     * empty array.
     */
    public static final Parcelable.Creator<AutoParcel_UsageAppInfo> CREATOR
            = new Parcelable.Creator<AutoParcel_UsageAppInfo>() {

        @Override
        public AutoParcel_UsageAppInfo createFromParcel(Parcel in) {
            return new AutoParcel_UsageAppInfo(in);
        }

        @Override
        public AutoParcel_UsageAppInfo[] newArray(int size) {
            return new AutoParcel_UsageAppInfo[size];
        }
    };

    /**
     * Passed to every readValue call so that Parcelable values such as ApplicationInfo can be
     * resolved when unparcelling.
     */
    private static final ClassLoader CL = AutoParcel_UsageAppInfo.class.getClassLoader();

    private final ApplicationInfo applicationInfo;
    private final Date installDate;
    /**
     * May be null, unlike installDate; equals and hashCode treat two null values as equal.
     */
    private final Date lastUsage;
    /**
     * The sizes are stored exactly as given, and no relation between the total and its parts is
     * checked here.
     */
    private final long totalSize;
    private final long totalInternalSize;
    private final long totalExternalSize;
    private final long codeSize;
    private final long dataSize;
    private final long cacheSize;
    private final long otherSize;
    /**
     * May be null; handled the same way as lastUsage in equals and hashCode.
     */
    private final String version;
    private final boolean isSystem;

    AutoParcel_UsageAppInfo(
            ApplicationInfo applicationInfo,
            Date installDate,
            Date lastUsage,
            long totalSize,
            long totalInternalSize,
            long totalExternalSize,
            long codeSize,
            long dataSize,
            long cacheSize,
            long otherSize,
            String version,
            boolean isSystem) {
        // The checks sit in the constructor, so the direct path and the Parcel path both fail
        // here, and a parcel carrying null in either of these slots throws NullPointerException.
        if (applicationInfo == null) {
            throw new NullPointerException("Null applicationInfo");
        }
        this.applicationInfo = applicationInfo;
        if (installDate == null) {
            throw new NullPointerException("Null installDate");
        }
        this.installDate = installDate;
        this.lastUsage = lastUsage;
        this.totalSize = totalSize;
        this.totalInternalSize = totalInternalSize;
        this.totalExternalSize = totalExternalSize;
        this.codeSize = codeSize;
        this.dataSize = dataSize;
        this.cacheSize = cacheSize;
        this.otherSize = otherSize;
        this.version = version;
        this.isSystem = isSystem;
    }

    @Override
    public ApplicationInfo applicationInfo() {
        return applicationInfo;
    }

    @Override
    public Date installDate() {
        return installDate;
    }

    @Nullable
    @Override
    public Date lastUsage() {
        return lastUsage;
    }

    @Override
    public long totalSize() {
        return totalSize;
    }

    @Override
    public long totalInternalSize() {
        return totalInternalSize;
    }

    @Override
    public long totalExternalSize() {
        return totalExternalSize;
    }

    @Override
    public long codeSize() {
        return codeSize;
    }

    @Override
    public long dataSize() {
        return dataSize;
    }

    @Override
    public long cacheSize() {
        return cacheSize;
    }

    @Override
    public long otherSize() {
        return otherSize;
    }

    @Nullable
    @Override
    public String version() {
        return version;
    }

    @Override
    public boolean isSystem() {
        return isSystem;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any UsageAppInfo implementation can be equal to this one, because the other side is read
        // only through its accessors; the nullable fields match when both are null.
        if (o instanceof UsageAppInfo) {
            UsageAppInfo that = (UsageAppInfo) o;
            return (this.applicationInfo.equals(that.applicationInfo()))
                    && (this.installDate.equals(that.installDate()))
                    && (this.lastUsage == null ? that.lastUsage() == null : this.lastUsage.equals(that.lastUsage()))
                    && (this.totalSize == that.totalSize())
                    && (this.totalInternalSize == that.totalInternalSize())
                    && (this.totalExternalSize == that.totalExternalSize())
                    && (this.codeSize == that.codeSize())
                    && (this.dataSize == that.dataSize())
                    && (this.cacheSize == that.cacheSize())
                    && (this.otherSize == that.otherSize())
                    && (this.version == null ? that.version() == null : this.version.equals(that.version()))
                    && (this.isSystem == that.isSystem());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each step multiplies by 1000003 and then XORs in the next field, in the same order as
        // equals. A long is folded by XORing its upper 32 bits into its lower ones, keeping only
        // the low int: 0x1_00000002 gives 0x3. Null fields contribute 0, and the boolean
        // contributes 1231 or 1237, as Boolean.hashCode does.
        int h = 1;
        h *= 1000003;
        h ^= this.applicationInfo.hashCode();
        h *= 1000003;
        h ^= this.installDate.hashCode();
        h *= 1000003;
        h ^= (this.lastUsage == null) ? 0 : this.lastUsage.hashCode();
        h *= 1000003;
        h ^= (this.totalSize >>> 32) ^ this.totalSize;
        h *= 1000003;
        h ^= (this.totalInternalSize >>> 32) ^ this.totalInternalSize;
        h *= 1000003;
        h ^= (this.totalExternalSize >>> 32) ^ this.totalExternalSize;
        h *= 1000003;
        h ^= (this.codeSize >>> 32) ^ this.codeSize;
        h *= 1000003;
        h ^= (this.dataSize >>> 32) ^ this.dataSize;
        h *= 1000003;
        h ^= (this.cacheSize >>> 32) ^ this.cacheSize;
        h *= 1000003;
        h ^= (this.otherSize >>> 32) ^ this.otherSize;
        h *= 1000003;
        h ^= (version == null) ? 0 : version.hashCode();
        h *= 1000003;
        h ^= isSystem ? 1231 : 1237;
        return h;
    }

    /**
     * Reads the values in exactly the order writeToParcel writes them. The Long and Boolean casts
     * are unboxed, so a null in one of those slots throws.
     */
    private AutoParcel_UsageAppInfo(Parcel in) {
        this(
                (ApplicationInfo) in.readValue(CL),
                (Date) in.readValue(CL),
                (Date) in.readValue(CL),
                ((Long) in.readValue(CL)).longValue(),
                ((Long) in.readValue(CL)).longValue(),
                ((Long) in.readValue(CL)).longValue(),
                ((Long) in.readValue(CL)).longValue(),
                ((Long) in.readValue(CL)).longValue(),
                ((Long) in.readValue(CL)).longValue(),
                ((Long) in.readValue(CL)).longValue(),
                (String) in.readValue(CL),
                ((Boolean) in.readValue(CL)).booleanValue()
        );
    }

    /**
     * writeValue boxes the longs and the boolean and puts a type tag before each value, which
     * readValue needs in order to decode it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(applicationInfo);
        dest.writeValue(installDate);
        dest.writeValue(lastUsage);
        dest.writeValue(totalSize);
        dest.writeValue(totalInternalSize);
        dest.writeValue(totalExternalSize);
        dest.writeValue(codeSize);
        dest.writeValue(dataSize);
        dest.writeValue(cacheSize);
        dest.writeValue(otherSize);
        dest.writeValue(version);
        dest.writeValue(isSystem);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
