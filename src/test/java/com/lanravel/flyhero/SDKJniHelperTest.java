/*
 * Exercises SDKJniHelper against a flyHero that Robolectric starts before each test and that
 * registers itself with the helper on creation. callFromEngine finds a private static method by
 * its name and a signature made only of String parameters, makes it accessible and invokes it. One
 * test checks that restartActivity starts Login with FLAG_ACTIVITY_CLEAR_TOP; the other creates
 * files under the app's Resources directory and checks how they are detected and removed.
 */
package com.lanravel.flyhero;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.lanravel.warrior.kuyou.Login;
import com.lanravel.warrior.kuyou.flyHero;

import java.io.File;
import java.lang.reflect.Method;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Calls SDKJniHelper's private methods by name and signature, as the engine does through JNI. */
@RunWith(RobolectricTestRunner.class)
public class SDKJniHelperTest {

    private flyHero game;

    @Before
    public void startGame() {
        game = Robolectric.buildActivity(flyHero.class).setup().get();
    }

    private static Object callFromEngine(String name, String... args) throws Exception {
        Class<?>[] types = new Class<?>[args.length];
        Arrays.fill(types, String.class);
        // Throws NoSuchMethodException unless a method takes exactly this many String parameters.
        Method method = SDKJniHelper.class.getDeclaredMethod(name, types);
        method.setAccessible(true);
        // The receiver is null because the method is static; the cast spreads args as separate
        // arguments instead of passing one array.
        return method.invoke(null, (Object[]) args);
    }

    @Test
    public void restartRelaunchesTheLauncherActivity() {
        SDKJniHelper.restartActivity();
        Intent started = shadowOf(game).getNextStartedActivity();
        assertEquals(Login.class.getName(), started.getComponent().getClassName());
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    @Test
    public void updateFilesAreFoundAndRemoved() throws Exception {
        File resources = new File(game.getFilesDir(), "Resources");
        assertEquals(0, callFromEngine("hasUpdateFiles", "src", "main.lua"));
        File src = new File(resources, "src");
        assertTrue(new File(src, "scripts").mkdirs());
        assertTrue(new File(src, "scripts/main.lua").createNewFile());
        assertTrue(new File(src, "config.lua").createNewFile());
        // Gives 1 once main.lua exists under Resources/src, here nested in scripts, and 0 for res,
        // which does not exist.
        assertEquals(1, callFromEngine("hasUpdateFiles", "src", "main.lua"));
        assertEquals(0, callFromEngine("hasUpdateFiles", "res", "main.lua"));

        // An empty path removes nothing; the src path removes src with its contents but keeps the
        // parent Resources.
        callFromEngine("removeAllFilesAtPath", "");
        assertTrue(src.exists());
        callFromEngine("removeAllFilesAtPath", src.getPath());
        assertFalse(src.exists());
        assertTrue(resources.exists());
    }
}
