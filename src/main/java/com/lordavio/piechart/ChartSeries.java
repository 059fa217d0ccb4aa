package com.lordavio.piechart;

/**
 * One slice of the pie: its share of the whole circle in percent, and its colour.
 */
public class ChartSeries {

    private final int percentage;
    private final int color;

    public ChartSeries(int percentage, int color) {
        if (percentage < 0 || percentage > 100) {
            throw new IllegalArgumentException("Percentage out of range: " + percentage);
        }
        this.percentage = percentage;
        this.color = color;
    }

    public int getPercentage() {
        return percentage;
    }

    public int getColor() {
        return color;
    }
}
