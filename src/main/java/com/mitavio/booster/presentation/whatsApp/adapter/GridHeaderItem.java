/*
 * Grid entry whose view type is 1 and that holds a count, fixed at construction and read back
 * through getHeaderCount.
 */
package com.mitavio.booster.presentation.whatsApp.adapter;

public class GridHeaderItem extends GridItem {
    private final int headerCount;

    public GridHeaderItem(int headerCount) {
        this.headerCount = headerCount;
    }

    @Override
    public int getViewType() {
        return 1;
    }

    public int getHeaderCount() {
        return headerCount;
    }
}
