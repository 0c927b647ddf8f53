/*
 * Passes the host application's lifecycle callbacks straight on to the JZSDKImplApplication
 * singleton, logging each one at info level first. It holds no state of its own. The order and
 * timing of the callbacks are set by whatever proxy application invokes them.
 */
package com.ixnofen.sdk.service;

import android.content.Context;
import android.content.res.Configuration;
import android.util.Log;

import com.ixnofen.sdk.IApplicationListener;
import com.ixnofen.sdk.impl.jzimp.game.JZSDKImplApplication;

public class ServiceApplication implements IApplicationListener {
    private static final String TAG = ServiceApplication.class.getSimpleName();

    @Override
    public void onProxyCreate() {
        Log.i(TAG, "onProxyCreate");
        JZSDKImplApplication.getInstance().onProxyCreate();

    }

    @Override
    public void onProxyAttachBaseContext(Context base) {
        Log.i(TAG, "onProxyAttachBaseContext");
        // The base Context is handed over unchanged, and this callback normally comes before
        // onProxyCreate in an Android application's lifecycle.
        JZSDKImplApplication.getInstance().onProxyAttachBaseContext(base);

    }

    @Override
    public void onProxyConfigurationChanged(Configuration config) {
        Log.i(TAG, "onProxyConfigurationChanged");
        JZSDKImplApplication.getInstance().onProxyConfigurationChanged(config);
    }

    @Override
    public void onTerminate() {
        Log.i(TAG, "onTerminate");
        JZSDKImplApplication.getInstance().onTerminate();
    }
}
