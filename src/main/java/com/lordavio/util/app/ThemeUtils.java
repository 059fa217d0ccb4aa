/*
 * Resolves one theme attribute to a pixel size through the context's styled attributes.
 */
package com.lordavio.util.app;

import android.content.Context;
import android.content.res.TypedArray;

/**
 * Utility class to access theme values.
 */
public class ThemeUtils {

    /**
     * @return Theme attribute Dimension Pixel size.
     */
    public static int getThemeDimensionPixelSize(Context context, int attr) {
        final int[] textSizeAttr = new int[]{attr};
        final int indexOfAttrTextSize = 0;
        int attrValue = 0;

        if (context != null) {
            final TypedArray a = context.obtainStyledAttributes(0, textSizeAttr);
            // Yields -1 when the attribute is absent and 0 when context is null; recycle must come
            // after reading, since the array returns to a shared pool.
            attrValue = a.getDimensionPixelSize(indexOfAttrTextSize, -1);
            a.recycle();
        }

        return attrValue;
    }
}
