/*
 * Checks the app's start-up on Robolectric: once the application exists, its database file, its
 * named preferences and three ad configs are in place, and the splash is the launcher. The splash
 * then shows its loading tip and spinner, finishes no earlier than two seconds after it was built,
 * hides the spinner and starts the home screen.
 */
package com.draridor.supervcam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AdIds;
import unnamed.AppLauncher;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void appSetsUpThenSplashShowsTipAndOpensHomeAfterTwoSeconds() {
        Context app = RuntimeEnvironment.getApplication();
        assertTrue(app.getDatabasePath("Super_Cvam-db").exists());
        // assertSame holds because Android hands back the same SharedPreferences object for a
        // given name within one process.
        assertSame(app.getSharedPreferences("10086_CAMERA_SP_NAME_3854621", Context.MODE_PRIVATE), SuperVcam.sharedPrefs.sharedPreferences);
        assertEquals(3, AppLauncher.adConfigs.size());
        assertEquals(AdIds.admobAppId, AppLauncher.adConfigs.get(1).appId);
        assertEquals(WelcomeSplashActivity.class, AppLauncher.launcherActivity);

        long start = System.currentTimeMillis();
        WelcomeSplashActivity splash = Robolectric.buildActivity(WelcomeSplashActivity.class).setup().get();
        Waits.until(() -> "Loading...".contentEquals(splash.tipText.getText()));
        assertEquals(View.VISIBLE, splash.rogress_bar.getVisibility());
        Waits.until(splash::isFinishing);
        assertTrue(System.currentTimeMillis() - start >= 2000);
        assertEquals(View.GONE, splash.rogress_bar.getVisibility());
        assertEquals(HomeActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
