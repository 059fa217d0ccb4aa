/*
 * An ImageView that carries a checked flag next to its image: setChecked stores it and isChecked
 * reads it back, and all three constructors pass straight through to ImageView.
 */
package com.mitavio.booster.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CheckableImageView extends ImageView {

    private boolean checked;

    public CheckableImageView(final Context context) {
        super(context);
    }

    public CheckableImageView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public CheckableImageView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Only the field changes; drawable state and the image are left untouched.
     */
    public void setChecked(final boolean checked) {
        this.checked = checked;
    }

    public boolean isChecked() {
        return this.checked;
    }

}
