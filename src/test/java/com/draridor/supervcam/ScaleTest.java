/*
 * Tests the vertical scale view on its own and the horizontal one inside ImageAc by feeding it
 * touch streams. scale builds a 200 by 1600 view that ranges from 0 to 10, starts at 5 and records
 * every reported value; drag sends a down, ten moves and an up, so a held drag reports where the
 * finger stopped and a fast unheld one goes on as a fling.
 */
package com.draridor.supervcam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ScaleTest {
    final List<Float> values = new ArrayList<>();

    VScale scale() {
        VScale scale = new VScale(RuntimeEnvironment.getApplication(), null);
        scale.minValue = 0;
        scale.maxValue = 10;
        scale.baseValue = 5;
        scale.setOnValueChangeListener(values::add);
        // The view has no window here, so it is measured and laid out by hand to give it a size.
        scale.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        scale.layout(0, 0, 200, 1600);
        return scale;
    }

    /**
     * A finger goes down at from, moves to to in steps of stepMs, and lifts; with hold it stays
     * still for a second before lifting, so nothing is flung.
     */
    static void drag(View view, boolean vertical, float from, float to, long stepMs, boolean hold) {
        long t = 0;
        view.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, t, vertical, from));
        for (int i = 1; i <= 10; i++) {
            // Ten equal moves, so with stepMs 100 the whole drag takes one second.
            view.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, t += stepMs, vertical, from + (to - from) * i / 10));
        }
        if (hold) {
            // The extra move a second later at the same spot leaves the recent velocity near zero,
            // so the lift starts no fling.
            view.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, t += 1000, vertical, to));
        }
        view.dispatchTouchEvent(event(MotionEvent.ACTION_UP, t, vertical, to));
        shadowOf(Looper.getMainLooper()).idle();
    }

    static MotionEvent event(int action, long time, boolean vertical, float at) {
        // Vertical drags vary y at a fixed x of 100; horizontal ones vary x at a fixed y of 50.
        return MotionEvent.obtain(0, time, action, vertical ? 100 : at, vertical ? at : 50, 0);
    }

    float last() {
        return values.get(values.size() - 1);
    }

    @Test
    public void dragReportsValueAndStopsAtTheEnds() {
        VScale scale = scale();
        // Three tick spacings down from the base of 5 read 8, one unit per tick.
        drag(scale, true, 800, 800 + 3 * scale.tickSpacing, 100, true);
        assertEquals(8f, last(), 0f);
        // 1400 pixels down overshoots the range, and the value stops at 10.
        drag(scale, true, 100, 1500, 100, true);
        assertEquals(10f, last(), 0f);
        drag(scale, true, 1500, 100, 100, true);
        // Two upward drags pass the lower end, and the value holds at 0.
        drag(scale, true, 1500, 100, 100, true);
        assertEquals(0f, last(), 0f);
    }

    @Test
    public void flingGoesOnAfterTheFingerLifts() {
        drag(scale(), true, 800, 1000, 10, true);
        float held = last();
        VScale scale = scale();
        // The same 200 pixels in 100 ms, about 2000 px/s, without the hold, so the fling carries
        // the value more than one unit past the held one and stops at or before maxOffset.
        drag(scale, true, 800, 1000, 10, false);
        Waits.until(() -> !scale.flinging);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(last() > held + 1);
        assertTrue(scale.scrollOffset <= scale.maxOffset);
    }

    @Test
    public void horizontalDragInImageAcSetsFrameRate() {
        HomeTest.grantAll();
        ImageAc ac = Robolectric.buildActivity(ImageAc.class).setup().get();
        HorizontalScaleView scale = ac.horizontalScaleView;
        assertFalse(scale.getWidth() < 3 * scale.tickSpacing);
        drag(scale, false, 0, 3 * scale.tickSpacing, 100, true);
        assertEquals("28", ac.frameRate.getText().toString());
        drag(scale, false, 3 * scale.tickSpacing, 0, 100, true);
        assertEquals("25", ac.frameRate.getText().toString());
    }
}
