/*
 * TextView that can draw its own horizontal line across the middle of its bounds in the current
 * text colour once setStrikeThroughState(true) is called. Each constructor sets up the paint, and
 * setTextColor and setEnabled keep its colour in step with the text.
 */
package com.mitavio.booster.presentation.offers.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

public class StrikeThroughTextView extends TextView {

    private Paint paint = new Paint();
    private boolean strikeThrough = false;

    public StrikeThroughTextView(Context context) {
        super(context);
        initPaint();
    }

    public StrikeThroughTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public StrikeThroughTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    private void initPaint() {
        // One dp in pixels, truncated: density 2.0 gives 2 px, and density 1.5 gives 1.5, which
        // becomes 1.
        int strokeWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1,
                getContext().getResources().getDisplayMetrics());

        paint.setColor(getCurrentTextColor());
        paint.setStyle(Paint.Style.FILL);
        paint.setFakeBoldText(true);
        paint.setStrikeThruText(true);
        paint.setStrokeWidth(strokeWidth);
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
    }

    /**
     * Only stores the flag; the line shows up on the next draw.
     */
    public void setStrikeThroughState(boolean state) {
        this.strikeThrough = state;
    }

    @Override protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (strikeThrough) {

            // Calculate position
            float width = getWidth();
            float height = getHeight();

            // Draw line
            canvas.drawLine(0, height / 2, width, height / 2 , paint);
        }
    }

    @Override public void setTextColor(int color) {
        super.setTextColor(color);
        paint.setColor(getCurrentTextColor());
    }

    /**
     * Changing the enabled state can change the current colour drawn from a colour state list, so
     * the paint re-reads it afterwards.
     */
    @Override public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        paint.setColor(getCurrentTextColor());
    }
}
