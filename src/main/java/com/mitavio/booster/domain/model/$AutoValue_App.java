/*
 * Immutable value implementation of App that holds the nine properties. It rejects a null title or
 * package name at construction and defines toString, equals and hashCode over every field. The
 * nested builder collects properties into boxed fields so that an unset one stays null. Its build
 * reports all missing properties at once before creating the parcelable subclass AutoValue_App.
 */
package com.mitavio.booster.domain.model;

abstract class $AutoValue_App extends App {

  private final int appId;
  private final String title;
  private final String packageName;
  private final long installDate;
  private final long lastUsage;
  private final long totalSize;
  private final long totalInternalSize;
  private final long totalExternalSize;
  private final long otherSize;

  /**
   * Package-private; instances come from AutoValue_App, reached through App.builder() or the
   * parcel creator.
   */
  $AutoValue_App(
      int appId,
      String title,
      String packageName,
      long installDate,
      long lastUsage,
      long totalSize,
      long totalInternalSize,
      long totalExternalSize,
      long otherSize) {
    this.appId = appId;
    // Only the two String fields can be null, and rejecting null here lets equals and hashCode
    // dereference them without checks.
    if (title == null) {
      throw new NullPointerException("Null title");
    }
    this.title = title;
    if (packageName == null) {
      throw new NullPointerException("Null packageName");
    }
    this.packageName = packageName;
    this.installDate = installDate;
    this.lastUsage = lastUsage;
    this.totalSize = totalSize;
    this.totalInternalSize = totalInternalSize;
    this.totalExternalSize = totalExternalSize;
    this.otherSize = otherSize;
  }

  /**
   * The appId field backs getId, and toString labels it as "id".
   */
  @Override
  public int getId() {
    return appId;
  }

  @Override
  public String getTitle() {
    return title;
  }

  @Override
  public String getPackageName() {
    return packageName;
  }

  @Override
  public long getInstallDate() {
    return installDate;
  }

  @Override
  public long getLastUsage() {
    return lastUsage;
  }

  @Override
  public long getTotalSize() {
    return totalSize;
  }

  @Override
  public long getTotalInternalSize() {
    return totalInternalSize;
  }

  @Override
  public long getTotalExternalSize() {
    return totalExternalSize;
  }

  @Override
  public long getOtherSize() {
    return otherSize;
  }

  @Override
  public String toString() {
    return "App{"
        + "id=" + appId + ", "
        + "title=" + title + ", "
        + "packageName=" + packageName + ", "
        + "installDate=" + installDate + ", "
        + "lastUsage=" + lastUsage + ", "
        + "totalSize=" + totalSize + ", "
        + "totalInternalSize=" + totalInternalSize + ", "
        + "totalExternalSize=" + totalExternalSize + ", "
        + "otherSize=" + otherSize
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares through the getters of any App, not only this class, so another App subclass with
    // the same getter values counts as equal.
    if (o instanceof App) {
      App that = (App) o;
      return (this.appId == that.getId())
           && (this.title.equals(that.getTitle()))
           && (this.packageName.equals(that.getPackageName()))
           && (this.installDate == that.getInstallDate())
           && (this.lastUsage == that.getLastUsage())
           && (this.totalSize == that.getTotalSize())
           && (this.totalInternalSize == that.getTotalInternalSize())
           && (this.totalExternalSize == that.getTotalExternalSize())
           && (this.otherSize == that.getOtherSize());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1, then for each field multiplies by 1000003 and XORs in the field's hash, in the
    // same field order as equals, so equal Apps get equal hashes.
    int h = 1;
    h *= 1000003;
    h ^= appId;
    h *= 1000003;
    h ^= title.hashCode();
    h *= 1000003;
    h ^= packageName.hashCode();
    h *= 1000003;
    // A long is folded by XORing its upper 32 bits into the lower ones, and the compound ^=
    // narrows the result to int. For example, installDate 0x100000002 folds to 0x100000003, whose
    // low 32 bits are 3, so h is XORed with 3.
    h ^= (installDate >>> 32) ^ installDate;
    h *= 1000003;
    h ^= (lastUsage >>> 32) ^ lastUsage;
    h *= 1000003;
    h ^= (totalSize >>> 32) ^ totalSize;
    h *= 1000003;
    h ^= (totalInternalSize >>> 32) ^ totalInternalSize;
    h *= 1000003;
    h ^= (totalExternalSize >>> 32) ^ totalExternalSize;
    h *= 1000003;
    h ^= (otherSize >>> 32) ^ otherSize;
    return h;
  }

  /**
   * Mutable builder; each setter overwrites any earlier value and returns the same instance for
   * chaining.
   */
  static final class AppValueBuilder implements AppBuilder {
    /**
     * Boxed types let null mean "never set", so a property never set is told apart from one set to
     * 0.
     */
    private Integer id;
    private String title;
    private String packageName;
    private Long installDate;
    private Long lastUsage;
    private Long totalSize;
    private Long totalInternalSize;
    private Long totalExternalSize;
    private Long otherSize;
    @Override
    public AppBuilder setId(int id) {
      this.id = id;
      return this;
    }
    @Override
    public AppBuilder setTitle(String title) {
      this.title = title;
      return this;
    }
    @Override
    public AppBuilder setPackageName(String packageName) {
      this.packageName = packageName;
      return this;
    }
    @Override
    public AppBuilder setInstallDate(long installDate) {
      this.installDate = installDate;
      return this;
    }
    @Override
    public AppBuilder setLastUsage(long lastUsage) {
      this.lastUsage = lastUsage;
      return this;
    }
    @Override
    public AppBuilder setTotalSize(long totalSize) {
      this.totalSize = totalSize;
      return this;
    }
    @Override
    public AppBuilder setTotalInternalSize(long totalInternalSize) {
      this.totalInternalSize = totalInternalSize;
      return this;
    }
    @Override
    public AppBuilder setTotalExternalSize(long totalExternalSize) {
      this.totalExternalSize = totalExternalSize;
      return this;
    }
    @Override
    public AppBuilder setOtherSize(long otherSize) {
      this.otherSize = otherSize;
      return this;
    }
    @Override
    public App build() {
      // Adds a space-prefixed name for each unset property. A builder with only id and title set
      // fails with "Missing required properties: packageName installDate lastUsage totalSize
      // totalInternalSize totalExternalSize otherSize".
      String missing = "";
      if (id == null) {
        missing += " id";
      }
      if (title == null) {
        missing += " title";
      }
      if (packageName == null) {
        missing += " packageName";
      }
      if (installDate == null) {
        missing += " installDate";
      }
      if (lastUsage == null) {
        missing += " lastUsage";
      }
      if (totalSize == null) {
        missing += " totalSize";
      }
      if (totalInternalSize == null) {
        missing += " totalInternalSize";
      }
      if (totalExternalSize == null) {
        missing += " totalExternalSize";
      }
      if (otherSize == null) {
        missing += " otherSize";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Auto-unboxing cannot throw here, because the check above rejected any null field.
      return new AutoValue_App(
          this.id,
          this.title,
          this.packageName,
          this.installDate,
          this.lastUsage,
          this.totalSize,
          this.totalInternalSize,
          this.totalExternalSize,
          this.otherSize);
    }
  }

}
