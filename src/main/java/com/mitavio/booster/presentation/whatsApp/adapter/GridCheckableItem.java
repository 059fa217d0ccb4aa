/*
 * Grid entry whose view type is 2 and that carries a checked flag, false until setChecked is
 * called.
 */
package com.mitavio.booster.presentation.whatsApp.adapter;

public class GridCheckableItem extends GridItem {
    private boolean checked;

    @Override
    public int getViewType() {
        return 2;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
