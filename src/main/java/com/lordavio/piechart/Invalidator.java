/*
 * Implemented by PieChartView; PieChartTicker calls requestRedraw from its timer thread on each
 * frame tick.
 */
package com.lordavio.piechart;

interface Invalidator {
    void requestRedraw();
}
