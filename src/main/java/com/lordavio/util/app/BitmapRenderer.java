package com.lordavio.util.app;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.h.f_2;

/**
 * Class that takes care of drawing bitmaps onto a canvas, considering any existing cached bitmap.
 */
public class BitmapRenderer {

    // Cache parsed compositions so they are not parsed again every time they are requested.
    private static final f_2<Integer, com.a.a.c_2> compositionCache = new f_2<>(17);
    /**
     * Keyed by resource id plus exact size, so each rendered size gets its own entry.
     */
    private static final f_2<CacheKey, Bitmap> bitmapCache = new f_2<>(17);

    /**
     * Retrieves a Bitmap drawn from a vector image resource.
     * <p/>
     * If a cache solution is applied, the caching system may return cached bitmaps. Keep in
     * mind that modifying the returned object could produce side effects on drawn bitmaps.
     *
     * @param context     The Context to use.
     * @param resId       The raw resource to rasterize.
     * @param width       The width in pixels the image should be rasterize to.
     * @param height      The height in pixels the image should be rasterize to.
     * @param fitToBounds True if the image size fits again to the rasterize bounds, false otherwise.
     * @param useCache    Indicates if we can use the bitmap cache or not.
     * @return A Bitmap instance.
     */
    public static Bitmap renderBitmap(Context context, int resId, float width, float height,
                                      boolean fitToBounds, boolean useCache) {
        Bitmap result = null;

        // Null is returned for a null context or a zero width or height.
        if ((context != null) && (width != 0.0f) && (height != 0.0f)) {
            com.a.a.c_2 composition = getComposition(context, resId);

            if (composition != null) {
                if (fitToBounds) {
                    // Applied to the shared cached composition, so it persists for later calls
                    // with this resId.
                    composition.a(com.a.a.b_2.b);
                }

                result = drawToBitmap(composition, resId, width, height, useCache);
            }
        }

        return result;
    }

    /////////////////////
    // PRIVATE METHODS //
    /////////////////////

    private static com.a.a.c_2 getComposition(Context context, int resId) {
        // Parse failures are not cached, so a later call retries parsing.
        com.a.a.c_2 composition = compositionCache.get(resId);
        if (composition == null) {
            try {
                composition = com.a.a.c_2.a(context, resId);
                compositionCache.put(resId, composition);
            } catch (com.a.a.f_2 e) {
                // Could not parse composition
            }
        }
        return composition;
    }

    private static Bitmap drawToBitmap(com.a.a.c_2 composition, int resId, float width, float height,
                                       boolean useCache) {
        Bitmap result = null;
        CacheKey cacheKey = null;

        if (useCache) {
            // Look up a bitmap already drawn for the same resource and size.
            cacheKey = new CacheKey(resId, width, height);
            result = bitmapCache.get(cacheKey);
        }

        if (result == null) {
            // Size is set on the shared composition before drawing; each render overwrites the
            // previous size.
            composition.a(width);
            composition.b(height);
            // Float sizes truncate: 120.9 × 80.4 gives a 120 × 80 bitmap.
            result = Bitmap.createBitmap((int) width, (int) height, Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(result);

            composition.a(c);
        }

        if (useCache) {
            bitmapCache.put(cacheKey, result);
        }

        return result;
    }

    ////////////////////////
    // INNER CLASSES //
    ////////////////////////

    private static class CacheKey {

        /**
         * Identifies a rendered bitmap by resource and exact float size; 10.0f and 10.001f are
         * different keys.
         */
        private final int resId;
        private final float width;
        private final float height;

        private CacheKey(int resId, float width, float height) {
            this.resId = resId;
            this.width = width;
            this.height = height;
        }

        @Override
        public boolean equals(Object o) {
            boolean result = false;
            if (o instanceof CacheKey) {
                CacheKey other = (CacheKey) o;
                result = (resId == other.resId) && (width == other.width) && (height == other.height);
            }
            return result;
        }

        @Override
        public int hashCode() {
            // Equal keys always hash equal; e.g. resId 5, 10 × 20 gives 5 + 170 + 10260 = 10435.
            return (int) (resId + width * 17.0f + height * 513.0f);
        }
    }
}
