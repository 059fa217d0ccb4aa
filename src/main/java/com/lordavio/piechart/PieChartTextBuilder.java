/*
 * Supplies label text, text sizes, colour and value formatting for the chart;
 * PieChartView.setTextBuilder takes its Factory.
 */
package com.lordavio.piechart;

public interface PieChartTextBuilder {

    interface Factory {
        PieChartTextBuilder create();
    }

    boolean showsLabel();

    int getSubTextSize();

    int getSubTextOffset();

    int getLabelColor();

    String formatValue(float value);

    int getTextSize();

    String getLabel();

    String getSubtitle();
}
