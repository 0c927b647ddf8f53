package com.ixnofen.sdk;

import android.content.Context;
import android.content.res.Configuration;

/**
 * The application steps the host's Application hands on to the SDK.
 */
public interface IApplicationListener {
    void onProxyCreate();

    /**
     * Gets the base context, which the normal Application order delivers before onProxyCreate.
     */
    void onProxyAttachBaseContext(Context base);

    void onProxyConfigurationChanged(Configuration config);

    void onTerminate();
}
