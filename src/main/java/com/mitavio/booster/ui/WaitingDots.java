/*
 * A row of dots in which one filled dot steps from slot to slot, redrawn on a Handler timer.
 * Count, size, spacing, colour and frame delay come from the WaitingDots styled attributes. Each
 * onDraw paints the current dot, posts the next invalidate after frameDelay and moves to the next
 * slot, so the loop runs for as long as draws keep happening.
 */
package com.mitavio.booster.ui;

import android.content.Context;
import android.content.res.TypedArray;

import com.mitavio.booster.R;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;


public class WaitingDots extends View {

    private final Paint paint = new Paint();

    private int dotCount;
    private float dotSize;
    private float dotRadius;
    private float dotSpacing;
    private float centerY;

    /**
     * Index of the slot drawn next, cycling from 0 to dotCount - 1.
     */
    private int currentDot;

    /**
     * Milliseconds between frames; zero leaves a single dot still in slot 0.
     */
    private long frameDelay;

    private final Handler handler = new Handler();

    /**
     * Posted on the handler, which is bound to the looper of the thread that built the view.
     */
    private final Runnable invalidateTask = new Runnable() {

        public void run() {
            invalidate();
        }

    };

    public WaitingDots(final Context context) {
        super(context);
        readAttributes(null, 0);
    }

    public WaitingDots(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs, 0);
    }

    public WaitingDots(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(attrs, defStyle);
    }

    private void readAttributes(final AttributeSet attrs, final int defStyle) {
        final TypedArray a = this.getContext().obtainStyledAttributes(attrs, R.styleable.WaitingDots, defStyle, 0);

        this.dotCount = a.getInteger(0, 0);
        this.dotSize = a.getDimension(1, 0);
        // Every dot is a circle whose diameter is dotSize.
        this.dotRadius = this.dotSize / 2f;
        this.dotSpacing = a.getDimension(2, 0);
        this.frameDelay = a.getInteger(4, 0);

        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setColor(a.getColor(3, 0));

        a.recycle();
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        final int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        final int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        final int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        final int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        // Three dots of size 10 with spacing 5 give an ideal width of 3*10 + 2*5 = 40.
        int idealWidth = (int)(this.dotCount * this.dotSize + (this.dotCount - 1) * this.dotSpacing);
        int idealHeight = (int)this.dotSize;

        int width, height;

        if (widthMode == MeasureSpec.EXACTLY) {
            width = widthSize;
        }
        else if (widthMode == MeasureSpec.AT_MOST) {
            width = widthSize < idealWidth ? widthSize : idealWidth;
        }
        else {
            width = idealWidth;
        }

        if (heightMode == MeasureSpec.EXACTLY) {
            height = heightSize;
        }
        else if (heightMode == MeasureSpec.AT_MOST) {
            height = heightSize < idealHeight ? heightSize : idealHeight;
        }
        else {
            height = idealHeight;
        }

        this.setMeasuredDimension(width, height);

        // Dots are centred vertically in the measured height, not in dotSize.
        this.centerY = height / 2f;
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        super.onDraw(canvas);

        // The x position is the centre of the slot: with size 10 and spacing 5, slot 2 sits at 5 +
        // 2*15 = 35.
        canvas.drawCircle(this.dotRadius + this.currentDot * (this.dotSize + this.dotSpacing),
                this.centerY, this.dotRadius, this.paint);

        if (this.frameDelay != 0) {
            // Removing before posting keeps at most one frame pending.
            this.handler.removeCallbacks(this.invalidateTask);
            this.handler.postDelayed(this.invalidateTask, this.frameDelay);
            // The counter advances after the draw, so with three dots the slots go 0, 1, 2, 0.
            this.currentDot = ++this.currentDot % this.dotCount;
        }
    }

    @Override
    protected void onVisibilityChanged(final View changedView, final int visibility) {
        if (visibility != VISIBLE) {
            // Cancels the pending frame; the loop picks up again at the next onDraw.
            this.handler.removeCallbacks(this.invalidateTask);
        }
    }

}
