/*
 * Renders SVG resources into new ARGB_8888 bitmaps, either scaled by screen density times a factor
 * or at an explicit pixel size. Parsed SVG objects are kept in a static LRU cache keyed by
 * resource id. Each render therefore changes the cached document size only for the duration of the
 * render and restores it afterwards. Both methods return null when the context is null or parsing
 * fails.
 */
package com.mitavio.booster.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.util.LruCache;

import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGParseException;

public class SVGLoader {

    /**
     * LruCache counts entries by default, so up to 17 parsed SVGs are kept.
     */
    private static final LruCache<Integer, SVG> svgCache = new LruCache<>(17);

    public static Bitmap createBitmapFromSVG(Context context, int id, float factor) {
        Bitmap result = null;
        if (context != null) {
            float density = context.getResources().getDisplayMetrics().density;
            SVG svg = loadSVG(context, id);
            if (svg != null) {
                float width = svg.getDocumentWidth();
                float height = svg.getDocumentHeight();
                float documentWidth = width;
                float documentHeight = height;
                // A document 24 units wide, at density 2 and factor 1.5, becomes 72 pixels wide.
                width *= (density * factor);
                height *= (density * factor);
                // Setting the document size makes renderToCanvas scale the content to the bitmap.
                // The original size is restored afterwards because the cached object is reused by
                // later calls.
                svg.setDocumentWidth(width);
                svg.setDocumentHeight(height);
                // The size is truncated to whole pixels, and both dimensions must come out at
                // least 1, because Bitmap.createBitmap rejects a size of zero.
                result = Bitmap.createBitmap((int) width, (int) height, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(result);
                svg.renderToCanvas(canvas);
                svg.setDocumentWidth(documentWidth);
                svg.setDocumentHeight(documentHeight);
            }
        }
        return result;
    }

    /**
     * Takes width and height directly as pixels, with no density scaling applied.
     */
    public static Bitmap createBitmapFromSVG(Context context, int id, float width, float height) {
        Bitmap result = null;
        if (context != null) {
            SVG svg = loadSVG(context, id);
            if (svg != null) {
                float documentWidth = svg.getDocumentWidth();
                float documentHeight = svg.getDocumentHeight();
                svg.setDocumentWidth(width);
                svg.setDocumentHeight(height);
                result = Bitmap.createBitmap((int) width, (int) height, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(result);
                svg.renderToCanvas(canvas);
                svg.setDocumentWidth(documentWidth);
                svg.setDocumentHeight(documentHeight);
            }
        }
        return result;
    }

    private static SVG loadSVG(Context context, int id) {
        SVG svg = svgCache.get(id);
        // A parse failure is not cached, so a bad resource is parsed again on every call and keeps
        // returning null.
        if (svg == null) {
            try {
                svg = SVG.getFromResource(context, id);
                svgCache.put(id, svg);
            } catch (SVGParseException e) {
                // ignore
            }
        }
        return svg;
    }


}
