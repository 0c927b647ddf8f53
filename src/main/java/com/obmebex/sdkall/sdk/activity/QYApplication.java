/*
 * An Application that passes each of its lifecycle steps to a ServiceApplication, always after the
 * platform's own step. The proxy is created together with this object, so it already exists at
 * attachBaseContext, the first step it receives.
 */
package com.obmebex.sdkall.sdk.activity;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import com.ixnofen.sdk.service.ServiceApplication;

/**
 * The SDK's Application: hands each application step on to the channel SDK.
 */
public class QYApplication extends Application {
    private final ServiceApplication serviceApplication = new ServiceApplication();

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // super runs first, so the base context is attached before the proxy sees it.
        serviceApplication.onProxyAttachBaseContext(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        serviceApplication.onProxyCreate();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        serviceApplication.onProxyConfigurationChanged(newConfig);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        // Android calls onTerminate only on emulated processes, not on real devices, so nothing
        // should depend on this forwarding.
        serviceApplication.onTerminate();
    }
}
