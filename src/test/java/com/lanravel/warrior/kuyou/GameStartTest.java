/*
 * Drives the app's start path in Robolectric. The launch intent opens Login, which shows a white
 * splash for SPLASH_MILLIS, then a LinearLayout loading screen, and later starts flyHero in a new,
 * cleared task whose content holds a LuaGLSurfaceView. A second test sets the memory info that
 * ActivityManager reports and checks flyHero's low-memory toast and keep-screen-on flag.
 */
package com.lanravel.warrior.kuyou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.lanravel.flyhero.LuaGLSurfaceView;
import com.quicksdk.QuickSdkSplashActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GameStartTest {

    /**
     * The view passed to setContentView, the first child of the content frame.
     */
    private static View content(android.app.Activity activity) {
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    /** The start command: the launcher activity, its splash and loading screen, then the game. */
    @Test
    public void launcherLeadsThroughSplashAndLoadingToFlyHero() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof myApplication);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Login login = Robolectric.buildActivity(Login.class, launch).setup().get();
        // 0xFFFFFFFF is opaque white, the splash background.
        assertEquals(0xFFFFFFFF, ((ColorDrawable) content(login).getBackground()).getColor());

        // Advancing the clock by the splash time runs onSplashStop; the loading screen shows, and
        // nothing has been started yet.
        shadowOf(Looper.getMainLooper())
                .idleFor(Duration.ofMillis(QuickSdkSplashActivity.SPLASH_MILLIS));
        assertTrue(content(login) instanceof LinearLayout);
        assertNull(shadowOf(login).getNextStartedActivity());

        // Polls in real time every 50 ms for up to 5 seconds; if nothing is started, started stays
        // null and the next line throws.
        Intent started = null;
        for (long end = System.currentTimeMillis() + 5000;
                started == null && System.currentTimeMillis() < end; Thread.sleep(50)) {
            started = shadowOf(login).getNextStartedActivity();
        }
        assertEquals(flyHero.class.getName(), started.getComponent().getClassName());
        // The flags must equal exactly these two, with no others set.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK,
                started.getFlags());
        flyHero game = Robolectric.buildActivity(flyHero.class, started).setup().get();
        // The content is a FrameLayout whose first child is the GL view; the loading image is
        // added after it.
        assertTrue(((ViewGroup) content(game)).getChildAt(0) instanceof LuaGLSurfaceView);
    }

    @Test
    public void flyHeroWarnsOnlyWhenFreeMemoryIsUnder300Mb() {
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        ActivityManager manager = RuntimeEnvironment.getApplication()
                .getSystemService(ActivityManager.class);
        // 299 and 301 MiB bracket a 300 MiB threshold; exactly 300 is not tested.
        memory.availMem = 299L * 1024 * 1024;
        shadowOf(manager).setMemoryInfo(memory);
        flyHero game = Robolectric.buildActivity(flyHero.class).setup().get();
        assertEquals("当前可用内存不足！", ShadowToast.getTextOfLatestToast());
        assertTrue((game.getWindow().getAttributes().flags
                & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);

        // Clears the first activity's toast, so the null check sees only the second launch.
        ShadowToast.reset();
        memory.availMem = 301L * 1024 * 1024;
        shadowOf(manager).setMemoryInfo(memory);
        Robolectric.buildActivity(flyHero.class).setup();
        assertNull(ShadowToast.getLatestToast());
    }
}
