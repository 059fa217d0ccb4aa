/*
 * Concrete AppIcon class made parcelable. A Drawable is not Parcelable, so writeToParcel converts
 * the icon to a Bitmap, and reading wraps that Bitmap in a new BitmapDrawable. The restored icon
 * is therefore always a BitmapDrawable.
 */
package com.mitavio.booster.domain.model;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_AppIcon extends $AutoValue_AppIcon {

    private static final ClassLoader CL = AutoValue_AppIcon.class.getClassLoader();
    public static final Parcelable.Creator<AutoValue_AppIcon> CREATOR = new Parcelable.Creator<AutoValue_AppIcon>() {
        @Override
        public AutoValue_AppIcon createFromParcel(Parcel in) {
            return new AutoValue_AppIcon(in);
        }

        @Override
        public AutoValue_AppIcon[] newArray(int size) {
            return new AutoValue_AppIcon[size];
        }
    };

    public AutoValue_AppIcon(String packageName, Drawable icon) {
        super(packageName, icon);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(getPackageName());
        dest.writeParcelable(toBitmap(getIcon()), flags);
    }

    private static Bitmap toBitmap(Drawable drawable) {
        // A BitmapDrawable's own bitmap is reused; any other drawable is rendered into a new
        // ARGB_8888 bitmap.
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Drawables without an intrinsic size report -1, so Math.max clamps each side to at least
        // 1 pixel; a plain color drawable becomes a 1x1 bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, drawable.getIntrinsicWidth()),
                Math.max(1, drawable.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The bounds are saved and restored around drawing, so rendering here does not change how
        // the drawable is laid out elsewhere.
        Rect oldBounds = drawable.copyBounds();
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        drawable.setBounds(oldBounds);
        return bitmap;
    }

    private AutoValue_AppIcon(Parcel in) {
        this(
                (String) in.readValue(CL),
                new BitmapDrawable((Bitmap) in.readParcelable(CL)));
    }
}
