/*
 * Immutable, parcelable value holding one pie-chart sector: its fraction of the chart, a fill
 * color or optional pattern bitmap, and optional start and end edge marks with their colors. The
 * nested Builder collects values, and build() creates the instance, refusing only when percentage
 * was never set. writeToParcel and the Parcel constructor carry the seven fields as boxed values
 * in one fixed order, and CREATOR rebuilds instances from that stream. equals and hashCode compare
 * all seven fields through the accessors, so any PieChartSector with matching values counts as
 * equal.
 */
package com.mitavio.booster.ui.piechart;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;

import java.util.BitSet;

final class AutoParcel_PieChartSector extends PieChartSector {
    /**
     * Parcelable needs this public static CREATOR to rebuild sectors from a Parcel; it hands the
     * Parcel to the private Parcel constructor.
     */
    public static final Parcelable.Creator<AutoParcel_PieChartSector> CREATOR =
            new Parcelable.Creator<AutoParcel_PieChartSector>() {
                @Override
                public AutoParcel_PieChartSector createFromParcel(Parcel in) {
                    return new AutoParcel_PieChartSector(in);
                }

                @Override
                public AutoParcel_PieChartSector[] newArray(int size) {
                    return new AutoParcel_PieChartSector[size];
                }
            };

    /**
     * Passed to every readValue call so the Parcel can resolve the class of each stored value,
     * such as the Bitmap.
     */
    private static final ClassLoader classLoader = AutoParcel_PieChartSector.class.getClassLoader();

    private final float percentage;
    private final int color;
    private final Bitmap pattern;
    private final Boolean startMark;
    private final Integer startMarkColor;
    private final Boolean endMark;
    private final Integer endMarkColor;

    /**
     * Reachable only through Builder.build() and the Parcel constructor; the boxed fields may be
     * stored as null.
     */
    private AutoParcel_PieChartSector(
            final float percentage, final int color, final Bitmap pattern, final Boolean startMark, final Integer startMarkColor, final Boolean endMark, final Integer endMarkColor) {

        this.percentage = percentage;
        this.color = color;
        this.pattern = pattern;
        this.startMark = startMark;
        this.startMarkColor = startMarkColor;
        this.endMark = endMark;
        this.endMarkColor = endMarkColor;
    }

    /**
     * Percentage is a fraction of the view's range angle, not of 100: PieChartView multiplies it
     * by the range, so 0.25 over 360 degrees gives 90 degrees.
     */
    @Override
    public float percentage() {
        return percentage;
    }

    @Override
    @Nullable
    public int color() {
        return color;
    }

    @Override
    @Nullable
    public Bitmap pattern() {
        return pattern;
    }

    @Override
    @Nullable
    public Boolean startMark() {
        return startMark;
    }

    @Override
    @Nullable
    public Integer startMarkColor() {
        return startMarkColor;
    }

    @Override
    @Nullable
    public Boolean endMark() {
        return endMark;
    }

    @Override
    @Nullable
    public Integer endMarkColor() {
        return endMarkColor;
    }

    @Override
    public String toString() {
        return "PieChartSector{percentage=" + percentage + ", color=" + color + ", pattern=" + pattern + ", startMark="
                + startMark + ", startMarkColor=" + startMarkColor + ", endMark=" + endMark + ", endMarkColor="
                + endMarkColor + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof PieChartSector) {
            PieChartSector that = (PieChartSector) o;
            // floatToIntBits makes NaN equal to NaN and keeps 0.0f and -0.0f apart, matching the
            // bits hashCode mixes in; nullable fields count as equal when both sides are null.
            return Float.floatToIntBits(this.percentage) == Float.floatToIntBits(that.percentage())
                    && this.color == that.color()
                    && (this.pattern == null ? that.pattern() == null : this.pattern.equals(that.pattern()))
                    && (this.startMark == null ? that.startMark() == null : this.startMark.equals(that.startMark()))
                    && (this.startMarkColor == null ? that.startMarkColor() == null : this.startMarkColor.equals(that.startMarkColor()))
                    && (this.endMark == null ? that.endMark() == null : this.endMark.equals(that.endMark()))
                    && (this.endMarkColor == null ? that.endMarkColor() == null : this.endMarkColor.equals(that.endMarkColor()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each step multiplies by 1000003 and XORs in one field, in the same order equals checks
        // them, with null adding 0, so equal sectors hash alike.
        int h = 1;
        h *= 1000003;
        h ^= Float.floatToIntBits(percentage);
        h *= 1000003;
        h ^= color;
        h *= 1000003;
        h ^= (pattern == null) ? 0 : pattern.hashCode();
        h *= 1000003;
        h ^= (startMark == null) ? 0 : startMark.hashCode();
        h *= 1000003;
        h ^= (startMarkColor == null) ? 0 : startMarkColor.hashCode();
        h *= 1000003;
        h ^= (endMark == null) ? 0 : endMark.hashCode();
        h *= 1000003;
        h ^= (endMarkColor == null) ? 0 : endMarkColor.hashCode();
        return h;
    }

    /**
     * Reads the seven values in exactly the order writeToParcel writes them; the first two are
     * unboxed into float and int by the main constructor. Reordering either side breaks every
     * parceled sector.
     */
    private AutoParcel_PieChartSector(Parcel in) {
        this(
                (Float) in.readValue(classLoader), (Integer) in.readValue(classLoader), (Bitmap) in.readValue(classLoader), (Boolean) in.readValue(classLoader), (Integer) in.readValue(classLoader), (Boolean) in.readValue(classLoader), (Integer) in.readValue(classLoader));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue boxes the primitives and tags each value with its type, which lets the null
        // boxed fields survive the round trip.
        dest.writeValue(percentage);
        dest.writeValue(color);
        dest.writeValue(pattern);
        dest.writeValue(startMark);
        dest.writeValue(startMarkColor);
        dest.writeValue(endMark);
        dest.writeValue(endMarkColor);
    }

    @Override
    public int describeContents() {
        // 0 declares that the contents hold no file descriptors.
        return 0;
    }

    /**
     * Mutable collector behind PieChartSector.builder(); only percentage is required, and every
     * other field defaults to 0 or null.
     */
    static final class Builder implements PieChartSector.Builder {

        private float percentage;
        private int color;
        private Bitmap pattern;
        private Boolean startMark;
        private Integer startMarkColor;
        private Boolean endMark;
        private Integer endMarkColor;
        /**
         * Bit 0 records that percentage was set, since no float value can mark an unset field.
         */
        private final BitSet setFields = new BitSet();

        Builder() {
        }

        /**
         * Copies every accessor value from source; going through percentage() also sets bit 0, so
         * a copy builds without further calls.
         */
        Builder(PieChartSector source) {
            percentage(source.percentage());
            color(source.color());
            pattern(source.pattern());
            startMark(source.startMark());
            startMarkColor(source.startMarkColor());
            endMark(source.endMark());
            endMarkColor(source.endMarkColor());
        }

        @Override
        public PieChartSector.Builder percentage(float percentage) {
            this.percentage = percentage;
            setFields.set(0);
            return this;
        }

        @Override
        public PieChartSector.Builder color(int color) {
            // Optional setters leave setFields alone, so they never affect the required check in
            // build().
            this.color = color;
            return this;
        }

        @Override
        public PieChartSector.Builder pattern(Bitmap pattern) {
            this.pattern = pattern;
            return this;
        }

        @Override
        public PieChartSector.Builder startMark(Boolean startMark) {
            this.startMark = startMark;
            return this;
        }

        @Override
        public PieChartSector.Builder startMarkColor(Integer startMarkColor) {
            this.startMarkColor = startMarkColor;
            return this;
        }

        @Override
        public PieChartSector.Builder endMark(Boolean endMark) {
            this.endMark = endMark;
            return this;
        }

        @Override
        public PieChartSector.Builder endMarkColor(Integer endMarkColor) {
            this.endMarkColor = endMarkColor;
            return this;
        }

        @Override
        public PieChartSector build() {
            // With one required property, a cardinality below 1 means percentage() was never
            // called; the loop then names it, giving "Missing required properties: percentage".
            if (setFields.cardinality() < 1) {
                String[] propertyNames = { "percentage", };
                StringBuilder missing = new StringBuilder();
                for (int i = 0; i < 1; i++) {
                    if (!setFields.get(i)) {
                        missing.append(' ').append(propertyNames[i]);
                    }
                }
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            PieChartSector result = new AutoParcel_PieChartSector(
                    this.percentage, this.color, this.pattern, this.startMark, this.startMarkColor, this.endMark, this.endMarkColor);
            return result;
        }
    }
}
