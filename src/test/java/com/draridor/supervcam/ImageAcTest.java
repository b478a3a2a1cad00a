/*
 * Tests the picture-to-GIF screen on Robolectric with native graphics, so the test pictures are
 * real JPEGs and the output is a real GIF. Pictures reach the screen through the selector, backed
 * by a fresh MediaStoreFake per test, or straight through pick, which delivers a selector result.
 * The rate is set on the wheel with tapRate, createAndWait awaits each create, and framesAndDelay
 * reads the GIF back. The tests check that the grid keeps an add tile with no path at its end.
 */
package com.draridor.supervcam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.draridor.supervcam.selectpictures.PictureSelectorActivity;
import com.draridor.supervcam.selectpictures.config.PictureSelectionConfig;
import com.draridor.supervcam.selectpictures.entity.LocalMedia;
import com.lantouzi.wheelview.WheelView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import unnamed.GifUtils;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageAcTest {
    MediaStoreFake store;

    @Before
    public void setUp() {
        HomeTest.grantAll();
        // Cleared so a picker opened in an earlier test does not count against this test's first
        // tap on the add tile.
        GifUtils.lastPickerOpen = 0;
        store = MediaStoreFake.install();
    }

    static View item(RecyclerView list, int position) {
        Waits.until(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * A tap on the wheel's label for the rate, counted from the middle label.
     */
    static void tapRate(WheelView wheel, int rate) {
        // The selected label sits at the centre and labels are itemWidth apart, so with width 600,
        // selected index 2 and itemWidth 50, rate 4 lands at x = 300 + 2 * 50 = 400.
        float x = wheel.getWidth() / 2f + (rate - wheel.selectedIndex) * wheel.itemWidth;
        long now = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 10, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, 10, 0));
    }

    static void pick(BaseActivity activity, String... paths) {
        ArrayList<LocalMedia> picks = new ArrayList<>();
        for (String path : paths) {
            LocalMedia media = new LocalMedia();
            media.setPath(path);
            picks.add(media);
        }
        // 188 is the request code the screen uses to start the selector, as the first test checks,
        // so the screen takes this result as the selector's.
        shadowOf(activity).callOnActivityResult(188, Activity.RESULT_OK, new Intent().putExtra("extra_result_mediaes", picks));
    }

    /**
     * The GIF's frame count and its first frame's delay in hundredths of a second.
     */
    static int[] framesAndDelay(String path) throws Exception {
        byte[] gif = Files.readAllBytes(new File(path).toPath());
        assertEquals("GIF89a", new String(gif, 0, 6, "US-ASCII"));
        int frames = 0;
        int delay = -1;
        for (int i = 0; i + 5 < gif.length; i++) {
            // 0x21 0xF9 followed by block size 4 opens a GIF graphic control extension, counted
            // here as one per frame; after the packed byte at i + 3, the delay sits at i + 4 and i
            // + 5, low byte first.
            if (gif[i] == 0x21 && gif[i + 1] == (byte) 0xF9 && gif[i + 2] == 4) {
                frames++;
                // Only the first block's delay is kept; bytes 0x0A 0x00 give 10, which is 100 ms.
                delay = delay < 0 ? (gif[i + 4] & 0xFF) | (gif[i + 5] & 0xFF) << 8 : delay;
            }
        }
        return new int[]{frames, delay};
    }

    static String createAndWait(BaseActivity activity, View createBtn, String success) {
        int before = SuperVcam.getDatabase().getProcessedFiles().size();
        Waits.click(createBtn);
        Waits.until(() -> SuperVcam.getDatabase().getProcessedFiles().size() > before
                && success.equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals(before + 1, SuperVcam.getDatabase().getProcessedFiles().size());
        // The new row is taken at index before, the first one past the old count.
        return SuperVcam.getDatabase().getProcessedFiles().get(before).path;
    }

    @Test
    public void picturesPickedInSelectorBecomeGifThatHomeShows() throws Exception {
        String red = MediaStoreFake.picture("red.jpg", Color.RED);
        String blue = MediaStoreFake.picture("blue.jpg", Color.BLUE);
        store.add("images", red, 0);
        store.add("images", blue, 0);
        ImageAc ac = Robolectric.buildActivity(ImageAc.class).setup().get();
        item(ac.recyclerView, 0).performClick();
        ShadowActivity.IntentForResult request = shadowOf(ac).getNextStartedActivityForResult();
        assertEquals(188, request.requestCode);
        // The selector reads its settings from a shared config object, which here allows up to 30
        // picks.
        assertEquals(30, PictureSelectionConfig.getInstance().maxSelectNum);

        PictureSelectorActivity selector = Robolectric.buildActivity(PictureSelectorActivity.class, request.intent).setup().get();
        assertEquals(2, selector.adapter.getItemCount());
        // Tapped in this order, the picks come back with red first, then blue, then the add tile.
        item(selector.recyclerView, 1).performClick();
        item(selector.recyclerView, 0).performClick();
        Waits.click(selector.findViewById(R.id.picture_done));
        assertEquals(Activity.RESULT_OK, shadowOf(selector).getResultCode());
        shadowOf(ac).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(selector).getResultIntent());
        assertEquals(3, ac.medias.size());
        assertEquals(red, ac.medias.get(0).getPath());
        assertNull(ac.medias.get(2).getPath());

        Waits.click(ac.createBtn);
        assertEquals("Please select frame rate!", ShadowToast.getTextOfLatestToast());
        tapRate(ac.wheelView, 4);
        assertEquals("4", ac.frameRate.getText().toString());
        String gif = createAndWait(ac, ac.createBtn, ac.getString(R.string.toast_seccess));
        // Two frames of 1000 / ((4 + 1) * 2) = 100 ms each; the grid is back to the add tile.
        assertEquals(2, framesAndDelay(gif)[0]);
        assertEquals(10, framesAndDelay(gif)[1]);
        assertEquals(1, ac.medias.size());

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertEquals(1, home.mRecyclerView.getAdapter().getItemCount());
    }

    @Test
    public void createNeedsTwoPicturesAndSkipsOneThatFailsToLoad() throws Exception {
        ImageAc ac = Robolectric.buildActivity(ImageAc.class).setup().get();
        tapRate(ac.wheelView, 9);
        pick(ac, MediaStoreFake.picture("one.jpg", Color.GREEN));
        // One picture is too few: create shows the error toast and keeps the picture and the add
        // tile.
        Waits.click(ac.createBtn);
        assertEquals(ac.getString(R.string.toast_error), ShadowToast.getTextOfLatestToast());
        assertEquals(2, ac.medias.size());

        pick(ac, "/missing.jpg", MediaStoreFake.picture("two.jpg", Color.YELLOW));
        // A GIF that can't be written keeps the pictures and the add tile for the next create.
        File out = ac.getExternalFilesDir(null);
        // Replacing the output folder with a plain file of the same name makes the GIF write fail.
        out.delete();
        out.createNewFile();
        Waits.click(ac.createBtn);
        Waits.until(() -> ac.getString(R.string.Netcon_cation).equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals(4, ac.medias.size());
        assertNull(ac.medias.get(3).getPath());
        out.delete();
        String gif = createAndWait(ac, ac.createBtn, ac.getString(R.string.toast_seccess));
        assertEquals(2, framesAndDelay(gif)[0]);
        // Three listed pictures give two frames because /missing.jpg is skipped, and rate 9 gives
        // 1000 / ((9 + 1) * 2) = 50 ms, which is 5 hundredths.
        assertEquals(5, framesAndDelay(gif)[1]);
    }

    @Test
    public void tilesAnswerTapsAndSecondTapOnAddTileOpensNothing() {
        ImageAc ac = Robolectric.buildActivity(ImageAc.class).setup().get();
        pick(ac, "/a.jpg", "/b.jpg");
        // A tap on a picture tile only shows a toast; the long press removes the tile, so /b.jpg
        // moves to the front.
        item(ac.recyclerView, 0).performClick();
        assertEquals(ac.getString(R.string.delete_img_notice), ShadowToast.getTextOfLatestToast());
        item(ac.recyclerView, 0).performLongClick();
        assertEquals(ac.getString(R.string.select_img_notice), ShadowToast.getTextOfLatestToast());
        assertEquals("/b.jpg", ac.medias.get(0).getPath());
        assertEquals(2, ac.medias.size());

        item(ac.recyclerView, 1).performClick();
        // Two quick taps on the add tile: the first opens the selector, which the next line
        // consumes, and the second opens nothing.
        item(ac.recyclerView, 1).performClick();
        shadowOf(ac).getNextStartedActivityForResult();
        assertNull(shadowOf(ac).getNextStartedActivityForResult());
    }

    @Test
    public void selectorStopsAtMaxTicksAndBackCancels() throws Exception {
        for (String name : new String[]{"p1.jpg", "p2.jpg"}) {
            store.add("images", MediaStoreFake.picture(name, Color.GRAY), 0);
        }
        PictureSelectionConfig config = PictureSelectionConfig.getInstance();
        // The test sets the shared config itself, so a selector built without an intent uses these
        // settings: at most one pick, and none made yet.
        config.selectionMode = 1;
        config.maxSelectNum = 1;
        config.selectedList = new ArrayList<>();
        PictureSelectorActivity selector = Robolectric.buildActivity(PictureSelectorActivity.class).setup().get();
        item(selector.recyclerView, 0).performClick();
        // The second tick is refused with the limit toast, which leaves the first picture as the
        // only pick.
        item(selector.recyclerView, 1).performClick();
        assertEquals(selector.getString(R.string.picture_max_num, 1), ShadowToast.getTextOfLatestToast());
        assertEquals(1, config.selectedList.size());
        assertEquals(selector.medias.get(0), config.selectedList.get(0));

        selector.onBackPressed();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(selector).getResultCode());
    }
}
