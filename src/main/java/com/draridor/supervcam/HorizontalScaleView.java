package com.draridor.supervcam;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * The horizontal twin of VScale: VScale's logic runs on a view turned a quarter turn, so its
 * vertical axis is this view's horizontal one, higher values to the left. A drag to the right
 * raises the value, as a drag down does on VScale.
 */
public class HorizontalScaleView extends VScale {
    public HorizontalScaleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setUnit("");
    }

    /**
     * The value starts in the middle of the range, where VScale's offsets put it.
     */
    public void setRange(int min, int max) {
        minValue = min;
        maxValue = max;
        // Integer division: a range of 0 to 15 starts at 7.
        baseValue = (min + max) / 2;
        currentValue = baseValue;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // VScale measures itself with the two sides swapped, then the real sides are restored.
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    @Override
    public void onDraw(Canvas canvas) {
        canvas.save();
        // A point (x, y) of VScale lands at (y, height - x) here; onTouchEvent applies the
        // inverse.
        canvas.translate(0, getHeight());
        canvas.rotate(-90);
        super.onDraw(canvas);
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // VScale reads the drag from y, so x is handed on as y.
        MotionEvent turned = MotionEvent.obtain(event);
        // x also becomes height minus y, the inverse of the transform in onDraw.
        turned.setLocation(getHeight() - event.getY(), event.getX());
        boolean handled = super.onTouchEvent(turned);
        // Only the copy made by obtain is recycled; the original event stays with the caller.
        turned.recycle();
        return handled;
    }
}
