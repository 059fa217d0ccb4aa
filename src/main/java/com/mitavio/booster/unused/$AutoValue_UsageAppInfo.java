/*
 * Immutable holder that implements UsageAppInfo's abstract getters with final fields filled once
 * by the constructor. The dates and the version name may be null, and the sizes are stored as
 * given without any range check. equals accepts any UsageAppInfo and compares it field by field
 * through the getters, and hashCode mixes the same fields, so two values that are equal always
 * hash alike.
 */
package com.mitavio.booster.unused;

import android.content.pm.ApplicationInfo;

import java.util.Date;

abstract class $AutoValue_UsageAppInfo extends UsageAppInfo {

  private final ApplicationInfo applicationInfo;
  private final Date installDate;
  private final Date lastUsage;
  private final long totalSize;
  private final long internalSize;
  private final long externalSize;
  private final long codeSize;
  private final long dataSize;
  private final long cacheSize;
  private final long mediaSize;
  private final String versionName;
  private final boolean systemApp;

  $AutoValue_UsageAppInfo(
      ApplicationInfo applicationInfo,
      Date installDate,
      Date lastUsage,
      long totalSize,
      long internalSize,
      long externalSize,
      long codeSize,
      long dataSize,
      long cacheSize,
      long mediaSize,
      String versionName,
      boolean systemApp) {
    // applicationInfo is the only argument checked for null, which lets equals and hashCode
    // dereference it without a guard.
    if (applicationInfo == null) {
      throw new NullPointerException("Null applicationInfo");
    }
    this.applicationInfo = applicationInfo;
    this.installDate = installDate;
    this.lastUsage = lastUsage;
    this.totalSize = totalSize;
    this.internalSize = internalSize;
    this.externalSize = externalSize;
    this.codeSize = codeSize;
    this.dataSize = dataSize;
    this.cacheSize = cacheSize;
    this.mediaSize = mediaSize;
    this.versionName = versionName;
    this.systemApp = systemApp;
  }

  @Override
  public ApplicationInfo getApplicationInfo() {
    return applicationInfo;
  }

  @Override
  public Date getInstallDate() {
    return installDate;
  }

  @Override
  public Date getLastUsage() {
    return lastUsage;
  }

  @Override
  public long getTotalSize() {
    return totalSize;
  }

  @Override
  public long getInternalSize() {
    return internalSize;
  }

  @Override
  public long getExternalSize() {
    return externalSize;
  }

  @Override
  public long getCodeSize() {
    return codeSize;
  }

  @Override
  public long getDataSize() {
    return dataSize;
  }

  @Override
  public long getCacheSize() {
    return cacheSize;
  }

  @Override
  public long getMediaSize() {
    return mediaSize;
  }

  @Override
  public String getVersionName() {
    return versionName;
  }

  @Override
  public boolean isSystemApp() {
    return systemApp;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any UsageAppInfo qualifies, not just this class; null fails the instanceof test and ends at
    // false. Nullable fields count as equal when both sides are null.
    if (o instanceof UsageAppInfo) {
      UsageAppInfo that = (UsageAppInfo) o;
      return (this.applicationInfo.equals(that.getApplicationInfo()))
           && ((this.installDate == null) ? (that.getInstallDate() == null) : this.installDate.equals(that.getInstallDate()))
           && ((this.lastUsage == null) ? (that.getLastUsage() == null) : this.lastUsage.equals(that.getLastUsage()))
           && (this.totalSize == that.getTotalSize())
           && (this.internalSize == that.getInternalSize())
           && (this.externalSize == that.getExternalSize())
           && (this.codeSize == that.getCodeSize())
           && (this.dataSize == that.getDataSize())
           && (this.cacheSize == that.getCacheSize())
           && (this.mediaSize == that.getMediaSize())
           && ((this.versionName == null) ? (that.getVersionName() == null) : this.versionName.equals(that.getVersionName()))
           && (this.systemApp == that.isSystemApp());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    // Each field is folded in by multiplying the running value by 1000003 and then XORing in the
    // field's hash; a null field contributes 0.
    h *= 1000003;
    h ^= applicationInfo.hashCode();
    h *= 1000003;
    h ^= (installDate == null) ? 0 : installDate.hashCode();
    h *= 1000003;
    h ^= (lastUsage == null) ? 0 : lastUsage.hashCode();
    h *= 1000003;
    // A long is folded by XORing its upper 32 bits into its lower ones, and the compound
    // assignment keeps only the low 32 bits. For example, 2^32 + 5 gives 1 ^ (2^32 + 5), whose low
    // 32 bits are 4.
    h ^= (totalSize >>> 32) ^ totalSize;
    h *= 1000003;
    h ^= (internalSize >>> 32) ^ internalSize;
    h *= 1000003;
    h ^= (externalSize >>> 32) ^ externalSize;
    h *= 1000003;
    h ^= (codeSize >>> 32) ^ codeSize;
    h *= 1000003;
    h ^= (dataSize >>> 32) ^ dataSize;
    h *= 1000003;
    h ^= (cacheSize >>> 32) ^ cacheSize;
    h *= 1000003;
    h ^= (mediaSize >>> 32) ^ mediaSize;
    h *= 1000003;
    h ^= (versionName == null) ? 0 : versionName.hashCode();
    h *= 1000003;
    // 1231 and 1237 are the same constants that Boolean.hashCode uses for true and false.
    h ^= systemApp ? 1231 : 1237;
    return h;
  }

}
