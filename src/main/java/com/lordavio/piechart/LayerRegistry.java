/*
 * Maps an integer state to the ChartLayer drawn for it. Adding a layer for a state already present
 * replaces the old layer, and getLayer returns null for an unknown state.
 */
package com.lordavio.piechart;

import android.support.v4.util.ArrayMap;

import java.util.Collection;

class LayerRegistry {

    private ArrayMap<Integer, ChartLayer> layers = new ArrayMap<>();

    public void addLayer(int state, ChartLayer layer) {
        layers.put(state, layer);
    }

    public Collection<ChartLayer> getLayers(){
        return layers.values();
    }

    public ChartLayer getLayer(int state) {
        return layers.get(state);
    }
}
