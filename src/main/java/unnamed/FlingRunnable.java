package unnamed;

import android.os.SystemClock;

import com.draridor.supervcam.VScale;

/**
 * Carries a VScale on after the finger lifts: both offsets move with a velocity that slows down
 * each frame, until it stops or a new touch ends the fling; then the scale snaps to its bounds.
 */
public class FlingRunnable implements Runnable {
    public static final long FRAME_MS = 16;
    public static final float SLOW_DOWN = 0.92f;
    public final VScale scale;

    public FlingRunnable(VScale scale) {
        this.scale = scale;
    }

    @Override
    public void run() {
        float velocity = scale.flingVelocity;
        // Stops when the speed falls below 50 per second or when a new touch clears flinging.
        while (scale.flinging && Math.abs(velocity) > 50) {
            // Distance per 16 ms frame: at 1000 px/s the scale moves 16 px, then 92% of that in
            // the next frame.
            float step = velocity * FRAME_MS / 1000f;
            scale.drawOffset += step;
            scale.scrollOffset += step;
            scale.updateValue();
            scale.postInvalidate();
            velocity *= SLOW_DOWN;
            // Sleeps on the thread that runs it, so it must not run on the main thread;
            // postInvalidate works from any thread.
            SystemClock.sleep(FRAME_MS);
        }
        scale.flinging = false;
        scale.snapToBounds();
    }
}
