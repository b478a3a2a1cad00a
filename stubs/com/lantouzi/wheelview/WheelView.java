package com.lantouzi.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for a wheel view library that no registry serves, written from its callers (ImageAc,
 * VideoAc): a horizontal row of labels with the selected one in the middle. A drag moves the row
 * and selects the label it leaves in the middle; a tap selects the tapped label. A selection is
 * kept within the selectable bounds and told to the listener.
 */
public class WheelView extends View {
    public interface OnWheelItemSelectedListener {
        void onWheelItemSelected(WheelView wheelView, int position);
    }

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final float itemWidth;
    public final int touchSlop;
    public List<String> items = new ArrayList<>();
    public int minSelectableIndex;
    public int maxSelectableIndex;
    public int selectedIndex;
    public float dragOffset;
    public float downX;
    public OnWheelItemSelectedListener listener;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        itemWidth = 40 * density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        paint.setTextSize(16 * density);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setItems(List<String> items) {
        this.items = items;
        maxSelectableIndex = items.size() - 1;
        invalidate();
    }

    public void setMinSelectableIndex(int index) {
        minSelectableIndex = index;
    }

    public void setMaxSelectableIndex(int index) {
        maxSelectableIndex = index;
    }

    public void setOnWheelItemSelectedListener(OnWheelItemSelectedListener listener) {
        this.listener = listener;
    }

    public void selectIndex(int index) {
        selectedIndex = Math.max(minSelectableIndex, Math.min(maxSelectableIndex, index));
        invalidate();
        if (listener != null) {
            listener.onWheelItemSelected(this, selectedIndex);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                dragOffset = event.getX() - downX;
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                float moved = event.getX() - downX;
                dragOffset = 0;
                if (Math.abs(moved) < touchSlop) {
                    selectIndex(selectedIndex + Math.round((event.getX() - getWidth() / 2f) / itemWidth));
                } else {
                    selectIndex(selectedIndex - Math.round(moved / itemWidth));
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                dragOffset = 0;
                invalidate();
                break;
        }
        return true;
    }

    @Override
    public void onDraw(Canvas canvas) {
        float centre = getWidth() / 2f;
        float baseline = getHeight() / 2f - (paint.descent() + paint.ascent()) / 2;
        for (int i = 0; i < items.size(); i++) {
            float x = centre + (i - selectedIndex) * itemWidth + dragOffset;
            if (x < -itemWidth || x > getWidth() + itemWidth) {
                continue;
            }
            boolean selectable = i >= minSelectableIndex && i <= maxSelectableIndex;
            paint.setColor(i == selectedIndex ? Color.rgb(30, 136, 229) : selectable ? Color.DKGRAY : Color.LTGRAY);
            canvas.drawText(items.get(i), x, baseline, paint);
        }
        paint.setColor(Color.rgb(30, 136, 229));
        canvas.drawRect(centre - 1, 0, centre + 1, getHeight() / 4f, paint);
    }
}
