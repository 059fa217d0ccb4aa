/*
 * Builds a polyline from points and returns the leading part of it for a given fraction of its
 * total length, for drawing a stroke progressively. Points are added with addPoint. normalize must
 * then run once to compute segment vectors and cumulative lengths scaled so the last equals 1.
 * getPartialPath reads those lists, and calling normalize again would append a second copy of
 * them.
 */
package com.lordavio.piechart;

import android.graphics.Path;
import android.graphics.PointF;

import java.util.ArrayList;

public class PolylinePath {

    private final ArrayList<PointF> points = new ArrayList<>();

    private final ArrayList<PointF> segmentVectors = new ArrayList<>();
    private final ArrayList<Float> cumulativeLengths = new ArrayList<>();

    public PolylinePath addPoint(float x, float y) {
        points.add(new PointF(x, y));
        return this;
    }

    public void normalize() {
        // Calculate subsegment vectors and path length
        float totalLength = 0f;
        for (int i = 0; i < points.size() - 1; i++) {
            PointF p1 = points.get(i);
            PointF p2 = points.get(i + 1);
            PointF v = new PointF(p2.x - p1.x, p2.y - p1.y);
            totalLength += v.length();
            segmentVectors.add(v);
            cumulativeLengths.add(totalLength);
        }
        // Normalize cumulative length
        for (int i = 0; i < cumulativeLengths.size(); i++) {
            // Dividing by the total turns each running length into a fraction ending at 1. For
            // points (0,0), (3,0) and (3,4), the running lengths 3 and 7 become about 0.43 and 1.
            cumulativeLengths.set(i, cumulativeLengths.get(i) / totalLength);
        }
    }

    public Path getPartialPath(float normalizedPercent) {
        Path result = new Path();
        float previousLength = 0;
        int segmentIndex = 0;
        // Whole segments whose end fraction is within the target are appended, and the first
        // segment that goes past it is cut short. With the example points and a target of 0.7,
        // segment 0 is added in full; 0.27 of the remaining 0.57 then puts the end at (3, 1.9). A
        // target of 0 yields an empty path.
        while (previousLength != normalizedPercent && segmentIndex < cumulativeLengths.size()) {
            Float length = cumulativeLengths.get(segmentIndex);
            if (length <= normalizedPercent) {
                PointF segmentStart = points.get(segmentIndex);
                if (result.isEmpty()) {
                    result.moveTo(segmentStart.x, segmentStart.y);
                } else {
                    result.lineTo(segmentStart.x, segmentStart.y);
                }
                PointF segmentEnd = points.get(segmentIndex + 1);
                result.lineTo(segmentEnd.x, segmentEnd.y);
                previousLength = length;
                segmentIndex++;
            } else {
                float dt = normalizedPercent - previousLength;
                PointF segmentStart = points.get(segmentIndex);
                if (result.isEmpty()) {
                    result.moveTo(segmentStart.x, segmentStart.y);
                }
                PointF vector = segmentVectors.get(segmentIndex);
                result.lineTo(segmentStart.x + vector.x * dt / (length - previousLength), segmentStart.y + vector.y * dt / (length - previousLength));
                // Setting previousLength to the target ends the loop after the partial segment.
                previousLength = normalizedPercent;
            }
        }
        return result;
    }
}
