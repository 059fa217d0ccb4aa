/*
 * A TextView that shows a float factor, formatted through an optional Formatter2 or else
 * String.valueOf, and rewrites its text only when the value changes.
 */
package com.mitavio.booster.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class FactorTextView extends TextView {

    /**
     * NaN compares unequal to every float, so the first setFactor call always writes text.
     */
    private float factor = Float.NaN;
    private Formatter2 formatter;

    public FactorTextView(final Context context) {
        super(context);
    }

    public FactorTextView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public FactorTextView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public float getFactor() {
        return this.factor;
    }

    public void setFactor(final float factor) {
        // Calling setFactor(1.5f) twice sets the text once; passing NaN rewrites it every time,
        // because NaN never equals itself.
        if (this.factor != factor) {
            this.factor = factor;
            if (this.formatter != null) {
                this.setText(this.formatter.format(factor));
            }
            else {
                this.setText(String.valueOf(factor));
            }
        }
    }

    /**
     * The text already shown keeps its old format until the next changed factor.
     */
    public void setFormatter(final Formatter2 formatter) {
        this.formatter = formatter;
    }

    public interface Formatter2 {

        String format(float factor);

    }

}
