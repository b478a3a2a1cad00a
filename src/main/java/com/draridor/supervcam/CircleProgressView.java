/*
 * Draws a circular progress ring: a full circle outline in progressColor, with an arc in
 * backgroundColor drawn over it. The arc sweeps clockwise from the 3 o'clock position in
 * proportion to currentProgress over maxProgress. The constructor reads colours, stroke width and
 * progress values from XML attributes. onMeasure stores the measured width as the diameter, and
 * onDraw takes every coordinate from it, so the view draws as if it were square. Each setter
 * stores its value and calls invalidate so the next onDraw shows it.
 */
package com.draridor.supervcam;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

public class CircleProgressView  extends View {
    public int progressColor = 0xffffffff;

    public int backgroundColor = 0xffc879f8;

    public int strokeWidth = 10;
    public int diameter;
    public Context context;
    public Paint paint;
    public int accentColor = 0xff0000ff; // 蓝色
    public int currentProgress = 60; // 当前进度
    public int maxProgress = 100; // 最大进度

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.CircleProgressView);
        progressColor = attributes.getColor(R.styleable.CircleProgressView_progressColor, progressColor);
        backgroundColor = attributes.getColor(R.styleable.CircleProgressView_progressBackgroundColor, backgroundColor);
        // The stroke width falls back to 5dp in pixels, and the float dimension is truncated to
        // whole pixels.
        strokeWidth = (int) attributes.getDimension(R.styleable.CircleProgressView_progressStrokeWidth, dpToPx(5));
        attributes.getDimension(R.styleable.CircleProgressView_progressTextSize, dpToPx(15));
        accentColor = attributes.getColor(R.styleable.CircleProgressView_progressAccentColor, accentColor);
        currentProgress = attributes.getInt(R.styleable.CircleProgressView_currentProgress, currentProgress);
        maxProgress = attributes.getColor(R.styleable.CircleProgressView_maxProgress, maxProgress);
        attributes.recycle();
        paint = new Paint();
        paint.setAntiAlias(true);
    }

    public final int dpToPx(int dp) {
        // Scales by screen density and adds 0.5 before the int cast to round to nearest: at
        // density 2.75, 5dp gives 13.75 + 0.5 = 14.25, so 14 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);

    }

    public int getCurrentProgress() {
        return currentProgress;
    }

    public int getMaxProgress() {
        return maxProgress;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 画进度圈
        float mainX = diameter / 2;
        float mainY = diameter / 2;
        // The radius is inset by half the stroke so the stroke stays inside the view; with integer
        // division, diameter 200 and stroke 10 give centre 100 and radius 95.
        float mainRadius = diameter / 2 - strokeWidth / 2;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(progressColor);
        canvas.drawCircle(mainX, mainY, mainRadius, paint);

        // 画动态progress
        RectF arc = new RectF(strokeWidth / 2, strokeWidth / 2, diameter - strokeWidth / 2, diameter - strokeWidth / 2);
        paint.setColor(backgroundColor);

        // The sweep is int arithmetic, multiplying before dividing: 60 of 100 gives 60*360/100 =
        // 216 degrees. maxProgress must be nonzero or the division throws ArithmeticException.
        canvas.drawArc(arc, 0, currentProgress * 360 / maxProgress, false, paint);

    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    /***
     * 于onDraw之前，此函数用于对这个view以及容纳在其中的所有子view进行尺寸的计算
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Only the width is kept, read after super.onMeasure has set the measured size; the
        // measured height is not used.
        diameter = getMeasuredWidth();
    }

    public void setCurrentProgress(int currentProgress) {
        this.currentProgress = currentProgress;
        invalidate();
    }

    public void setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
        invalidate();
    }



}
