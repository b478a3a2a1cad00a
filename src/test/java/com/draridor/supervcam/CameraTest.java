/*
 * Drives the combined photo and video screen on Robolectric with native graphics, so captured
 * pictures hold real encoded bytes. Time passes only through idleFor, which advances the main
 * looper's clock, so the hint timeout, the recording counter and the two-minute limit are checked
 * at exact instants. Saved media is found by suffix in the app's external files folder.
 */
package com.draridor.supervcam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.camera.core.CameraX;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CameraTest {
    static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    static File[] saved(IVActivity iv, String suffix) {
        // Returns null if the folder can't be listed; callers take index 0, the first match, and
        // listFiles promises no order.
        return iv.getExternalFilesDir(null).listFiles((dir, name) -> name.endsWith(suffix));
    }

    @Test
    public void hintPhotoRecordingFlashAndLensSwitch() throws Exception {
        IVActivity iv = Robolectric.buildActivity(IVActivity.class).setup().get();
        assertEquals(View.VISIBLE, iv.hintText.getVisibility());
        idleFor(2000);
        assertEquals(View.GONE, iv.hintText.getVisibility());

        Waits.click(iv.photoTape);
        byte[] photo = Files.readAllBytes(saved(iv, ".jpg")[0].toPath());
        // 0xFF 0xD8 is the JPEG start-of-image marker, so the photo was really encoded.
        assertEquals((byte) 0xFF, photo[0]);
        assertEquals((byte) 0xD8, photo[1]);

        // Page 1 is the video page, where the record button replaces the photo button.
        iv.viewPager.setCurrentItem(1);
        assertEquals(View.VISIBLE, iv.videoTape.getVisibility());
        assertEquals(View.GONE, iv.photoTape.getVisibility());
        Waits.click(iv.videoTape);
        assertTrue(iv.videoCameraView.isRecording());
        assertTrue(iv.videoTape.isActivated());
        // Paging is locked for as long as recording runs.
        assertFalse(iv.viewPager.scroll);
        idleFor(3500);
        // After 3.5 s the counter reads 4, so a second that has begun counts as a whole one.
        assertEquals(4, iv.videoSeek.getCurrentProgress());
        Waits.click(iv.videoTape);
        assertFalse(iv.videoCameraView.isRecording());
        assertTrue(saved(iv, ".mp4")[0].length() > 0);
        assertTrue(iv.viewPager.scroll);
        assertEquals(View.GONE, iv.videoSeek.getVisibility());

        Waits.click(iv.imageFlash);
        assertTrue(iv.videoCameraView.isTorchOn());
        Waits.click(iv.imageFace);
        assertEquals(CameraX.LensFacing.FRONT, iv.videoCameraView.getCameraLensFacing());
        assertEquals(View.GONE, iv.imageFlash.getVisibility());
        Waits.click(iv.imageFace);
        assertEquals(CameraX.LensFacing.BACK, iv.videoCameraView.getCameraLensFacing());
        assertEquals(View.VISIBLE, iv.imageFlash.getVisibility());

        // The user has seen the video page, so the hint does not come again.
        IVActivity again = Robolectric.buildActivity(IVActivity.class).setup().get();
        assertEquals(View.GONE, again.hintText.getVisibility());
    }

    @Test
    public void recordingStopsAtTwoMinutesAndNextRecordingRuns() {
        IVActivity iv = Robolectric.buildActivity(IVActivity.class).setup().get();
        Waits.click(iv.videoTape);
        // At 119.5 s recording still runs with the counter at 120; by 120.5 s it has stopped on
        // its own.
        idleFor(119500);
        assertTrue(iv.videoCameraView.isRecording());
        assertEquals(120, iv.videoSeek.getCurrentProgress());
        idleFor(1000);
        assertFalse(iv.videoCameraView.isRecording());

        Waits.click(iv.videoTape);
        // A new recording counts from zero again, so 1.5 s reads 2.
        idleFor(1500);
        assertTrue(iv.videoCameraView.isRecording());
        assertEquals(2, iv.videoSeek.getCurrentProgress());
    }
}
