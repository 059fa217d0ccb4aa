package com.mitavio.booster.ui.animations;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

/**
 * A View that repaints about every 20 ms. Each onDraw advances the attached AnimationController,
 * draws it, and posts the next invalidate. Construction and onLayout also post a frame, so the
 * loop starts without an external trigger. When the view stops being visible the pending frame is
 * cancelled, and the loop resumes at the next layout or draw.
 */
public class AnimationView extends View {

    private AnimationController animController;
    /**
     * Bound to the looper of the thread that constructs the view; the invalidate task is posted on
     * it.
     */
    private final Handler handler = new Handler();

    public AnimationView(final Context context) {
        super(context);
        // invalidateTask is declared below, but field initializers run before the constructor
        // body, so it already exists here.
        this.scheduleRedraw();
    }

    public AnimationView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        this.scheduleRedraw();
    }

    public AnimationView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        this.scheduleRedraw();
    }

    private void scheduleRedraw() {
        // Removing before posting keeps a single pending frame even when several callers schedule
        // one.
        this.handler.removeCallbacks(this.invalidateTask);
        this.handler.postDelayed(this.invalidateTask, 20);
    }

    public void setAnimController(final AnimationController controller) {
        // A controller set after measuring gets no size until the view is measured again.
        this.animController = controller;
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        final int width = this.getMeasuredWidth();
        final int height = this.getMeasuredHeight();

        // Sizes are only forwarded when both are non-zero, so animations never see an empty area.
        if (width != 0 && height != 0 && this.animController != null) {
            this.animController.setSize(width, height);
        }
    }

    @Override
    protected void onLayout(final boolean changed, final int left, final int top, final int right, final int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Restarts the loop after layout, for example once the view is visible again.
        this.handler.removeCallbacks(this.invalidateTask);
        this.handler.postDelayed(this.invalidateTask, 20);
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        super.onDraw(canvas);

        if (this.animController != null) {
            // The update comes before the draw, so animations that have finished are removed
            // before this frame is painted.
            this.animController.update();
            this.animController.draw(canvas);
        }

        this.handler.removeCallbacks(this.invalidateTask);
        this.handler.postDelayed(this.invalidateTask, 20);
    }

    @Override
    protected void onVisibilityChanged(final View changedView, final int visibility) {
        if (visibility != VISIBLE) {
            // Only the pending frame is cancelled; the controller's clock keeps running, so
            // animations have moved on when drawing resumes.
            this.handler.removeCallbacks(this.invalidateTask);
        }
    }

    private final Runnable invalidateTask = new Runnable() {

        public void run() {
            AnimationView.this.invalidate();
        }

    };

}
