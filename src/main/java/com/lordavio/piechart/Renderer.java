/*
 * Minimal drawing contract: draw paints onto a Canvas; ChartLayer extends it and ArcRenderer
 * implements it.
 */
package com.lordavio.piechart;

import android.graphics.Canvas;

interface Renderer {

    void draw(Canvas canvas);

}
