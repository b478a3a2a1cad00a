package com.draridor.supervcam;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import java.util.function.BooleanSupplier;

/**
 * Runs the main looper while background work (timers, Glide, RxJava) goes on, until a condition
 * holds.
 */
final class Waits {
    /**
     * A tap, then the looper runs, so that ButterKnife's debounce lets the next tap through.
     */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Holds only the last permission request seen, and stays set across tests until it is
     * overwritten.
     */
    static Intent permissionRequest;

    /**
     * The class of the next activity that the screen started; permission requests on the way are
     * kept in permissionRequest.
     */
    static String nextStarted(Activity activity) {
        // Drains the queue. Intents with no component are taken as permission requests and passed
        // over.
        for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null) {
                return next.getComponent().getClassName();
            }
            permissionRequest = next;
        }
        return null;
    }

    static void until(BooleanSupplier condition) {
        // Gives up after 20 s with an AssertionError, so a condition that never holds fails the
        // test instead of hanging it.
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                // The sleep lets background threads run between idles.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
