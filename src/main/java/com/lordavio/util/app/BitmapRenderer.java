package com.lordavio.util.app;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.util.LruCache;

/**
 * Class that takes care of drawing bitmaps onto a canvas, considering any existing cached bitmap.
 */
public class BitmapRenderer {

    // Cache parsed compositions so they are not parsed again every time they are requested.
    private static final LruCache<Integer, com.caverock.androidsvg.SVG> compositionCache = new LruCache<>(17);
    /**
     * Keyed by resource id, fit mode and exact size, so each rendered size gets its own entry.
     */
    private static final LruCache<CacheKey, Bitmap> bitmapCache = new LruCache<>(17);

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
            com.caverock.androidsvg.SVG composition = getComposition(context, resId);

            if (composition != null) {
                com.caverock.androidsvg.PreserveAspectRatio original = composition.getDocumentPreserveAspectRatio();
                if (fitToBounds) {
                    // Applied to the shared cached composition and restored after drawing.
                    composition.setDocumentPreserveAspectRatio(com.caverock.androidsvg.PreserveAspectRatio.STRETCH);
                }

                result = drawToBitmap(composition, resId, width, height, useCache);

                if (fitToBounds) {
                    composition.setDocumentPreserveAspectRatio(original);
                }
            }
        }

        return result;
    }

    /////////////////////
    // PRIVATE METHODS //
    /////////////////////

    private static com.caverock.androidsvg.SVG getComposition(Context context, int resId) {
        // Parse failures are not cached, so a later call retries parsing.
        com.caverock.androidsvg.SVG composition = compositionCache.get(resId);
        if (composition == null) {
            try {
                composition = com.caverock.androidsvg.SVG.getFromResource(context, resId);
                compositionCache.put(resId, composition);
            } catch (com.caverock.androidsvg.SVGParseException e) {
                // Could not parse composition
            }
        }
        return composition;
    }

    private static Bitmap drawToBitmap(com.caverock.androidsvg.SVG composition, int resId, float width, float height,
                                       boolean useCache) {
        Bitmap result = null;
        CacheKey cacheKey = null;

        if (useCache) {
            // Look up a bitmap already drawn for the same resource, fit mode and size.
            cacheKey = new CacheKey(resId, width, height,
                    composition.getDocumentPreserveAspectRatio() == com.caverock.androidsvg.PreserveAspectRatio.STRETCH);
            result = bitmapCache.get(cacheKey);
        }

        if (result == null) {
            // Size is set on the shared composition before drawing; each render overwrites the
            // previous size.
            composition.setDocumentWidth(width);
            composition.setDocumentHeight(height);
            // Float sizes truncate: 120.9 × 80.4 gives a 120 × 80 bitmap.
            result = Bitmap.createBitmap((int) width, (int) height, Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(result);

            composition.renderToCanvas(c);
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
         * Identifies a rendered bitmap by resource, fit mode and exact float size; 10.0f and
         * 10.001f are different keys.
         */
        private final int resId;
        private final float width;
        private final float height;
        private final boolean stretch;

        private CacheKey(int resId, float width, float height, boolean stretch) {
            this.resId = resId;
            this.width = width;
            this.height = height;
            this.stretch = stretch;
        }

        @Override
        public boolean equals(Object o) {
            boolean result = false;
            if (o instanceof CacheKey) {
                CacheKey other = (CacheKey) o;
                result = (resId == other.resId) && (width == other.width) && (height == other.height)
                        && (stretch == other.stretch);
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
