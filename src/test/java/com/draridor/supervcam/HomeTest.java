/*
 * Tests the home screen's permission flow, gallery, photo preview and back handling on
 * Robolectric. On start the screen asks for the four permissions in PERMISSIONS; answer plays the
 * system's reply, and tap clicks a button and reports which screen started. Gallery items are rows
 * put in the app database before the screen is built; tapping one opens the preview on that item,
 * whose bar hides after a delay that each touch restarts. Back sends the user to the launcher
 * rather than finishing, and coming back reloads the gallery.
 */
package com.draridor.supervcam;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import unnamed.CaptureHelper;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * Order matters: answer pairs results[i] with PERMISSIONS[i], and the first test checks that
     * the screen asks in this same order.
     */
    static final String[] PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO};
    static final int GRANTED = PackageManager.PERMISSION_GRANTED;

    static void grantAll() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
    }

    /**
     * The user answers the permission dialog that the screen opened last, as the system hands it
     * back.
     */
    static void answer(Activity activity, int... results) {
        // Consumes the dialog the request started, so the next nextStarted call sees only what the
        // reply leads to.
        Waits.nextStarted(activity);
        for (int i = 0; i < results.length; i++) {
            // Each granted entry is also granted in the shadow app, so later permission checks
            // agree with the reply.
            if (results[i] == GRANTED) {
                shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS[i]);
            }
        }
        // The extras carry the names and results under the platform's permission-request keys, in
        // the shape the system returns them.
        shadowOf(activity).receiveResult(Waits.permissionRequest, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", PERMISSIONS)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
    }

    /**
     * Returns the class name of the screen the click started, or null when none started.
     */
    static String tap(BaseActivity activity, int id) {
        Waits.click(activity.findViewById(id));
        return Waits.nextStarted(activity);
    }

    @Test
    public void denialShowsErrorAndEachButtonOpensItsScreenOnceGranted() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        assertEquals(10, request.requestCode);
        assertArrayEquals(PERMISSIONS, request.requestedPermissions);
        // Denying only read storage is enough to fail the request: the error toast shows and no
        // screen opens.
        answer(home, GRANTED, PackageManager.PERMISSION_DENIED, GRANTED, GRANTED);
        assertEquals(home.getString(0x7f100001), ShadowToast.getTextOfLatestToast());
        assertNull(Waits.nextStarted(home));

        // A tap without the permissions asks again; the grant then opens the tapped screen.
        assertNull(tap(home, R.id.image_button));
        answer(home, GRANTED, GRANTED, GRANTED, GRANTED);
        // The grant alone opens ImageAc; the tap that asked is not needed again.
        assertEquals(ImageAc.class.getName(), Waits.nextStarted(home));
        // With every permission granted, the buttons open their screens at once.
        assertEquals(VideoAc.class.getName(), tap(home, R.id.video_button));
        assertEquals(IVActivity.class.getName(), tap(home, R.id.ivcd));
    }

    @Test
    public void galleryTapOpensPreviewOnThatItemWhoseBarHidesAndShows() {
        grantAll();
        SuperVcam.getDatabase().addProcessedFile("/sdcard/a.gif");
        SuperVcam.getDatabase().addProcessedFile("/sdcard/b.gif");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertEquals(2, home.mRecyclerView.getAdapter().getItemCount());
        Waits.until(() -> home.mRecyclerView.findViewHolderForAdapterPosition(1) != null);
        home.mRecyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        // The intent carries the tapped position, 1, so the preview can open on that item.
        assertEquals(1, intent.getIntExtra("10086_CAMERA_IMAGE_POINT_3854621", -1));

        PhotoPreviewActivity preview = Robolectric.buildActivity(PhotoPreviewActivity.class, intent).setup().get();
        assertEquals(preview.getString(0x7f1000da), preview.textTitle.getText().toString());
        assertEquals(2, preview.mRecyclerView.getAdapter().getItemCount());
        // At 2.4 s the list rests on item 1 and the bar still shows; by 2.6 s the bar has hidden.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2400));
        assertEquals(1, ((LinearLayoutManager) preview.mRecyclerView.getLayoutManager()).findFirstVisibleItemPosition());
        assertEquals(View.VISIBLE, preview.baseBar.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(View.GONE, preview.baseBar.getVisibility());

        long now = SystemClock.uptimeMillis();
        // A touch shows the bar again, and the hide delay counts from the lift: 2.4 s after it the
        // bar stays, and 0.2 s later it goes.
        preview.mRecyclerView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 100, 0));
        assertEquals(View.VISIBLE, preview.baseBar.getVisibility());
        preview.mRecyclerView.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 100, 100, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2400));
        assertEquals(View.VISIBLE, preview.baseBar.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(View.GONE, preview.baseBar.getVisibility());

        Waits.click(preview.imageBack);
        assertTrue(preview.isFinishing());
    }

    @Test
    public void secondFlingWhileSnappingEndsOnTheNextPage() {
        grantAll();
        for (String name : new String[]{"/sdcard/a.gif", "/sdcard/b.gif", "/sdcard/c.gif"}) {
            SuperVcam.getDatabase().addProcessedFile(name);
        }
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ImageAcTest.item(home.mRecyclerView, 0).performClick();
        PhotoPreviewActivity preview = Robolectric.buildActivity(PhotoPreviewActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        // Frames follow the clock, so the first snap is mid-page when the second fling comes.
        ShadowChoreographer.setPaused(true);
        // Forty 16 ms frames span 640 ms, and the second fling comes at frame 10, which is 160 ms.
        for (int frame = 0; frame < 40; frame++) {
            if (frame == 0 || frame == 10) {
                preview.mRecyclerView.fling(5000, 0);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
        // An offset of exactly one list width means the view rests on page 1: the second fling
        // moved it on by one page from page 0, not two, and not to a point between pages.
        assertEquals(preview.mRecyclerView.getWidth(), preview.mRecyclerView.computeHorizontalScrollOffset());
    }

    @Test
    public void backGoesHomeAndComingBackReloadsGalleryAndStartsCaptureHelper() {
        grantAll();
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        assertEquals(0, home.mRecyclerView.getAdapter().getItemCount());

        // Back is consumed and starts the launcher's home intent, while the screen stays alive.
        assertTrue(home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(shadowOf(home).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
        assertFalse(home.isFinishing());

        // Cleared so the assertion below sees only what coming back sets.
        CaptureHelper.running = null;
        assertEquals(ImageAc.class.getName(), tap(home, R.id.image_button));
        // Stopping and restarting the same screen, with a new row added in between, shows that the
        // gallery rereads the database on return.
        controller.pause().stop();
        SuperVcam.getDatabase().addProcessedFile("/sdcard/new.gif");
        controller.restart().resume();
        assertEquals(1, home.mRecyclerView.getAdapter().getItemCount());
        assertNotNull(CaptureHelper.running);
    }
}
