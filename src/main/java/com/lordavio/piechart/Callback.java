/*
 * Receives onFinished when LayerComposite or LoadingArcLayer ends its animation inside draw.
 */
package com.lordavio.piechart;

interface Callback {
    void onFinished();
}
