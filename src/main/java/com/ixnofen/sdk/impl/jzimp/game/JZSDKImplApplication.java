package com.ixnofen.sdk.impl.jzimp.game;

import android.content.Context;
import android.content.res.Configuration;

import com.ixnofen.sdk.utils.SPUtil;

/**
 * The SDK's part of the application steps.
 */
public class JZSDKImplApplication {
    private static JZSDKImplApplication instance;
    private Context context;

    public static synchronized JZSDKImplApplication getInstance() {
        if (instance == null) {
            instance = new JZSDKImplApplication();
        }
        return instance;
    }

    /**
     * No OAID provider is part of this build, so the id is empty.
     */
    public static String getOaid() {
        return "";
    }

    public void onProxyAttachBaseContext(Context base) {
        // onProxyCreate uses this context, so this step must come first or SPUtil.init gets null.
        context = base;
    }

    /**
     * Initialises SPUtil with the base context stored at attach time.
     */
    public void onProxyCreate() {
        SPUtil.init(context);
    }

    public void onProxyConfigurationChanged(Configuration config) {
    }

    public void onTerminate() {
    }
}
