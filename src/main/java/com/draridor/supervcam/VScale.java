/*
 * Draws a vertical ruler that the user drags or flings to pick a number between minValue and
 * maxValue, reported to one decimal. onMeasure fixes all geometry once from the first measured
 * size. Each drag step moves drawOffset, which places the ticks, and scrollOffset, which
 * updateValue turns into currentValue relative to baseValue. The clamped value reaches the
 * listener through valueHandler. On release snapToBounds pins an overshoot to the nearest end, and
 * a fast release hands this view to a FlingRunnable on a new thread.
 */
package com.draridor.supervcam;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

import java.math.BigDecimal;

import unnamed.FlingRunnable;
import unnamed.ValueChangeListener;

/**
 * 垂直刻度尺，上下拖动或快速滑动选择数值。
 * 相邻两个整数刻度之间有一个中刻度和8个小刻度；tickUnit 最小值是8。
 */
public class VScale extends View {
    public VScale(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
    }

    public VScale(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        this.context = context;

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float eventY = event.getY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchY = eventY;
                flinging = false;

                // A fling release returns before recycling the tracker, so a new touch clears and
                // reuses the one left over.
                if (velocityTracker == null) {
                    velocityTracker = VelocityTracker.obtain();
                } else {
                    velocityTracker.clear();
                }

                break;

            case MotionEvent.ACTION_MOVE:
                velocityTracker.addMovement(event);
                // dT is positive when the finger moves up, and both offsets shift by the same
                // whole-pixel amount, so the drawn ruler and the value stay in step.
                int dT = (int) (lastTouchY - eventY);

                drawOffset -= dT;
                scrollOffset -= dT;

                updateValue();
                invalidate();
                lastTouchY = eventY;
                break;

            case MotionEvent.ACTION_UP:
                // Pinning comes before the velocity check, so a release past either end snaps back
                // whether or not a fling follows.
                snapToBounds();

                velocityTracker.computeCurrentVelocity(1000);
                flingVelocity = velocityTracker.getYVelocity();

                int minimumFlingVelocity =  ViewConfiguration.get(context).getScaledMinimumFlingVelocity();

                if (Math.abs(flingVelocity) > minimumFlingVelocity) {
                    flinging = true;
                    new Thread(new FlingRunnable(this)).start();
                    return true;
                }
                // 未达到快速滑动速度时，继续回收 velocityTracker

            case MotionEvent.ACTION_CANCEL:
                velocityTracker.recycle();
                velocityTracker = null;
                break;
        }

        return true;
    }

    public final void updateValue() {
        // Whole tickSpacing steps of moveY give whole units, and the remainder divided by the
        // small-tick step tickUnit + 2 gives tenths, rounded half away from zero. With tickUnit
        // 10, tickSpacing 122 and moveY -150, the remainder is -28 and -28 / 12 = -2.33 rounds to
        // -2, so movedValue = -1 - 0.2 = -1.2 and the value rises 1.2 above baseValue before
        // clamping to minValue..maxValue.
        float moveY = startOffset - scrollOffset;
        float smallMove = moveY % tickSpacing;
        double pointPart = smallMove / (tickUnit + 2);
        float movedValue = new BigDecimal(pointPart).setScale(0, BigDecimal.ROUND_HALF_UP).intValue() * 0.1f;
        movedValue += (int) (moveY / tickSpacing);
        
        currentValue = (baseValue - movedValue) > maxValue ? maxValue : (baseValue - movedValue) < minValue ? minValue : (baseValue - movedValue);
        
        valueHandler.sendEmptyMessage(0);
    }

    public final void snapToBounds() {
        //  如果超过顶部上限或底部下限，则把 scrollOffset 限制在边界上，并调整画在界面上的偏移量 drawOffset，而监听值不变。
        if (scrollOffset < minOffset) {
            // With viewHeight 800, tickSpacing 122 and values 100..200, minOffset is -5700 and
            // maxOffset is 6500. This branch sets drawOffset to 400, the centre line, which puts
            // value 100 under the pointer, and the other branch gives 12600, which places value
            // 200 there.
            drawOffset = (minOffset - maxOffset) / 2 + maxOffset;
            scrollOffset = minOffset;
        } else if (scrollOffset > maxOffset) {
            drawOffset = maxOffset - (minOffset - maxOffset) / 2;
            scrollOffset = maxOffset;
        } else {
            return;
        }

        postInvalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        
        // Tick i sits at y = drawOffset - tickSpacing * (i - minValue), so values grow upward and
        // drawOffset is the y of the minValue tick.
        for (int i = minValue; i <= maxValue; ++i) {
            // After rotate(90) a point (x, y) lands on screen at (-y, x). The label's x therefore
            // runs along the tick's y, centred by txtW / 2, and the negated y puts the label left
            // of the long tick.
            canvas.rotate(90);
            Rect bounds = new Rect();
            String txt = String.valueOf(i);
            paint.setColor(Color.BLACK);
            paint.setTextSize(40);
            paint.getTextBounds(txt, 0, txt.length(), bounds);
            int txtW = bounds.width();
            int txtH = bounds.height();
            canvas.drawText(txt, drawOffset - tickSpacing * (i - minValue) - txtW / 2 - 2,
                    -(lineX - longTickLength - txtH - shortTickLength / 2), paint);
            canvas.rotate(-90);
            
            paint.setStrokeWidth(4);
            canvas.drawLine(lineX, drawOffset - tickSpacing * (i - minValue), lineX - longTickLength,
                    drawOffset - tickSpacing * (i - minValue), paint);

            // The half and small ticks lie below tick i, between it and i - 1, so the lowest value
            // gets none.
            if (i == minValue) {
                continue;
            }
            
            paint.setStrokeWidth(2);
            canvas.drawLine(lineX, drawOffset - tickSpacing * (i - minValue) + (tickSpacing / 2), lineX - midTickLength,
                    drawOffset - tickSpacing * (i - minValue) + (tickSpacing / 2), paint);

            // Nine steps of tickUnit + 2 fill the gap; with tickUnit 10 they fall at 12, 24 ...
            // 108 of a 122 spacing. Step 5 is skipped because the half tick at 61 stands there.
            for (int j = 1; j < 10; ++j) {
                if (j == 5) {
                    continue;
                }
                
                canvas.drawLine(lineX, drawOffset - tickSpacing * (i - minValue) + (tickUnit + 2) * j,
                        lineX - shortTickLength, drawOffset - tickSpacing * (i - minValue) + (tickUnit + 2) * j, paint);
            }
        }

        paint.setStrokeWidth(6);
        paint.setColor(Color.GRAY);
        canvas.drawLine(lineX + 3, drawOffset + 2, lineX + 3, drawOffset - tickSpacing * (maxValue - minValue) - 2, paint);

        paint.setColor(getResources().getColor(R.color.piction_blue));
        canvas.drawLine(0, viewHeight / 2, lineX, viewHeight / 2, paint);

        paint.setStyle(Paint.Style.FILL);
        RectF oval = new RectF();
        oval.left = lineX + thumbInset;
        oval.top = viewHeight / 2 - thumbHeight / 2;
        oval.right = viewWidth;
        oval.bottom = viewHeight / 2 + thumbHeight / 2;
        canvas.drawRoundRect(oval, 10, 10, paint);

        Path path = new Path();
        path.moveTo(lineX + thumbInset, viewHeight / 2 - tickUnit);
        path.lineTo(lineX + thumbInset - 8, viewHeight / 2);
        path.lineTo(lineX + thumbInset, viewHeight / 2 + tickUnit);
        path.close();
        canvas.drawPath(path, paint);
        
        paint.setColor(getResources().getColor(R.color.scale_description));
        Rect bounds = new Rect();
        // Description and value text still carry text size 40 from the tick loop, and are centred
        // in the strip between lineX + 20 and the right edge.
        paint.getTextBounds(description, 0, description.length(), bounds);
        int txtW = bounds.width();
        canvas.drawText(description, viewWidth - (viewWidth - lineX - 20) / 2 - txtW / 2,
                viewHeight / 2 - thumbHeight / 2 - 10, paint);
        
        paint.setColor(getResources().getColor(R.color.white_high_darker));
        // Rounded as the listener receives it: 172.46 becomes 172.5 before the unit is appended.
        String txt = String.valueOf(Math.round(currentValue * 10) / 10f) + unit;
        Rect textBounds = new Rect();
        paint.getTextBounds(txt, 0, txt.length(), textBounds);
        txtW = textBounds.width();
        int txtH = textBounds.height();
        canvas.drawText(txt, viewWidth - (viewWidth - lineX - 20) / 2 - txtW / 2, viewHeight / 2 + txtH / 2, paint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Sizes are taken only on the first measure; later passes keep them.
        if (!measured) {
            viewWidth = getMeasuredWidth();
            viewHeight = getMeasuredHeight();
            lineX = viewWidth * 2 / 3;
            longTickLength = viewWidth / 5;
            midTickLength = viewWidth / 6;
            shortTickLength = longTickLength / 2;

            // tickUnit is at least 8; with viewHeight 800 it is 10, and tickSpacing is 10 * 10 +
            // 22 = 122.
            tickUnit = viewHeight / 80 > 8 ? viewHeight / 80 : 8;
            tickSpacing = tickUnit * 10 + 4 + 18;

            thumbHeight = tickSpacing / 2;

            // The offsets lie half the value span, in pixels, on either side of the centre line:
            // values 100..200 with tickSpacing 122 give 50 * 122 = 6100, so -5700 and 6500 for
            // viewHeight 800.
            minOffset = viewHeight / 2 - ((minValue + maxValue) / 2 - minValue) * tickSpacing;
            maxOffset = viewHeight / 2 + ((minValue + maxValue) / 2 - minValue) * tickSpacing;

            scrollOffset = (minOffset + maxOffset) / 2;
            startOffset = scrollOffset;
            // drawOffset at maxOffset puts the middle value's tick on the centre line, and
            // startOffset equal to scrollOffset makes moveY zero.
            drawOffset = maxOffset;

            measured = true;
        }
    }

    public void setDescri(String descri) {
        description = descri;
    }

    public void setOnValueChangeListener(ValueChangeListener listener) {
        this.listener = listener;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public Paint paint;
    public Context context;
    public boolean measured;

    public int tickUnit;
    public int tickSpacing;
    public int thumbHeight;
    public int thumbInset = 20;

    public int shortTickLength;
    public int midTickLength;
    public int longTickLength;

    public int lineX;

    public float startOffset;
    /**
     * Drags move scrollOffset and drawOffset together, but snapToBounds sets them apart at the
     * ends, changing only what is drawn.
     */
    public float scrollOffset;
    public float lastTouchY;
    public float drawOffset;

    public int viewHeight;
    public int viewWidth;

    public float baseValue;
    public float currentValue;

    public ValueChangeListener listener;

    public String description = "身高";
    public String unit = "cm";
    public int minValue;
    public int maxValue;

    /**
     * Built without a Looper argument, so it delivers on the thread that constructed the view, and
     * the listener is called there rather than inside updateValue.
     */
    public Handler valueHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
        	if (listener != null) {
                float ret =  Math.round(currentValue * 10f) / 10f;
                listener.onValueChanged(ret);
            }
        }
    };
    
    public float upperLimit = 1000000.0f;
    public boolean flinging;
    public float flingVelocity;

    public VelocityTracker velocityTracker;
    public int minOffset;
    public int maxOffset;
}
