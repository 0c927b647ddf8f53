/*
 * Application subclass that runs the SDK base application setup, then the SDK request singleton's
 * app initialization.
 */
package com.game.zuijiaps;

import android.util.Log;

import com.obmebex.sdkall.sdk.activity.QYApplication;
import com.obmebex.sdkall.sdk.activity.RequestInctence;

public class MyApplication extends QYApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        RequestInctence.getInstance().initApp(this);
        Log.e("MyApplication", "=========>>onCreate()");
    }
}
