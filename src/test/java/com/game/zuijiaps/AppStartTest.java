/*
 * Checks the launch path the harness has already run. It checks the Application class, the splash
 * instance SplashActivity keeps in a static field, and that the splash started MainActivity with a
 * preloadPath under the app's files directory. It also checks that the engine got that path with
 * immersive mode on, and that all the names the game script calls were registered. It then prints
 * both screens' view trees and the registered names to standard output for a reader; the printout
 * itself asserts nothing.
 */
package com.game.zuijiaps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * The README's start command: the app from its launcher, and what the screen shows.
 */
public class AppStartTest extends AppHarness {

    @Test
    public void launcherStartsTheGameHost() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        assertSame(splash, SplashActivity.splashActivity);
        assertEquals(MainActivity.class.getName(), mainIntent.getComponent().getClassName());
        String preloadPath = mainIntent.getStringExtra("preloadPath");
        // The trailing slash is part of the expected value, so a path built without it fails.
        assertEquals(splash.getFilesDir().getAbsolutePath() + "/assets/", preloadPath);
        assertEquals(preloadPath, engine.config.preloadPath);
        assertTrue(engine.config.immersiveMode);
        // containsAll lets the engine register extra names; the check fails only when one of these
        // is missing.
        assertTrue(engine.getExternalInterfaceNames().containsAll(Arrays.asList("sendToNative", "@onState",
                "@onError", "@onJSError", "_initSdk", "_onLogin", "_onReport1", "_onReport2", "_onReport3", "_pay",
                "_onLogout", "_onSwitchUser")));

        System.out.println("== " + splash.getClass().getSimpleName());
        print(splash.getWindow().getDecorView(), "");
        System.out.println("== " + main.getClass().getSimpleName() + " (preloadPath " + preloadPath + ")");
        print(main.getWindow().getDecorView(), "");
        System.out.println("game names: " + engine.getExternalInterfaceNames());
    }

    private static void print(View view, String indent) {
        // Text is shown only for TextViews, and the background's class name only when a background
        // is set.
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        String background = view.getBackground() == null ? "" : " background " + view.getBackground().getClass().getSimpleName();
        System.out.println(indent + view.getClass().getSimpleName() + text + background);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Each level of depth adds two spaces, so the printed indent shows the tree shape.
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
