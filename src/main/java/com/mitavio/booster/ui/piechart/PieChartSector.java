/*
 * Abstract contract for one pie-chart sector: read-only accessors plus a Builder interface, with
 * builder() returning the concrete AutoParcel_PieChartSector.Builder whose build() yields the
 * parcelable instance.
 */
package com.mitavio.booster.ui.piechart;

import android.graphics.Bitmap;
import android.os.Parcelable;
import android.support.annotation.Nullable;

public abstract class PieChartSector implements Parcelable {

    protected PieChartSector() {
    }

    public static Builder builder() {
        return new AutoParcel_PieChartSector.Builder();
    }

    public abstract float percentage();

    @Nullable
    public abstract int color();

    @Nullable
    public abstract Bitmap pattern();

    @Nullable
    public abstract Boolean startMark();

    @Nullable
    public abstract Integer startMarkColor();

    @Nullable
    public abstract Boolean endMark();

    @Nullable
    public abstract Integer endMarkColor();


    /**
     * Fluent setters return the builder for chaining; build() throws unless percentage was set
     * first.
     */
    public interface Builder {
        Builder percentage(float per);

        Builder color(int color);

        Builder pattern(Bitmap pattern);

        Builder startMark(Boolean startMark);

        Builder startMarkColor(Integer startMarkColor);

        Builder endMark(Boolean endMark);

        Builder endMarkColor(Integer endMarkColor);

        PieChartSector build();
    }
}
