/*
 * Base type for grid entries; each subclass reports an integer view type.
 */
package com.mitavio.booster.presentation.whatsApp.adapter;

public abstract class GridItem {
    public abstract int getViewType();
}
