package com.draridor.supervcam;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app the way Android does, with Robolectric as the host: the manifest's application,
 * then its launcher activity, then each activity that the app starts. It prints the activity in
 * front and writes a PNG of each screen to target/. Run: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("application: " + app.getClass().getName());
        // The user grants what the app asks for.
        shadowOf(app).grantPermissions(app.getPackageManager()
                .getPackageInfo(app.getPackageName(), android.content.pm.PackageManager.GET_PERMISSIONS).requestedPermissions);
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        int screen = 0;
        long quietSince = System.currentTimeMillis();
        // Keeps going while an activity is waiting to start, or until 3 s pass with no new screen,
        // so that an activity started after a delay is still caught.
        while (intent != null || System.currentTimeMillis() - quietSince < 3000) {
            if (intent != null) {
                // Only explicit intents can be followed, because the component's class name is
                // what gets built.
                Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                // setup() takes the activity through create, start and resume and makes it
                // visible, so its views are laid out before the PNG is drawn.
                Activity front = Robolectric.buildActivity(cls, intent).setup().get();
                settle();
                System.out.println("in front: " + cls.getName());
                save(front, new File("target", "screen-" + (++screen) + "-" + cls.getSimpleName() + ".png"));
                quietSince = System.currentTimeMillis();
            }
            settle();
            intent = shadowOf(app).getNextStartedActivity();
        }
    }

    /**
     * Five rounds of idle, each followed by a 20 ms sleep, give background threads about 100 ms to
     * post their results back. A single idle would miss work posted after it ran.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private static void save(Activity activity, File file) throws Exception {
        View view = activity.getWindow().getDecorView();
        // Needs the decor view laid out, since a width or height of 0 makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // target/ must already exist, because FileOutputStream does not create folders.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + file);
    }
}
