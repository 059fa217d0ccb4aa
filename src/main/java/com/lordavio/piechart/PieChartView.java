/*
 * A custom View that draws the chart through a ChartController, which init creates with this view
 * passed in. The public setters forward directly to the controller, and readAttributes seeds the
 * controller with colours, bar size and duration from XML attributes or defaults. onMeasure hands
 * the controller its drawing bounds, onDraw delegates the drawing, and requestRedraw schedules a
 * redraw from any thread.
 */
package com.lordavio.piechart;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

public class PieChartView extends View implements Invalidator {

    private ChartController delegate;
    private int barSize;

    public PieChartView(Context context) {
        super(context);
        init(null, 0);
    }

    public PieChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public PieChartView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    @TargetApi(21)
    public PieChartView(Context context, AttributeSet attrs, int defStyleAttrs, int defStyleRes) {
        super(context, attrs, defStyleAttrs, defStyleRes);
        init(attrs, defStyleAttrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // The chart is always square, sized to the smaller side
        int size = Math.min(width,height);
        setMeasuredDimension(size, size);
        // Insetting by half the bar size keeps the stroke, which is centred on the path, inside
        // the view. With size 200 and barSize 32 the bounds are 16 and 184, and a 32-pixel stroke
        // around 16 covers 0 to 32.
        delegate.setBounds(barSize / 2, size - barSize / 2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        delegate.draw(canvas);
    }

    @Override
    public void requestRedraw() {
        // Unlike invalidate, postInvalidate may be called from a non-UI thread.
        postInvalidate();
    }

    public void addSeries(ChartSeries section){
        delegate.addSlice(section);
    }

    public void reset(){
        delegate.clearSlices();
    }

    public void setState(int state){
        delegate.selectSlice(state);
    }

    public void start(){
        delegate.clearQueue();
    }

    public void setTextBuilder(PieChartTextBuilder.Factory factory) {
        delegate.setLabel(factory);
    }

    public void setBarLoadingColor(int color) {
        delegate.updateSelection(color);
    }

    public void setBarBackgroundColor(int color) {
        delegate.setHoleSize(color);
    }

    private void init(AttributeSet attrs, int defStyle) {
        // The controller must exist before readAttributes, which pushes every attribute value into
        // it.
        delegate = new ChartController(getContext(), this);
        // Clears the flag so onDraw runs even though the view has no background.
        setWillNotDraw(false);
        readAttributes(attrs, defStyle);
    }

    private void readAttributes(AttributeSet attrs, int defStyle) {

        final TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.WonderWidget, defStyle, 0);

        int barLoadingColor = a.getColor(R.styleable.WonderWidget_ww_barColor, Color.BLACK);
        // Defaults to 32 pixels and is kept in a field because onMeasure needs it later to compute
        // the bounds.
        barSize = a.getDimensionPixelSize(R.styleable.WonderWidget_ww_barSize, 32);
        int barBackground = a.getColor(R.styleable.WonderWidget_ww_barBackground, 0x00FFFFFF);
        int duration = a.getInt(R.styleable.WonderWidget_ww_barDuration, 1000);
        int doneColor = a.getColor(R.styleable.WonderWidget_ww_doneBackgroundColor, 0xFF7CB336);

        // The TypedArray is recycled once all values are read and must not be used afterwards.
        a.recycle();

        // The ww_barColor value goes to updateSelection, the same call setBarLoadingColor makes,
        // and ww_barBackground goes to setHoleSize, as in setBarBackgroundColor.
        delegate.updateSelection(barLoadingColor);
        delegate.setStrokeWidth(barSize);
        delegate.setHoleSize(barBackground);
        delegate.setDuration(duration);
        delegate.setValueStyle(doneColor);
    }
}
