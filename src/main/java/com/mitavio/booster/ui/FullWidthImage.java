/*
 * An ImageView that stretches a drawable narrower than its laid-out width to that width, scaling
 * the height by the same ratio. The new size is applied through the layout params after the normal
 * layout pass. On the main thread the params are set directly; on any other thread an
 * ImageResizeTask is started and resizePending blocks later resize attempts.
 */
package com.mitavio.booster.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.mitavio.booster.util.ImageResizeTask;

public class FullWidthImage extends ImageView {

    /**
     * Becomes true once a resize has been handed to ImageResizeTask; while it is true, onLayout
     * works out no new size.
     */
    protected boolean resizePending = false;

    public FullWidthImage(final Context context) {
        super(context);
    }

    public FullWidthImage(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public FullWidthImage(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onLayout(final boolean changed, final int left, final int top, final int right, final int bottom) {
        int newHeight = 0;

        final int width = right - left;
        final Drawable d = getDrawable();
        boolean resize = false;

        if (d != null) {
            final int w = d.getIntrinsicWidth();
            final int h = d.getIntrinsicHeight();
            if (w < width && !this.resizePending) {
                // A view laid out 1080 px wide with a 540x300 drawable gives a scale of 2.0 and a
                // height of 300 * 2.0 + 0.5, truncated to 600.
                final float scaleFactor = (float)width / (float)w;
                newHeight = (int)((h * scaleFactor) + 0.5f);
                resize = true;
            }
        }

        // The target size is computed before the superclass lays out, but the params only change
        // after it.
        super.onLayout(changed, left, top, right, bottom);

        if (resize) {
            // Layout params are only touched directly when onLayout runs on the main thread.
            if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
                final ViewGroup.LayoutParams lp = getLayoutParams();
                lp.width = width;
                lp.height = newHeight;
                setLayoutParams(lp);
            }
            else {
                // Not on the UI thread: apply the new size asynchronously
                new ImageResizeTask(this, width, newHeight).execute();
                this.resizePending = true;
            }
        }
    }

}
