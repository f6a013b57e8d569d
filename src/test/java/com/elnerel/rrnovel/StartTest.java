/*
 * Starts the app the way a device launcher would and checks where it ends up. It resolves the
 * package's launch intent and builds that activity. It then steps the main looper until the
 * activity starts its successor, and checks that the successor is MainActivity. Next it builds
 * MainActivity from the forwarded intent and checks the bottom bar and the visible content
 * fragment. Finally it draws the window into a PNG file under target.
 */
package com.elnerel.rrnovel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.elnerel.rrnovel.ui.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The program in its host: starts the API stand-in, lets Robolectric create App from the manifest, launches
 * the launcher activity, follows it to MainActivity and saves a screenshot to target/start-screen.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest extends AppTestBase {
    @Test
    public void launcherReachesMainActivityWithItsTabs() throws Exception {
        // The launcher class is read from the manifest through the package manager rather than
        // named here, so the test follows whichever activity the manifest marks as the launcher.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // asSubclass fails at once with ClassCastException if the launcher entry is not an
        // Activity, before Robolectric tries to build it.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        // The loop allows at most 50 steps of 100 ms, which is 5 seconds of simulated main-looper
        // time, for any delayed hand-off. It stops as soon as an intent appears.
        for (int i = 0; next == null && i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            next = shadowOf(splash).getNextStartedActivity();
        }
        assertNotNull("the launcher started nothing", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        // MainActivity is built from the captured intent, so any extras the launcher put on it
        // reach MainActivity as they would on a device.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        idle();
        BottomNavigationBar bar = main.getViewDataBinding().bottomNavigation;
        ViewGroup tabs = bar.findViewById(R.id.bottom_navigation_bar_item_container);
        // The bar must hold five tab views in its item container, and the other tests index tabs 0
        // to 4 by the same count.
        assertEquals(5, tabs.getChildCount());
        Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.content);
        assertNotNull(shown);
        assertTrue(shown.isVisible());
        System.out.println("Reached " + main.getClass().getSimpleName() + ", tab " + bar.getCurrentSelectedPosition()
                + " of " + tabs.getChildCount() + ": " + shown.getClass().getSimpleName());

        // The decor view already has a size after setup, which the native graphics mode set on the
        // class makes drawable into a real bitmap.
        View decor = main.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File png = new File("target/start-screen.png");
        // Creates target first, because FileOutputStream fails when the parent directory is
        // missing.
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }
}
