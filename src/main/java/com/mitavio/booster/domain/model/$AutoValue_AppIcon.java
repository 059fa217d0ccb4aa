/*
 * Immutable value implementation of AppIcon that pairs a package name with a Drawable. Both must
 * be non-null, and equals and hashCode cover both. Its nested builder reports every unset property
 * in one IllegalStateException before creating the parcelable AutoValue_AppIcon.
 */
package com.mitavio.booster.domain.model;

import android.graphics.drawable.Drawable;

abstract class $AutoValue_AppIcon extends AppIcon {

  private final String packageName;
  private final Drawable icon;

  $AutoValue_AppIcon(
      String packageName,
      Drawable icon) {
    if (packageName == null) {
      throw new NullPointerException("Null packageName");
    }
    this.packageName = packageName;
    if (icon == null) {
      throw new NullPointerException("Null icon");
    }
    this.icon = icon;
  }

  @Override
  public String getPackageName() {
    return packageName;
  }

  @Override
  public Drawable getIcon() {
    return icon;
  }

  @Override
  public String toString() {
    return "AppIcon{"
        + "packageName=" + packageName + ", "
        + "icon=" + icon
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AppIcon) {
      AppIcon that = (AppIcon) o;
      // Drawable does not override equals, so unless a subclass does, icons match only when they
      // share one Drawable instance; an AppIcon read back from a parcel holds a new BitmapDrawable
      // and so differs from the one written.
      return (this.packageName.equals(that.getPackageName()))
           && (this.icon.equals(that.getIcon()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= packageName.hashCode();
    h *= 1000003;
    h ^= icon.hashCode();
    return h;
  }

  static final class AppIconValueBuilder implements AppIconBuilder {
    private String packageName;
    private Drawable icon;
    @Override
    public AppIconBuilder setPackageName(String packageName) {
      this.packageName = packageName;
      return this;
    }
    @Override
    public AppIconBuilder setIcon(Drawable icon) {
      this.icon = icon;
      return this;
    }
    @Override
    public AppIcon build() {
      // A builder with only the package name set fails with "Missing required properties: icon".
      String missing = "";
      if (packageName == null) {
        missing += " packageName";
      }
      if (icon == null) {
        missing += " icon";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_AppIcon(
          this.packageName,
          this.icon);
    }
  }

}
