package com.lordavio.piechart;

public interface PieChartTextBuilder {

    /**
     * PieChartView.setTextBuilder passes this factory to the chart controller.
     */
    interface Factory {
        PieChartTextBuilder create();
    }

    boolean showsLabel();

    int getPadding();

    int getMinValue();

    int getTextSize();

    String formatValue(float value);

    int getLabelColor();

    String getLabel();

    String getSubtitle();
}
