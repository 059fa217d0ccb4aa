/*
 * Holds an app's icon, label and alternate names as one value; of() fills all three fields and the
 * getters hand them back as stored, with the array kept by reference rather than copied.
 */
package com.mitavio.booster.util;

import android.graphics.drawable.Drawable;

public class AppEntry {

    private Drawable icon;
    private CharSequence label;
    private CharSequence[] alternateNames;

    public static AppEntry of(Drawable icon, CharSequence label, CharSequence[] alternateNames) {
        AppEntry result = new AppEntry();
        result.icon = icon;
        result.label = label;
        result.alternateNames = alternateNames;
        return result;
    }

    public Drawable getIcon() {
        return icon;
    }

    public CharSequence getLabel() {
        return label;
    }

    public CharSequence[] getAlternateNames() {
        return alternateNames;
    }
}
