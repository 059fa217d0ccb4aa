/*
 * Custom view that draws a ring or pie of animated sectors over a patterned background band, or,
 * in the checking status, two counter-rotating translucent arcs instead of the sectors. addSector
 * wraps each PieChartSector in a SectorDrawer and starts a staggered fade-and-grow animation;
 * onDraw then chains the drawers so each begins where the previous one ended. onMeasure fixes the
 * center and radius and rebuilds the background and checking paths, which the angle and radius
 * setters also rebuild. updateStatus starts or cancels the two looping angle animators and runs on
 * status changes, on init and on attach, while detaching cancels them.
 */
package com.mitavio.booster.ui.piechart;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import com.mitavio.booster.R;
import com.mitavio.booster.utils.PatternBitmapCreator;
import com.mitavio.booster.utils.PieSectorGenerator;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;

import java.util.ArrayList;

public class PieChartView extends View {

    /**
     * Status selects what onDraw paints: CHECK shows only the rotating arcs and IDLE the sectors;
     * any other value leaves just the background.
     */
    public static final int STATUS_IDLE = 0;
    public static final int STATUS_CHECK = 1;

    private float mRadius; // radius (in pixels) of the outer circle
    /**
     * Multiplied by mRadius for the inner edge of every shape, so 0 gives a full pie and 0.5 on a
     * 100 px radius leaves a 50 px hole.
     */
    private float mInnerRadius; //inner radius (scope 0-1)
    /**
     * Degrees in canvas orientation, where 0 points right and angles grow clockwise, so -90 starts
     * at the top.
     */
    private float mStartAngle;
    /**
     * Total sweep shared by all sectors; each sector covers its percentage times this value.
     */
    private float mRangeAngle;

    private int mStatus;

    /**
     * Written by the animators below, which find setCheckingAngle1 and setCheckingAngle2 by their
     * property names, so renaming those setters stops the rotation.
     */
    private float mCheckingAngle1;
    private float mCheckingAngle2;

    private final PointF mCenter = new PointF();

    private final Path mBackgroundPath = new Path(); // used for the background

    private final Paint mBackgroundPaint = new Paint();

    /**
     * This path and paint are shared by every SectorDrawer and rebuilt on each draw call, so
     * sectors must be drawn one after another.
     */
    private final Path mSectorPath = new Path();

    private final Paint mSectorPaint = new Paint();

    private final Paint mSectorMark = new Paint();

    private final Path mCheckingPath = new Path();

    private final Paint mCheckingPaint = new Paint();

    private final ObjectAnimator mCheckingAnimation1 = ObjectAnimator.ofFloat(this, "checkingAngle1", 0, 360);
    private final ObjectAnimator mCheckingAnimation2 = ObjectAnimator.ofFloat(this, "checkingAngle2", 0, 360);
    private final Interpolator mLinearInterpolator = new LinearInterpolator();


    private final ArrayList<SectorDrawer> mSectors;


    public PieChartView(Context context) {
        super(context);

        mInnerRadius = 0f;
        mStartAngle = -90f;
        mRangeAngle = 360f;
        mStatus = STATUS_IDLE;

        mCheckingAngle1 = 0f;
        mCheckingAngle2 = 0f;

        mSectors = new ArrayList<>();

        init(null, 0);
    }


    public PieChartView(Context context, AttributeSet attrs) {
        super(context, attrs);

        mInnerRadius = 0f;
        mStartAngle = -90f;
        mRangeAngle = 360f;
        mStatus = STATUS_IDLE;

        mCheckingAngle1 = 0f;
        mCheckingAngle2 = 0f;

        mSectors = new ArrayList<>();

        init(attrs, 0);
    }


    public PieChartView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        mInnerRadius = 0f;
        mStartAngle = -90f;
        mRangeAngle = 360f;
        mStatus = STATUS_IDLE;

        mCheckingAngle1 = 0f;
        mCheckingAngle2 = 0f;

        mSectors = new ArrayList<>();

        init(attrs, defStyle);
    }

    private void init(AttributeSet attrs, int defStyle) {
        final TypedArray a = getContext().obtainStyledAttributes(
                attrs, R.styleable.PieChartView, defStyle, 0);

        // attribute indices: inner radius, start angle, range angle, status
        mInnerRadius = a.getFloat(0, 0f);
        // A missing attribute yields 0f here, replacing the -90 the constructors set, so the chart
        // then starts at the right-hand side.
        mStartAngle = a.getFloat(1, 0f);
        mRangeAngle = a.getFloat(2, 360f);
        mStatus = a.getInt(3, STATUS_IDLE);

        a.recycle();

        // The repeating pattern fills the background band; if no bitmap comes back, the paint
        // keeps its plain color.
        Bitmap bmpPattern = PatternBitmapCreator.createBitmap(10, 0xFF3949AB, 0xFF616DBC);
        if(bmpPattern != null) {
            BitmapShader bitmapShader = new BitmapShader(bmpPattern, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
            mBackgroundPaint.setShader(bitmapShader);
        }

        // Starts the looping animators at once when the status attribute is CHECK.
        updateStatus();
    }


    public void clear() {
        mSectors.clear();
    }


    public void addSector(PieChartSector sector) {
        SectorDrawer sectorDrawer = new SectorDrawer(sector);
        AnimatorSet animatorSet = new AnimatorSet();
        // Alpha grows from 0 to the alpha byte of the sector color, even when a pattern fills the
        // sector; both animators reach setAlpha and setScale on SectorDrawer through these
        // property names.
        ObjectAnimator alphaAnim = ObjectAnimator.ofInt(sectorDrawer,"alpha", 0, Color.alpha(sector.color()));
        ObjectAnimator scaleAnim = ObjectAnimator.ofFloat(sectorDrawer, "scale", 0f, 1f);
        animatorSet.playTogether(alphaAnim, scaleAnim);
        animatorSet.setDuration(800);
        animatorSet.setInterpolator(new DecelerateInterpolator());
        // Staggers sectors by index: the size is read before add, so the first sector starts at
        // once and the third waits 400 ms.
        animatorSet.setStartDelay(200*mSectors.size());
        mSectors.add(sectorDrawer);

        animatorSet.start();
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        final int width = getMeasuredWidth();
        final int height = getMeasuredHeight();

        // A 200 by 100 view gives center (100, 50) and radius 50, so the chart fits the shorter
        // side.
        mCenter.set(width/2f, height/2f);
        mRadius = Math.min(mCenter.x, mCenter.y);

        mBackgroundPaint.setStyle(Paint.Style.FILL);
        mBackgroundPaint.setAntiAlias(true);

        mSectorPaint.setStyle(Paint.Style.FILL);
        mSectorPaint.setAntiAlias(true);

        // Edge marks use a stroke of 1.5 density-independent pixels.
        mSectorMark.setStyle(Paint.Style.STROKE);
        mSectorMark.setStrokeWidth(1.5f*getContext().getResources().getDisplayMetrics().density);
        mSectorMark.setAntiAlias(true);

        mCheckingPaint.setStyle(Paint.Style.FILL);
        mCheckingPaint.setAntiAlias(true);
        mCheckingPaint.setColor(0x5EFFFFFF);

        // The two arcs loop with different periods, 1000 and 1350 ms, so their relative position
        // keeps changing.
        mCheckingAnimation1.setInterpolator(mLinearInterpolator);
        mCheckingAnimation1.setDuration(1000);
        mCheckingAnimation1.setRepeatCount(Animation.INFINITE);

        mCheckingAnimation2.setInterpolator(mLinearInterpolator);
        mCheckingAnimation2.setDuration(1350);
        mCheckingAnimation2.setRepeatCount(Animation.INFINITE);

        // The paths depend on the center and radius, which are only known once measuring is done.
        invalidateShapes();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Draw the background
        canvas.drawPath(mBackgroundPath, mBackgroundPaint);

        if(mStatus == STATUS_CHECK) {
            canvas.save();
            // The first copy turns clockwise with mCheckingAngle1; the second starts 45 degrees
            // ahead and turns back with mCheckingAngle2.
            canvas.rotate(mCheckingAngle1, mCenter.x, mCenter.y);
            canvas.drawPath(mCheckingPath, mCheckingPaint);
            canvas.restore();

            canvas.save();
            canvas.rotate(45 - mCheckingAngle2, mCenter.x, mCenter.y);
            canvas.drawPath(mCheckingPath, mCheckingPaint);
            canvas.restore();

        } else if(mStatus == STATUS_IDLE) {

            // Each draw returns its end angle, which becomes the next sector's start. With start
            // -90, range 360 and percentages 0.25 then 0.5 at full scale, the sectors span -90 to
            // 0 and 0 to 180.
            float curAngle = mStartAngle;
            for(SectorDrawer sector: mSectors) {
                curAngle = sector.draw(canvas, curAngle);
            }
        }
    }

    public float getInnerRadius() {
        return mInnerRadius;
    }

    public void setInnerRadius(float mInnerRadius) {
        this.mInnerRadius = mInnerRadius;
        // Rebuilds the cached paths before posting a redraw; sector paths need no rebuild because
        // draw regenerates them every time.
        invalidateShapes();
        postInvalidate();
    }

    public float getStartAngle() {
        return mStartAngle;
    }

    public void setStartAngle(float mStartAngle) {
        this.mStartAngle = mStartAngle;
        invalidateShapes();
        postInvalidate();
    }

    public float getRangeAngle() {
        return mRangeAngle;
    }

    public void setRangeAngle(float mRangeAngle) {
        this.mRangeAngle = mRangeAngle;
        invalidateShapes();
        postInvalidate();
    }

    public int getStatus() {
        return mStatus;
    }

    /**
     * Switching to CHECK starts the arc animators if they are idle; any other value cancels them.
     */
    public void setStatus(int status) {
        this.mStatus = status;
        updateStatus();
        postInvalidate();
    }

    public float getCheckingAngle1() {
        return mCheckingAngle1;
    }

    public void setCheckingAngle1(float mCheckingAngle) {
        this.mCheckingAngle1 = mCheckingAngle;
        postInvalidate();
    }

    public float getCheckingAngle2() {
        return mCheckingAngle2;
    }

    public void setCheckingAngle2(float mCheckingAngle) {
        this.mCheckingAngle2 = mCheckingAngle;
        postInvalidate();
    }

    /**
     * Create a new path based on the current values of center, radius, etc.
     */
    private void invalidateShapes() {
        PieSectorGenerator.generate(mBackgroundPath, mCenter, mRadius, mRadius*mInnerRadius, mStartAngle, mRangeAngle);
        // The checking arc is a fixed 225-degree band between 90% and 100% of the radius,
        // independent of the range angle.
        PieSectorGenerator.generate(mCheckingPath, mCenter, mRadius, mRadius*0.9f, mStartAngle, 225);
    }

    private void updateStatus() {

        if(mStatus == STATUS_CHECK) {

            // The isRunning checks keep repeated calls, such as from init and then
            // onAttachedToWindow, from restarting a running loop.
            if(!mCheckingAnimation1.isRunning()) {
                mCheckingAnimation1.start();
            }

            if(!mCheckingAnimation2.isRunning()) {
                mCheckingAnimation2.start();
            }
        } else {
            if(mCheckingAnimation1.isRunning()) {
                mCheckingAnimation1.cancel();
            }

            if(mCheckingAnimation2.isRunning()) {
                mCheckingAnimation2.cancel();
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        updateStatus();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelled before detaching so the infinite animators stop updating a view that is off
        // screen; onAttachedToWindow restarts them through updateStatus if the status is still
        // CHECK.
        mCheckingAnimation1.cancel();
        mCheckingAnimation2.cancel();
        super.onDetachedFromWindow();
    }


    /**
     * Per-sector drawing state animated by addSector: mScale scales the sector's sweep and mAlpha
     * its opacity.
     */
    private class SectorDrawer {

        private final PieChartSector mSector;
        float mScale;
        int mAlpha;
        BitmapShader mShader;

        public SectorDrawer(PieChartSector sector) {
            mScale = 0;
            mShader = null;
            mSector = sector;
            // A pattern bitmap takes precedence over the color; the shader is built once and
            // reused on every draw.
            if(mSector.pattern() != null) {
                mShader = new BitmapShader(mSector.pattern(), Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
            }
        }

        public int getAlpha() {
            return mAlpha;
        }

        /**
         * The animators call this on each frame, and posting a redraw makes the frame visible.
         */
        public void setAlpha(int alpha) {
            this.mAlpha = alpha;
            postInvalidate();
        }

        public float getScale() {
            return mScale;
        }

        public void setScale(float scale) {
            this.mScale = scale;
            postInvalidate();
        }

        public float draw(Canvas canvas, float curAngle) {

            // The sweep is scale times range times percentage: a 0.25 sector over 360 degrees,
            // halfway through its grow animation, spans 45 degrees.
            PieSectorGenerator.generate(mSectorPath, mCenter, mRadius, mRadius*mInnerRadius, curAngle, mScale*mRangeAngle*mSector.percentage());
            if(mShader != null) {
                mSectorPaint.setShader(mShader);
            } else {
                // The shared paint may still hold the previous sector's shader, so it is cleared
                // before a plain color is used.
                mSectorPaint.setShader(null);
                mSectorPaint.setColor(mSector.color());
            }
            // Applied after setColor, because setColor also replaces the alpha.
            mSectorPaint.setAlpha(mAlpha);
            canvas.drawPath(mSectorPath, mSectorPaint);


            Boolean mark = mSector.startMark();
            Integer markColor = mSector.startMarkColor();
            // A mark is drawn only when its flag is true and its color is non-null; the line runs
            // radially from the outer edge to the inner radius at the sector's start angle.
            if(mark != null && markColor != null && mark) {
                double markCos = (double) Math.cos(Math.toRadians(curAngle));
                double markSin = (double) Math.sin(Math.toRadians(curAngle));
                mSectorMark.setColor(markColor);
                canvas.drawLine((float) (mCenter.x+mRadius*markCos),
                                (float) (mCenter.y+mRadius*markSin),
                                (float) (mCenter.x+(mRadius*mInnerRadius)*markCos),
                                (float) (mCenter.y+(mRadius*mInnerRadius)*markSin),
                                mSectorMark);
            }

            mark = mSector.endMark();
            markColor = mSector.endMarkColor();
            if(mark != null && markColor != null && mark) {
                // The end mark sits at the current animated end, so it moves with the growing
                // sector.
                double markCos = (double) Math.cos(Math.toRadians(curAngle+mScale*mRangeAngle*mSector.percentage()));
                double markSin = (double) Math.sin(Math.toRadians(curAngle+mScale*mRangeAngle*mSector.percentage()));
                mSectorMark.setColor(markColor);
                canvas.drawLine((float) (mCenter.x+mRadius*markCos),
                                (float) (mCenter.y+mRadius*markSin),
                                (float) (mCenter.x+(mRadius*mInnerRadius)*markCos),
                                (float) (mCenter.y+(mRadius*mInnerRadius)*markSin),
                                mSectorMark);
            }

            // Returned to onDraw as the next sector's start angle.
            return curAngle + mScale*mRangeAngle*mSector.percentage();
        }

    }


}
