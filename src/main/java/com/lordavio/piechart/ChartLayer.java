/*
 * An animated Renderer: start begins its timing, stop ends it, and the setters configure stroke,
 * square bounds and duration.
 */
package com.lordavio.piechart;

interface ChartLayer extends Renderer {

    void start();

    void stop();

    void setStrokeWidth(int width);

    void setBounds(int leftRight, int topBottom);

    void setDuration(int duration);
}
