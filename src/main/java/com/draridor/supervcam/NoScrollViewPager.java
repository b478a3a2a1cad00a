/*
 * While scroll is false, both touch entry points return false without reaching ViewPager, so
 * swipes are neither intercepted nor able to move pages.
 */
package com.draridor.supervcam;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager whose swiping can be switched off, e.g. while a recording runs.
 */
public class NoScrollViewPager extends ViewPager {
    /**
     * Starts true, so the pager swipes normally until setScroll(false).
     */
    public boolean scroll = true;

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScroll(boolean scroll) {
        this.scroll = scroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Short-circuit: with scroll false, the superclass never sees the event.
        return scroll && super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return scroll && super.onTouchEvent(event);
    }
}
