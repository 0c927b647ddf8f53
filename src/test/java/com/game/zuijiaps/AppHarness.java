/*
 * Base for the app tests. Before each test it clears the QYRequest and QYManager singletons,
 * launches SplashActivity and starts the MainActivity the splash asked for. It then takes the
 * engine from MainActivity's private field, waits for the first toast, and wraps the game's
 * SDKListener so that pay codes are recorded. Tests act as the game script through call, which
 * runs the engine call and then drains the main looper, and they read the results from logs,
 * dialogs and toasts. Helpers find views by exact text, read the manifest meta-data, and turn
 * System.exit into an exception.
 */
package com.game.zuijiaps;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obmebex.sdkall.QYManager;
import com.obmebex.sdkall.listener.SDKListener;
import com.obmebex.sdkall.sdk.request.QYRequest;

import java.lang.reflect.Field;
import java.security.Permission;
import java.util.ArrayList;
import java.util.List;

import org.egret.egretnativeandroid.EgretNativeAndroid;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the app from its launcher and acts as the game's script through the engine stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppHarness {
    protected SplashActivity splash;
    protected Intent mainIntent;
    protected ActivityController<MainActivity> mainController;
    protected MainActivity main;
    protected EgretNativeAndroid engine;
    /** The codes SDKListener.onPay got; MainActivity itself sends nothing for them. */
    protected final List<Integer> payCodes = new ArrayList<>();

    @Before
    public void startApp() throws Exception {
        // QYRequest keeps the first context it is given for the JVM: each test's app starts anew.
        Field request = QYRequest.class.getDeclaredField("instance");
        request.setAccessible(true);
        // The receiver is null because the field is static.
        request.set(null, null);
        // QYManager keeps the game's listener of an earlier test: each test's game hands its own in.
        Field manager = QYManager.class.getDeclaredField("instance");
        manager.setAccessible(true);
        manager.set(null, null);

        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The intent SplashActivity started during setup; MainActivity is built from it so that it
        // gets the same extras.
        mainIntent = shadowOf(splash).getNextStartedActivity();
        // setup takes MainActivity through create, start and resume, so onCreate's work has begun
        // by the next line.
        mainController = Robolectric.buildActivity(MainActivity.class, mainIntent).setup();
        main = mainController.get();
        Field nativeAndroid = MainActivity.class.getDeclaredField("nativeAndroid");
        nativeAndroid.setAccessible(true);
        // The engine is read from a private field, so renaming nativeAndroid in MainActivity
        // breaks every test.
        engine = (EgretNativeAndroid) nativeAndroid.get(main);
        // onCreate's own index download can't reach its host here: wait for its notice, so that it
        // can't come among a test's own toasts.
        waitFor(new Condition() {
            public boolean met() {
                return ShadowToast.shownToastCount() > 0;
            }
        });

        // The original listener is captured before the field is replaced; only code that reads
        // mListener after this point sees the wrapper.
        final SDKListener game = main.mListener;
        main.mListener = new SDKListener() {
            public void onInit(int code) { game.onInit(code); }
            public void onLogin(Object object, int code) { game.onLogin(object, code); }
            // The code is recorded before the game's own handling runs, so payCodes keeps it even
            // if the game's handler throws.
            public void onPay(int code) { payCodes.add(code); game.onPay(code); }
            public void onLogout(int code) { game.onLogout(code); }
            public void onExit(int code) { game.onExit(code); }
        };
    }

    protected static void idle() {
        // Runs every task now due on the main looper, including those the tasks themselves post.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void waitFor(Condition condition) throws Exception {
        // At most 500 rounds of 10 ms, about five seconds; on timeout it returns without failing,
        // and the test's next assertion reports the problem.
        for (int i = 0; i < 500 && !condition.met(); i++) {
            Thread.sleep(10);
            idle();
        }
    }

    protected interface Condition {
        boolean met();
    }

    /** The game's script calling a name that MainActivity registered. */
    protected void call(String name, String message) {
        // Idling afterwards lets the main-thread work the call posted finish before the test
        // checks anything.
        engine.callFromGame(name, message);
        idle();
    }

    protected List<String> sent(String name) {
        return engine.getSentToGame(name);
    }

    protected void initSdk() {
        call("_initSdk", "");
        // The newest dialog must be the one _initSdk opened; if no view has that exact text, find
        // returns null and performClick throws NullPointerException.
        click(ShadowDialog.getLatestDialog(), "同意并继续");
    }

    protected void login() {
        call("_onLogin", "");
    }

    protected static void click(Dialog dialog, String text) {
        find(dialog.getWindow().getDecorView(), text).performClick();
        idle();
    }

    protected static TextView find(View view, String text) {
        // The full text must match exactly; the search is depth-first and returns the first match
        // in child order.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    protected static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        // Collects the message of every log call made under the tag since the test began, in
        // order.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    protected static Bundle metaData() {
        String name = RuntimeEnvironment.getApplication().getPackageName();
        // Returns the mutable package info, so a test can change meta-data before the code reads
        // it.
        return shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(name).applicationInfo.metaData;
    }

    /** Runs what ends the game; System.exit is turned into an exception so that the JVM lives. */
    protected static void expectExit(Runnable ending) {
        // The earlier manager is kept so that it can be restored in finally.
        SecurityManager previous = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                // The status goes into the message, so exiting with status 0 gives "exit 0".
                throw new SecurityException("exit " + status);
            }
        });
        try {
            ending.run();
            // fail throws AssertionError, which the SecurityException catch does not handle, so a
            // run that never exits still fails.
            fail("the game did not exit");
        } catch (SecurityException expected) {
        } finally {
            System.setSecurityManager(previous);
        }
    }
}
