/*
 * Drives VideoAc end to end under Robolectric: a video is picked in PictureSelectorActivity,
 * frames are taken from it, and a GIF is built from those frames. MediaStoreFake supplies three
 * videos, and ShadowMediaMetadataRetriever supplies a duration and frames for one of them, so
 * nothing is decoded. The picker's result intent is handed back to VideoAc by hand. The Waits and
 * ImageAcTest helpers run the main looper until the background work shows its toasts.
 */
package com.draridor.supervcam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;

import com.draridor.supervcam.selectpictures.PictureSelectorActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import unnamed.GifUtils;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VideoAcTest {
    @Test
    public void videoPickedInSelectorGivesFrameEveryFiveSecondsThenGif() throws Exception {
        HomeTest.grantAll();
        GifUtils.lastPickerOpen = 0;
        MediaStoreFake store = MediaStoreFake.install();
        String clip = "/sdcard/clip.mp4";
        // The selector is expected to list only the 12 s clip, as the count checked below shows;
        // the 3 s and 200 s videos are the only other entries.
        store.add("video", "/sdcard/short.mp4", 3000);
        store.add("video", clip, 12000);
        store.add("video", "/sdcard/long.mp4", 200000);
        // A 12 s clip whose frames exist at 0, 5 and 10 s only.
        ShadowMediaMetadataRetriever.addMetadata(clip, MediaMetadataRetriever.METADATA_KEY_DURATION, "12000");
        // Frame times are given in microseconds, so second 5 is 5000000. The frames' red channel
        // is 0, 100 and 200.
        for (int second = 0; second <= 10; second += 5) {
            Bitmap frame = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
            frame.eraseColor(Color.rgb(second * 20, 0, 0));
            ShadowMediaMetadataRetriever.addFrame(clip, second * 1000000L, frame);
        }

        VideoAc ac = Robolectric.buildActivity(VideoAc.class).setup().get();
        ImageAcTest.item(ac.recyclerView, 0).performClick();
        ShadowActivity.IntentForResult request = shadowOf(ac).getNextStartedActivityForResult();
        PictureSelectorActivity selector = Robolectric.buildActivity(PictureSelectorActivity.class, request.intent).setup().get();
        assertEquals(1, selector.adapter.getItemCount());
        assertEquals(clip, selector.medias.get(0).getPath());
        ImageAcTest.item(selector.recyclerView, 0).performClick();
        Waits.click(selector.findViewById(R.id.picture_done));
        shadowOf(ac).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(selector).getResultIntent());

        Waits.until(() -> ac.getString(R.string.frame_success).equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // The first three entries are the frames at 0, 5 and 10 s of the 12 s clip, each written
        // to a non-empty file. A fourth entry with a null path follows them.
        assertEquals(4, ac.mediaList.size());
        for (int i = 0; i < 3; i++) {
            assertTrue(new File(ac.mediaList.get(i).getPath()).length() > 0);
        }
        assertNull(ac.mediaList.get(3).getPath());

        Waits.click(ac.createBtn);
        // With no frame rate chosen, the create button only gives this toast. After rate 4 is
        // tapped, the GIF holds the three frames and mediaList drops to one entry.
        assertEquals("Please select frame rate!", ShadowToast.getTextOfLatestToast());
        ImageAcTest.tapRate(ac.wheelView, 4);
        String gif = ImageAcTest.createAndWait(ac, ac.createBtn, ac.getString(R.string.create_success));
        assertEquals(3, ImageAcTest.framesAndDelay(gif)[0]);
        assertEquals(1, ac.mediaList.size());
    }
}
