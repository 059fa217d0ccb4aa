/*
 * Fills a Path with a ring slice between innerRadius and radius, starting at startAngle and
 * sweeping sweepAngle degrees. Both arcs are approximated by straight segments. Angles go through
 * cos and sin directly, so on a screen, where y grows downward, positive angles run clockwise.
 */
package com.mitavio.booster.utils;

import android.graphics.Path;
import android.graphics.PointF;

public class PieSectorGenerator {

    public static void generate(Path path, PointF center, float radius, float innerRadius, float startAngle, float sweepAngle) {

        // A sweep of 90.5 gives 90 segments of about 1.0056 degrees each, and a sweep of 0.3 still
        // gives one segment.
        int resolution = Math.max(1, (int) Math.floor(sweepAngle)); // One segment every degree, at least one
        float angleInc = sweepAngle / resolution;

        // Clears any earlier contents, so a caller can reuse one Path for every sector.
        path.reset();

        path.moveTo(
                (float) (center.x + innerRadius * Math.cos(Math.toRadians(startAngle))),
                (float) (center.y + innerRadius * Math.sin(Math.toRadians(startAngle))));

        for (int i = 1; i <= resolution; ++i) {
            float curAngle = startAngle + i * angleInc;
            path.lineTo(
                    (float) (center.x + innerRadius * Math.cos(Math.toRadians(curAngle))),
                    (float) (center.y + innerRadius * Math.sin(Math.toRadians(curAngle))));
        }

        // The outer arc is traced backward from the end angle to the start angle, so the outline
        // forms a single loop. close then joins the outer start point back to the inner start
        // point.
        for (int i = resolution; i >= 0; --i) {
            float curAngle = startAngle + i * angleInc;
            path.lineTo(
                    (float) (center.x + radius * Math.cos(Math.toRadians(curAngle))),
                    (float) (center.y + radius * Math.sin(Math.toRadians(curAngle))));
        }

        path.close();
    }

}
