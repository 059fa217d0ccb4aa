/*
 * Abstract media entry holding an identifier and a size, built through create(); its equals also
 * matches a plain String equal to the identifier.
 */
package com.mitavio.booster.presentation.whatsApp.adapter;

import android.os.Parcelable;

public abstract class MediaFileGrid extends GridCheckableItem implements Parcelable {

    public static MediaFileGrid create(String identifier, long size) {
        return new AutoValue_MediaFileGrid(identifier, size);
    }

    public abstract String identifier();

    public abstract long size();

    @Override
    public boolean equals(Object obj) {
        // Only calls made on the item match a String, since String.equals(item) stays false, so
        // searches must call equals on the item, as GalleryAdapter.indexOfPath does.
        return (obj instanceof String) ? identifier().equals(obj) : super.equals(obj);
    }
}
