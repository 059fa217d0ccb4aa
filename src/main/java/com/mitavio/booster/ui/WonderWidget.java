/*
 * A custom Android view that draws a large circular control, with an optional gradient inner disc
 * and an optional small bubble circle overlapping its bottom edge, in either a ready or a
 * processing state. In the ready state it shows a start-button bitmap with a caption, or a
 * tick-mark icon instead, and a completed tap on the button (or on the bubble when bubble touch is
 * enabled) calls ButtonListener.onStartClicked. In the processing state it draws a pie split
 * between the outer and progress colours by mProgressFactor, with two ring-shaped arcs
 * counter-rotating on top, driven by an ObjectAnimator on the spinnerRotation property. All
 * geometry, paints, bitmaps and the spinner path are rebuilt in initDrawAssets from onMeasure, so
 * drawing relies on a measure pass having run first. Colour animators and a main-looper Handler
 * that cycles tick-mark icons change fields and request redraws, and the view's fields round-trip
 * through a Bundle in onSaveInstanceState and onRestoreInstanceState.
 */
package com.mitavio.booster.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.mitavio.booster.MainApplication;
import com.mitavio.booster.MainApplication_;
import com.mitavio.booster.R;
import com.mitavio.booster.utils.AlphaEvaluator;
import com.mitavio.booster.utils.SVGLoader;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;

import org.androidannotations.annotations.EView;
import org.androidannotations.annotations.UiThread;

/**
 * WonderWidget - Consists of 2 circles:
 * - outer is bigger and has different (ready, processing) color;
 * - inner is smaller and always has gradient color. This color could be disabled;
 *
 * Ready state:
 * - Draws 1 Start button or a TickMark instead;
 * - It could show/hide Bubble(under main circle) with some Icon or the rate factor inside.
 * - TickMark could be set multiple times with automatically switching between them over time.
 */
@EView
public class WonderWidget extends View {

    /**
     * Keys under which onSaveInstanceState writes fields into the Bundle that
     * onRestoreInstanceState reads back.
     */
    private static final String STATE = "state";
    private static final String SHOW_INNER = "show_inner";
    private static final String OUTER_COLOR = "outer_color";
    private static final String PROGRESS_COLOR = "progress_color";
    private static final String BUBBLE_COLOR = "bubble_color";
    private static final String SHOW_BUBBLE = "show_bubble";
    private static final String BUBBLE_ICON = "bubble_icon";
    private static final String BUBBLE_ICON_SIZE = "bubble_icon_size";
    private static final String TEXT = "text";
    private static final String SUPERSTATE = "super_state";
    private static final String PROGRESS_FACTOR = "progress_factor";
    private static final String SHOW_RATE_FACTOR = "show_rate_factor";
    private static final String RATE_FACTOR = "rate_factor";
    private static final String SHOW_TICK_MARK = "show_tick_mark";
    private static final String TICK_MARK_ICON = "tick_mark_icon";
    private static final String TICK_MARK_ICON_SIZE = "tick_mark_icon_size";
    private static final String BUBBLE_TOUCH = "bubble_touch";
    private static final String SPINNER_COLOR1 = "spinner_color1";
    private static final String SPINNER_COLOR2 = "spinner_color2";

    /**
     * Proportions applied to mRadius in initDrawAssets; with mRadius 100 the inner radius is 88.6,
     * the button radius 56, the caption 16 px, the bubble radius 0.114 * 1.8 * 100 = 20.52 and the
     * pressed bubble shift 1.026 px.
     */
    private static final float ITEM_WIDTH = 0.114f;
    private static final float TEXT_SIZE = 0.16f;
    private static final float RATE_SIZE = 0.14f;
    private static final float PERCENT_SIZE = 0.09f;
    private static final float BUTTON_SIZE = 0.56f;
    /**
     * The only two values onDraw's switch draws; any other value leaves the view blank.
     */
    public static final int STATE_READY = 0;
    public static final int STATE_PROCESSING = 1;
    /**
     * BUBBLE_SIZE shrinks both the unmeasured height in onMeasure and the circle radius in
     * initDrawAssets to leave room for the bubble below the circle.
     */
    private static final float BUBBLE_FACTOR = 1.8f;
    private static final float BUBBLE_OFFSET = 0.05f;
    private static final float BUBBLE_SIZE = 0.15f;

    /**
     * Set in onMeasure; initDrawAssets does nothing while either is 0.
     */
    private int mWidth;
    private int mHeight;
    private float mRadius;
    private float mInnerRadius;
    private float mButtonRadius;
    private float mBubbleRadius;
    /**
     * Both centres are null until initDrawAssets runs, so drawing and touch handling need a
     * completed measure first.
     */
    private PointF mBubbleCenter;
    private PointF mCenter;
    private int mState = STATE_READY;
    /**
     * Pressed flag kept by handleButtonTouchEvent; it picks the pressed button bitmap and shifts
     * the bubble when bubble touch is on.
     */
    private boolean mTouched = false;
    private boolean mShowInner = true;
    private int mProgressColor;
    private int mOuterColor = 0xCC90A4AE;
    private int mBubbleColor;
    private boolean mShowBubble = true;
    private Paint mPaint;
    private Paint mInnerPaint;
    private Bitmap mButton;
    private Bitmap mButtonPressed;
    /**
     * Installed only for the duration of a colour animation; setOuterColor reports each
     * intermediate colour to it.
     */
    private OuterColorListener mOuterColorListener;

    public interface ButtonListener {
        void onStartClicked();
    }

    private Paint mTextPaint;
    private PointF mTextPoint;
    private String mText;
    /**
     * Fraction of the pie drawn in the progress colour, 0 to 1; animateOuterColor also uses it to
     * pick the colour the fade starts from.
     */
    private float mProgressFactor;
    private Paint mRateFactorPaint;
    private Paint mProgressPaint;
    /**
     * Digits shown in the bubble; showRateFactor replaces it with the rounded value.
     */
    private String mRateFactorText = "100";
    private Path mProcessingPath;
    private Paint mPercentPaint;
    private Paint mPathPaint;
    private int mSpinnerColor;
    /**
     * Rotation in degrees written by the spinner animator through setSpinnerRotation.
     */
    private float mSpinnerRotation;
    private Paint mPathPaint2;
    private ButtonListener mButtonListener;
    private Animator mSpinnerAnimator;
    private Animator mOuterAnimator;
    private Animator mOuterBubbleAnimator;
    private Paint mBubblePaint;
    private Bitmap mBubble;
    private int mBubbleIcon;
    /**
     * Pixel shift of the bubble, down and to the right, while it is pressed with bubble touch
     * enabled.
     */
    private float mBubbleOffset;
    private boolean mShowRateFactor;
    private Bitmap mRateFactorBitmap;
    private boolean mShowTickMark;
    private int mTickMarkIcon;
    private Bitmap mTickMark;

    /**
     * Bound to the main looper so the tick-mark runnable always runs on the UI thread, whatever
     * thread set up the switcher.
     */
    private final Handler mTickMarkHandler = new Handler(Looper.getMainLooper());
    private TickMark[] mTickMarkSet;
    private Runnable mTickMarkRunnable;
    /**
     * Index of the tick mark the next runnable pass will show; wraps modulo the array length.
     */
    private int mTickMarkIdx = 0;
    private boolean mBubbleTouch;
    private RectF mProgressArc;
    private int mSpinnerColor2;

    public WonderWidget(Context context) {
        super(context);
        init(null, 0);
    }

    public WonderWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public WonderWidget(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    /**
     * Reads XML attributes; any attribute that is absent keeps the field's current default.
     */
    private void init(AttributeSet attrs, int defStyle) {
        final TypedArray a = getContext().obtainStyledAttributes(
                attrs, R.styleable.WonderWidget, defStyle, 0);

        mShowInner = a.getBoolean(R.styleable.WonderWidget_show_inner, mShowInner);
        mOuterColor = a.getColor(R.styleable.WonderWidget_outer_color, mOuterColor);
        mProgressColor = a.getColor(R.styleable.WonderWidget_processing_color, mProgressColor);
        mBubbleColor = a.getColor(R.styleable.WonderWidget_bubble_color, mBubbleColor);
        mSpinnerColor = a.getColor(R.styleable.WonderWidget_spinner_color1, mSpinnerColor);
        mSpinnerColor2 = a.getColor(R.styleable.WonderWidget_spinner_color2, mSpinnerColor2);
        mShowBubble = a.getBoolean(R.styleable.WonderWidget_show_bubble, mShowBubble);

        // The TypedArray must be recycled once all values are read.
        a.recycle();

        // Hardware-accelerated drawing does not render a Paint shadow layer on shapes on many API
        // levels, so software rendering keeps the bubble shadow from setShadowLayer visible.
        if (Build.VERSION.SDK_INT >= 11) {
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
    }

    // region [[ interaction ]]

    public void setState(int state){
        // Any running spinner is cancelled first, so repeated calls never leave two animators
        // driving the rotation.
        mState = state;
        if (mSpinnerAnimator != null) {
            mSpinnerAnimator.cancel();
            mSpinnerAnimator = null;
        }
        if (mState == STATE_PROCESSING) {

            // The property name is resolved by reflection to setSpinnerRotation and
            // getSpinnerRotation, so renaming those methods silently stops the spin. 97200 degrees
            // over 270 s is 360 degrees per second, one full turn of the first arc each second.
            final ObjectAnimator animator = ObjectAnimator.ofFloat(WonderWidget.this, "spinnerRotation", 0, 97200.0f);
            animator.setRepeatCount(ObjectAnimator.INFINITE);
            animator.setDuration(270 * 1000L); // 270 seconds to rotate 97200 degrees
            animator.setInterpolator(new LinearInterpolator());
            mSpinnerAnimator = animator;
            mSpinnerAnimator.start();

            // Starts every processing run with an empty progress wedge.
            mProgressFactor = 0;
        }
    }

    public int getState() {
        return mState;
    }

    public void setButtonListener(ButtonListener buttonListener){
        mButtonListener = buttonListener;
    }

    void setOuterColorListener(OuterColorListener outerColorListener){
        mOuterColorListener = outerColorListener;
    }

    public interface OuterColorListener {
        void onColorChanged(int color);
    }

    /**
     * Target of the "outerColor" animators. Before the first measure mPaint is null, so the colour
     * is only stored and applied when initDrawAssets creates the paint; postInvalidate lets this
     * run from any thread.
     */
    public void setOuterColor(int color){
        mOuterColor = color;
        if(mPaint != null) {
            mPaint.setColor(mOuterColor);
        }
        if (mOuterColorListener != null) {
            mOuterColorListener.onColorChanged(mOuterColor);
        }
        postInvalidate();
    }

    public int getOuterColor(){
        return mOuterColor;
    }

    @UiThread
    public void animateOuterColor(int color, final OuterColorListener listener) {
        // Only one outer-colour fade runs at a time; the previous set is cancelled before the new
        // one is stored.
        if (mOuterAnimator != null) {
            mOuterAnimator.cancel();
        }
        final AnimatorSet animatorSet = new AnimatorSet();
        // The fade starts from the progress colour when any progress is shown, e.g. factor 0.4,
        // and from the current outer colour when the factor is 0; each frame calls setOuterColor.
        final ObjectAnimator colorAnimator = ObjectAnimator.ofObject(this, "outerColor", new AlphaEvaluator(),
                mProgressFactor != 0 ? mProgressColor : mOuterColor,
                color);
        animatorSet.playTogether(colorAnimator);
        animatorSet.setDuration(800);
        animatorSet.setInterpolator(new LinearInterpolator());
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // The caller's listener is attached when the set starts and removed at its end, so
                // it hears only this run's colours.
                setOuterColorListener(listener);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                setOuterColorListener(null);
                mOuterAnimator = null;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });

        mOuterAnimator = animatorSet;
        mOuterAnimator.start();
    }

    public void endOuterColorAnimation() {
        if (mOuterAnimator != null) {
            mOuterAnimator.end();
        }
    }

    @UiThread
    public void animateOuterAndBubbleColor(int color, final OuterColorListener listener) {
        final AnimatorSet animatorSet = new AnimatorSet();
        final ObjectAnimator colorAnimator = ObjectAnimator.ofObject(this, "outerColor", new AlphaEvaluator(),
                mProgressFactor != 0 ? mProgressColor : mOuterColor,
                color);
        // OR-ing in 0xFF000000 forces the bubble's target to full alpha while the outer colour
        // keeps its own, e.g. 0x8000FF00 becomes 0xFF00FF00 for the bubble.
        final ObjectAnimator bubbleColorAnimator = ObjectAnimator.ofObject(this, "bubbleColor", new AlphaEvaluator(),
                mBubbleColor,
                color | 0xFF000000);
        animatorSet.playTogether(colorAnimator, bubbleColorAnimator);
        animatorSet.setDuration(1000);
        animatorSet.setInterpolator(new LinearInterpolator());
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                setOuterColorListener(listener);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                setOuterColorListener(null);
                mOuterBubbleAnimator = null;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });

        mOuterBubbleAnimator = animatorSet;
        mOuterBubbleAnimator.start();
    }

    /**
     * end() jumps both colours to their final values and fires onAnimationEnd, which clears the
     * listener and the field.
     */
    public void endOuterAndBubbleColorAnimation() {
        if (mOuterBubbleAnimator != null) {
            mOuterBubbleAnimator.end();
        }
    }

    public void setProgressColor(int color){
        mProgressColor = color;
    }

    public int getProgressColor(){
        return mProgressColor;
    }

    /**
     * Before the first measure mBubblePaint is null and the colour is only stored; initDrawAssets
     * applies it. invalidate must be called on the UI thread, where the animators run.
     */
    public void setBubbleColor(int color) {
        mBubbleColor = color;
        if(mBubblePaint != null) {
            mBubblePaint.setColor(mBubbleColor);
            invalidate();
        }
    }

    public int getBubbleColor(){
        return mBubbleColor;
    }

    public void setBubbleIcon(int idBubbleIcon, int size){
        mBubbleIcon = idBubbleIcon;
        // Rendered as a square of mBubbleRadius; initDrawAssets re-renders it from mBubbleIcon on
        // every measure, so it follows size changes.
        mBubble = SVGLoader.createBitmapFromSVG(getContext(), mBubbleIcon, mBubbleRadius, mBubbleRadius);
        postInvalidate();
    }

    /**
     * The caption's vertical offset is computed from the text bounds in initDrawAssets, so new
     * text keeps the previous offset until the next measure.
     */
    public void setText(int idRes){
        mText = getResources().getText(idRes).toString();
        invalidate();
    }

    public void setText(String text){
        mText = text;
        invalidate();
    }

    /**
     * A factor of 0.25 paints a quarter of the pie, clockwise from the bottom; postInvalidate
     * allows calls from any thread.
     */
    public void setProgressFactor(float progressFactor){
        mProgressFactor = progressFactor;
        postInvalidate();
    }

    public float getProgressFactor(){
        return mProgressFactor;
    }

    public void setSpinnerColor(int color){
        mSpinnerColor = color;
    }

    public int getSpinnerColor(){
        return mSpinnerColor;
    }

    public void setSpinnerColor2(int color) {
        mSpinnerColor2 = color;
    }

    public int getSpinnerColor2() {
        return mSpinnerColor2;
    }

    /**
     * Called by the spinner animator on every frame; each call schedules a redraw.
     */
    public void setSpinnerRotation(float spinnerRotation) {
        mSpinnerRotation = spinnerRotation;
        invalidate();
    }

    public float getSpinnerRotation() {
        return mSpinnerRotation;
    }

    public void showRateFactor(float rateFactor){
        mShowRateFactor = true;
        // "%.0f" rounds to a whole number, e.g. 87.6 becomes "88". The bitmap is null while the
        // paints are missing before the first measure, and drawBubble then builds it lazily.
        mRateFactorText = String.format("%.0f", rateFactor);
        mRateFactorBitmap = createRateFactorBitmap();
        postInvalidate();
    }
    public void hideRateFactor(){
        mShowRateFactor = false;
        postInvalidate();
    }
    public void showTickMark(int idTickMark, int iconSize){
        mShowTickMark = true;
        mTickMarkIcon = idTickMark;
        // Rendered at the button's diameter so it occupies exactly the square the start button
        // uses.
        mTickMark = SVGLoader.createBitmapFromSVG(getContext(), mTickMarkIcon, mButtonRadius * 2, mButtonRadius * 2);
        postInvalidate();
    }

    /**
     * Pairs an icon resource id with a size for setTickMarkSwitcher.
     */
    public static class TickMark {
        final int idRes;
        final int iconSize;

        public TickMark(int idRes, int iconSize) {
            this.idRes = idRes;
            this.iconSize = iconSize;
        }
    }

    /**
     * Replaces any running cycle: the index resets and the old runnable's pending posts are
     * removed before a new one is posted immediately. With three marks and a frequency of 2000 ms,
     * indices 0, 1, 2, 0 are shown two seconds apart. Passing null stops the cycle.
     */
    public void setTickMarkSwitcher(TickMark [] tickMarks, final long frequency){
        mTickMarkSet = tickMarks;
        mTickMarkIdx = 0;
        mTickMarkHandler.removeCallbacks(mTickMarkRunnable);
        mTickMarkRunnable = null;

        if (mTickMarkSet != null) {
            mTickMarkRunnable = new Runnable() {
                @Override
                public void run() {
                    showTickMark(mTickMarkSet[mTickMarkIdx].idRes, mTickMarkSet[mTickMarkIdx].iconSize);
                    mTickMarkIdx = (mTickMarkIdx + 1) % mTickMarkSet.length;

                    // Rescheduling continues only while a runnable is installed;
                    // setTickMarkSwitcher with null clears the field.
                    if (mTickMarkRunnable != null) {
                        mTickMarkHandler.postDelayed(this, frequency);
                    }
                }
            };

            mTickMarkHandler.post(mTickMarkRunnable);
        }
    }

    /**
     * Only clears the flag; an active switcher sets it again on its next pass through
     * showTickMark.
     */
    public void hideTickMark() {
        mShowTickMark = false;
        postInvalidate();
    }

    /**
     * Moves the tap target from the central button to the bubble, and makes the bubble shift while
     * pressed.
     */
    public void enableBubbleTouch(boolean value) {
        mBubbleTouch = value;
    }

    // endregion ]]

    // region [[ drawing ]]

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width is always the spec size, whatever the mode. Unless the height is exact it is
        // derived from the width: with a width of 400 and the bubble shown, the height is 400 *
        // 0.85 = 340.
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        mWidth = widthSize;

        if (heightMode == MeasureSpec.EXACTLY) {
            mHeight = heightSize;
        }
        else {
            mHeight = mShowBubble ? (int) (mWidth * (1 - BUBBLE_SIZE)) : mWidth;
        }

        setMeasuredDimension(mWidth, mHeight);

        // Every measure pass rebuilds all sizes, paints, bitmaps and the spinner path.
        initDrawAssets();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        switch (mState) {
            case STATE_READY:
                drawReadyState(canvas);
                break;
            case STATE_PROCESSING:
                drawProcessingState(canvas);
                break;
        }
    }

    /**
     * Draws back to front: outer circle, inner disc, then either the tick mark or the button with
     * its caption, and the bubble last, over the circle's lower edge.
     */
    void drawReadyState(Canvas canvas) {
        canvas.drawCircle(mCenter.x, mCenter.y, mRadius, mPaint);
        if (mShowInner) {
            canvas.drawCircle(mCenter.x, mCenter.y, mInnerRadius, mInnerPaint);
        }

        if (mShowTickMark) {
            // Covers a tick mark shown before its bitmap could be built.
            if (mTickMark == null) {
                mTickMark = SVGLoader.createBitmapFromSVG(getContext(), mTickMarkIcon, mButtonRadius * 2, mButtonRadius * 2);
            }
            if (mTickMark != null) {
                canvas.drawBitmap(mTickMark, mCenter.x - mButtonRadius, mCenter.y - mButtonRadius, null);
            }
        }
        else if (mButton != null && mButtonPressed != null) {
            final Bitmap btn = mTouched ? mButtonPressed : mButton;
            canvas.drawBitmap(btn, mCenter.x - mButtonRadius, mCenter.y - mButtonRadius, null);
            canvas.drawText(mText, mTextPoint.x, mTextPoint.y, mTextPaint);
        }

        if(mShowBubble) {
            // The bubble moves only when bubble touch is enabled and pressed; with a bubble radius
            // of 20.52 it shifts about 1.03 px on each axis.
            drawBubble(canvas,
                    mBubbleTouch && mTouched ? mBubbleCenter.x + mBubbleOffset : mBubbleCenter.x,
                    mBubbleTouch && mTouched ? mBubbleCenter.y + mBubbleOffset : mBubbleCenter.y);
        }
    }

    void drawProcessingState(Canvas canvas) {
        // Angles run clockwise from three o'clock, so 90 is the bottom of the circle. With a
        // factor of 0.25 the progress wedge sweeps 90 degrees clockwise from the bottom to the
        // left, and the outer colour sweeps -270 degrees, counter-clockwise, over the rest.
        // useCenter true makes both wedges pie slices.
        canvas.drawArc(mProgressArc, 90, -360 * (1 - mProgressFactor), true, mPaint);
        canvas.drawArc(mProgressArc, 90, 360 * mProgressFactor, true, mProgressPaint);
        canvas.drawText(mText, mTextPoint.x, mTextPoint.y, mTextPaint);
        // The inner disc covers the pie centres and leaves only a ring of the progress split
        // visible.
        if(mShowInner) {
            canvas.drawCircle(mCenter.x, mCenter.y, mInnerRadius, mInnerPaint);
        }

        if (mShowBubble) {
            drawBubble(canvas, mBubbleCenter.x, mBubbleCenter.y);
        }

        canvas.save();
        // The first arc starts at 45 degrees and turns clockwise at the animator's rate. The
        // second starts opposite, at 225, and turns counter-clockwise at three quarters of that
        // rate: after one second the arcs sit at 405 (that is 45) and at -45 (that is 315).
        canvas.rotate(45 + mSpinnerRotation, mCenter.x, mCenter.y);
        canvas.drawPath(mProcessingPath, mPathPaint);
        canvas.restore();

        canvas.save();
        canvas.rotate(225 - 0.75f * mSpinnerRotation, mCenter.x, mCenter.y);
        canvas.drawPath(mProcessingPath, mPathPaint2);
        canvas.restore();

        // Drawn last so the caption stays above the inner disc and both spinner arcs.
        canvas.drawText(mText, mTextPoint.x, mTextPoint.y, mTextPaint);
    }

    /**
     * The rate-factor bitmap is centred on the bubble using its own size. The icon bitmap is built
     * mBubbleRadius wide, so offsetting by half that centres it too.
     */
    void drawBubble(Canvas canvas, float xBubble, float yBubble) {
        canvas.drawCircle(xBubble, yBubble, mBubbleRadius, mBubblePaint);

        if (mShowRateFactor) {
            if (mRateFactorBitmap == null) {
                mRateFactorBitmap = createRateFactorBitmap();
            }
            if (mRateFactorBitmap != null) {
                canvas.drawBitmap(mRateFactorBitmap,
                        xBubble - mRateFactorBitmap.getWidth() / 2.0f,
                        yBubble - mRateFactorBitmap.getHeight() / 2.0f, null);
            }
        }
        else if (mBubble != null) {
            canvas.drawBitmap(mBubble, xBubble - mBubbleRadius / 2.0f, yBubble - mBubbleRadius / 2.0f, null);
        }
    }

    // endregion ]]

    // region [[ onTouch ]]

    @Override
    public boolean onTouchEvent(@NonNull MotionEvent event) {
        // In the ready state only one target is hit-tested, the bubble or the button. Because of
        // the short-circuit ||, View's own handling sees an event only when the button logic did
        // not consume it. In the processing state every event goes to View.
        boolean invalidate = false;

        if (mState == STATE_READY) {
            if (mBubbleTouch) {
                if (handleButtonTouchEvent(event, mBubbleCenter, mBubbleRadius, new Runnable() {
                    @Override
                    public void run() {
                        if (mButtonListener != null) {
                            mButtonListener.onStartClicked();
                        }
                    }
                }) || super.onTouchEvent(event)) {
                    invalidate = true;
                }
            }
            else {
                if (handleButtonTouchEvent(event, mCenter, mButtonRadius, new Runnable() {
                    @Override
                    public void run() {
                        if (mButtonListener != null) {
                            mButtonListener.onStartClicked();
                        }
                    }
                }) || super.onTouchEvent(event)) {
                    invalidate = true;
                }
            }
        }
        else {
            invalidate = super.onTouchEvent(event);
        }

        return invalidate;
    }

    // endregion ]]

    // region [[ Helpers ]]

    private void initDrawAssets() {
        // Returns while either dimension is 0, leaving every field from the previous pass, or null
        // before any pass.
        if (mWidth == 0 || mHeight == 0) return;

        // Example: with 400 x 340 and the bubble shown, the radius is 170 minus 170 * 0.15 / 2 =
        // 157.25. The centre's y equals the radius, so the circle touches the top edge and the
        // space below is left for the bubble.
        mRadius = Math.min(mHeight, mWidth) / 2f;
        if (mShowBubble) {
            mRadius -= mRadius * BUBBLE_SIZE / 2.0f;
        }
        mInnerRadius = mRadius - mRadius * ITEM_WIDTH;
        mButtonRadius = mRadius * BUTTON_SIZE;
        mBubbleRadius = ITEM_WIDTH * BUBBLE_FACTOR * mRadius;
        mBubbleOffset = mBubbleRadius * BUBBLE_OFFSET;

        mCenter = new PointF(mWidth / 2f, mRadius);
        mPaint = new Paint();
        mPaint.setColor(mOuterColor);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setAntiAlias(true);

        if(mShowInner) {
            // The points at 135 and 315 degrees are mirrored on y because screen y grows downward,
            // so the gradient runs from opaque black at the upper left to the second colour at the
            // lower right. mInnerPaint exists only when mShowInner is true.
            final LinearGradient linearGradient = new LinearGradient((float)(mCenter.x + mInnerRadius * Math.cos( Math.toRadians(135))),
                    (float)(mCenter.y - mInnerRadius * Math.sin(Math.toRadians(135))),
                    (float)(mCenter.x + mInnerRadius * Math.cos(Math.toRadians(315))),
                    (float)(mCenter.y - mInnerRadius * Math.sin(Math.toRadians(315))),
                    0xFF000000, 0xFF37474F, Shader.TileMode.CLAMP);
            mInnerPaint = new Paint();
            mInnerPaint.setShader(linearGradient);
            mInnerPaint.setAntiAlias(true);
        }

        // Skips SVG loading in the layout editor; the ready state then draws no button.
        if (!isInEditMode()) { // Do not load SVG assets in EditMode
            mButton = SVGLoader.createBitmapFromSVG(getContext(), R.raw.btn, mButtonRadius * 2, mButtonRadius * 2);
            mButtonPressed = SVGLoader.createBitmapFromSVG(getContext(), R.raw.btn_press, mButtonRadius * 2, mButtonRadius * 2);
        }

        mTextPaint = new Paint();
        mTextPaint.setTextSize(mRadius * TEXT_SIZE);
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setAntiAlias(true);
        if (!isInEditMode()) {
            // Loads the caption typeface through the application instance, which is not used in
            // edit mode.
            MainApplication application = MainApplication_.getInstance();
            mTextPaint.setTypeface(application.getTypefaceFromAssets("Roboto-Light.ttf"));
            mTextPaint.setFakeBoldText(true);
        }
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        Rect rect = new Rect();
        if (mText == null) {
            mText = getResources().getString(R.string.app_name);
        }
        // Bounds are relative to the baseline, with top negative. With top -20 and bottom 4, the
        // baseline moves down by 8, so the glyph box is centred on mCenter.
        mTextPaint.getTextBounds(mText, 0, mText.length(), rect);
        mTextPoint = new PointF(mCenter.x, mCenter.y);
        // center the text vertically on the button
        mTextPoint.y -= (rect.top + rect.bottom) / 2.0f;

        // Places the bubble's centre halfway across the ring at the bottom of the circle. With a
        // radius of 157.25, that is y 305.5, a bubble radius of 32.27 and a bottom edge at 337.8,
        // inside the 340 px height.
        mBubbleCenter = new PointF(mCenter.x, mCenter.y + mRadius - mRadius * ITEM_WIDTH / 2.0f);
        mBubblePaint = new Paint();
        mBubblePaint.setColor(mBubbleColor);
        mBubblePaint.setStyle(Paint.Style.FILL);
        mBubblePaint.setAntiAlias(true);
        // The shadow blur and downward offset scale with density, e.g. 2 px each at density 2.
        mBubblePaint.setShadowLayer(1f * getResources().getDisplayMetrics().density, 0, 1.0f * getResources().getDisplayMetrics().density, Color.BLACK);

        mProgressPaint = new Paint();
        mProgressPaint.setColor(mProgressColor);
        mProgressPaint.setStyle(Paint.Style.FILL);
        mProgressPaint.setAntiAlias(true);

        mPathPaint = new Paint();
        mPathPaint.setColor(mSpinnerColor);
        mPathPaint.setStyle(Paint.Style.FILL);
        mPathPaint.setAntiAlias(true);

        mPathPaint2 = new Paint();
        mPathPaint2.setColor(mSpinnerColor2);
        mPathPaint2.setStyle(Paint.Style.FILL);
        mPathPaint2.setAntiAlias(true);

        // Restored state can carry a null string, which createRateFactorBitmap cannot measure.
        if (mRateFactorText == null) {
            mRateFactorText = "100";
        }
        // Copies of mTextPaint keep its typeface, colour and bold setting. They are left-aligned
        // so createRateFactorBitmap can place the digits and the percent sign by x offset.
        mRateFactorPaint = new Paint(mTextPaint);
        mRateFactorPaint.setTextSize(RATE_SIZE * mRadius);
        mRateFactorPaint.setTextAlign(Paint.Align.LEFT);
        mPercentPaint = new Paint(mTextPaint);
        mPercentPaint.setTextSize(PERCENT_SIZE * mRadius);
        mPercentPaint.setTextAlign(Paint.Align.LEFT);

        // Re-renders the icon at the newly computed bubble size.
        if (mBubbleIcon != 0) {
            mBubble = SVGLoader.createBitmapFromSVG(getContext(), mBubbleIcon, mBubbleRadius, mBubbleRadius);
        }

        // The pie wedges share the outer circle's bounding square.
        mProgressArc = new RectF(mCenter.x - mRadius, mCenter.y - mRadius,
                mCenter.x + mRadius, mCenter.y + mRadius);

        // Builds a 270-degree band. It runs along radius mButtonRadius from 0 to 270 degrees in
        // 1-degree steps, then back along a radius one ring width smaller, and closes. With
        // mRadius 100 the band spans radii 44.6 to 56 across 542 points.
        float offset = mButtonRadius;
        mProcessingPath = new Path();
        mProcessingPath.moveTo(mCenter.x + offset, mCenter.y);
        for (int i = 0; i <= 270; ++i) {
            float rad = (float)Math.toRadians(i);
            mProcessingPath.lineTo((float)(mCenter.x + offset * Math.cos(rad)),
                    (float)(mCenter.y + offset * Math.sin(rad)));
        }
        offset -= mRadius * ITEM_WIDTH;
        for (int i = 270; i >= 0; --i) {
            float rad = (float)Math.toRadians(i);
            mProcessingPath.lineTo((float)(mCenter.x + offset * Math.cos(rad)),
                    (float)(mCenter.y + offset * Math.sin(rad)));
        }
        mProcessingPath.close();
    }

    /**
     * Pressing happens only on ACTION_DOWN inside the circle. Moving outside releases the press,
     * and moving back in does not restore it. ACTION_UP inside while pressed runs the click
     * runnable, and ACTION_CANCEL releases. Returns false when nothing changed, including a down
     * outside. For example, a touch at (260, 220) against a centre of (200, 157) is 87 px away,
     * inside a radius of 88.
     */
    private boolean handleButtonTouchEvent(MotionEvent event, PointF buttonCenter, float buttonRadius, Runnable runnable) {
        boolean needRedraw = true;

        final int action = event.getActionMasked();
        final boolean inButton =
                Math.sqrt(Math.pow(event.getX() - buttonCenter.x, 2) +
                Math.pow(event.getY() - buttonCenter.y, 2)) <= buttonRadius;

        if (action == MotionEvent.ACTION_DOWN && inButton) {
            mTouched = true;
            invalidate();
        }
        else {
            if (mTouched && action == MotionEvent.ACTION_MOVE && !inButton) {
                mTouched = false;
                invalidate();
            } else if (mTouched && action == MotionEvent.ACTION_UP && inButton) {
                mTouched = false;
                runnable.run();
                invalidate();
            } else if (mTouched && action == MotionEvent.ACTION_CANCEL) {
                mTouched = false;
                invalidate();
            }
            else {
                needRedraw = false;
            }
        }

        return needRedraw;
    }

    /**
     * Resets the pressed state of the button.
     */
    public void clearTouchState() {
        mTouched = false;
        invalidate();
    }

    /**
     * Returns null until initDrawAssets has created the paints. With digit bounds (2, -30, 50, 0)
     * and percent bounds (1, -20, 25, 0), the bitmap is 78 x 30. Both strings sit on baseline y
     * 29, and the percent sign starts at x 52.
     */
    private Bitmap createRateFactorBitmap() {
        Bitmap bmp = null;

        if (mRateFactorPaint != null && mPercentPaint != null) {
            final Rect rt = new Rect(); // source text (rate factor) bounds
            final Rect pt = new Rect(); // source text (%) bounds
            mRateFactorPaint.getTextBounds(mRateFactorText, 0, mRateFactorText.length(), rt);
            final String text2 = "%";
            mPercentPaint.getTextBounds(text2, 0, text2.length(), pt);

            final int bm_width = rt.left + rt.right + pt.left + pt.right;
            final int bm_height = Math.max(rt.bottom - rt.top, pt.bottom - pt.top);

            bmp = Bitmap.createBitmap(bm_width, bm_height, Bitmap.Config.ARGB_8888);
            final Canvas canvas = new Canvas(bmp);
            canvas.drawText(mRateFactorText, 0, bm_height - 1, mRateFactorPaint);
            canvas.drawText(text2, rt.left + rt.right, bm_height - 1, mPercentPaint);
        }

        return bmp;
    }

    // endregion ]]

    // region [[ Lifecycle ]]

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mSpinnerAnimator != null && !mSpinnerAnimator.isStarted()) {
            mSpinnerAnimator.start();
        }
        if (mTickMarkRunnable != null) {
            mTickMarkHandler.removeCallbacks(mTickMarkRunnable);
            mTickMarkHandler.post(mTickMarkRunnable);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mSpinnerAnimator != null) {
            mSpinnerAnimator.cancel();
        }
        mTickMarkHandler.removeCallbacks(mTickMarkRunnable);
        super.onDetachedFromWindow();
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Bundle state = new Bundle();

        state.putParcelable(SUPERSTATE, super.onSaveInstanceState());

        // save the state
        state.putInt(STATE, mState);
        state.putBoolean(SHOW_INNER, mShowInner);
        state.putInt(OUTER_COLOR, mOuterColor);
        state.putInt(PROGRESS_COLOR, mProgressColor);
        state.putInt(BUBBLE_COLOR, mBubbleColor);
        state.putInt(SPINNER_COLOR1, mSpinnerColor);
        state.putInt(SPINNER_COLOR2, mSpinnerColor2);
        state.putBoolean(SHOW_BUBBLE, mShowBubble);
        state.putInt(BUBBLE_ICON, mBubbleIcon);
        state.putString(TEXT, mText);
        state.putFloat(PROGRESS_FACTOR, mProgressFactor);
        state.putBoolean(SHOW_RATE_FACTOR, mShowRateFactor);
        state.putString(RATE_FACTOR, mRateFactorText);
        state.putBoolean(SHOW_TICK_MARK, mShowTickMark);
        state.putInt(TICK_MARK_ICON, mTickMarkIcon);
        state.putBoolean(BUBBLE_TOUCH, mBubbleTouch);

        return state;
    }

    @Override
    public void onRestoreInstanceState(Parcelable savedState) {
        Bundle state = (Bundle) savedState;

        super.onRestoreInstanceState(state.getParcelable(SUPERSTATE));

        // restore the state
        mState = state.getInt(STATE);
        mShowInner = state.getBoolean(SHOW_INNER);
        mOuterColor = state.getInt(OUTER_COLOR);
        mProgressColor = state.getInt(PROGRESS_COLOR);
        mBubbleColor = state.getInt(BUBBLE_COLOR);
        mSpinnerColor = state.getInt(SPINNER_COLOR1);
        mSpinnerColor2 = state.getInt(SPINNER_COLOR2);
        mShowBubble = state.getBoolean(SHOW_BUBBLE);
        mBubbleIcon = state.getInt(BUBBLE_ICON);
        mText = state.getString(TEXT);
        mProgressFactor = state.getFloat(PROGRESS_FACTOR);
        mShowRateFactor = state.getBoolean(SHOW_RATE_FACTOR);
        mRateFactorText = state.getString(RATE_FACTOR);
        mShowTickMark = state.getBoolean(SHOW_TICK_MARK);
        mTickMarkIcon = state.getInt(TICK_MARK_ICON);
        mBubbleTouch = state.getBoolean(BUBBLE_TOUCH);
    }

    // endregion ]]
}
