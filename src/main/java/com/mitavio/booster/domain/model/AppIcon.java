/*
 * Abstract parcelable model pairing a package name with its icon Drawable. builder() hands out the
 * value builder from $AutoValue_AppIcon, whose build() requires both properties.
 */
package com.mitavio.booster.domain.model;

import android.graphics.drawable.Drawable;
import android.os.Parcelable;

public abstract class AppIcon implements Parcelable {

    public interface AppIconBuilder {
        AppIconBuilder setPackageName(String packageName);

        AppIconBuilder setIcon(Drawable icon);

        AppIcon build();
    }

    public static AppIconBuilder builder() {
        return new $AutoValue_AppIcon.AppIconValueBuilder();
    }

    public abstract String getPackageName();

    public abstract Drawable getIcon();
}
