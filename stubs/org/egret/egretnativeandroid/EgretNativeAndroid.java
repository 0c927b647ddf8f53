package org.egret.egretnativeandroid;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.egret.runtime.launcherInterface.INativePlayer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the Egret native engine, a renderer: it runs no game. Its root view shows the game
 * url; it keeps the names the host registers and what the host sends to the game, so that a test
 * acting as the game's script can call a registered name and read what came back.
 */
public class EgretNativeAndroid {
    public final Config config = new Config();
    private final Activity activity;
    private final Map<String, INativePlayer.INativeInterface> externalInterfaces = new HashMap<>();
    private final Map<String, List<String>> sentToGame = new HashMap<>();
    private FrameLayout rootFrameLayout;

    public static class Config {
        public boolean showFPS;
        public int fpsLogTime;
        public boolean disableNativeRender;
        public boolean clearCache;
        public long loadingTimeout;
        public boolean immersiveMode;
        public boolean useCutout;
        public String preloadPath;
    }

    public EgretNativeAndroid(Activity activity) {
        this.activity = activity;
    }

    /**
     * The stand-in draws nothing, so it needs no OpenGL ES.
     */
    public boolean checkGlEsVersion() {
        return true;
    }

    public boolean initialize(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        TextView game = new TextView(activity);
        game.setText(url);
        rootFrameLayout = new FrameLayout(activity);
        rootFrameLayout.addView(game);
        return true;
    }

    public FrameLayout getRootFrameLayout() {
        return rootFrameLayout;
    }

    public void setExternalInterface(String name, INativePlayer.INativeInterface nativeInterface) {
        externalInterfaces.put(name, nativeInterface);
    }

    /**
     * Only records the value, where the Egret engine passes it on to the game's script.
     */
    public synchronized void callExternalInterface(String name, String value) {
        if (!sentToGame.containsKey(name)) {
            sentToGame.put(name, new ArrayList<String>());
        }
        sentToGame.get(name).add(value);
    }

    /**
     * Empty, whereas the Egret engine pauses the running game here.
     */
    public void pause() {
    }

    public void resume() {
    }

    /**
     * What the game's script does: call a name the host registered.
     */
    public void callFromGame(String name, String message) {
        externalInterfaces.get(name).callback(message);
    }

    public Set<String> getExternalInterfaceNames() {
        return externalInterfaces.keySet();
    }

    /**
     * What the host sent to the game under a name, oldest first.
     */
    public synchronized List<String> getSentToGame(String name) {
        return sentToGame.containsKey(name) ? new ArrayList<>(sentToGame.get(name)) : new ArrayList<String>();
    }
}
