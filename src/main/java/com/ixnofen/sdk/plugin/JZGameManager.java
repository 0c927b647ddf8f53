/*
 * Game-facing entry for order creation. createOrderId hands straight to the SdkManager that JZSDK
 * builds in init, so JZSDK.init must run first, or getSdkManager returns null.
 */
package com.ixnofen.sdk.plugin;

import android.app.Activity;

import com.ixnofen.sdk.JZSDK;
import com.ixnofen.sdk.PayParams;
import com.ixnofen.sdk.notifier.CreateOrderIdNotifier;

public class JZGameManager {
    private static JZGameManager instance;

    public static synchronized JZGameManager getInstance() {
        if (instance == null) {
            instance = new JZGameManager();
        }
        return instance;
    }

    public void createOrderId(Activity activity, PayParams params, CreateOrderIdNotifier createOrderIdNotifier) {
        JZSDK.getInstance().getSdkManager().createOrderId(activity, params, createOrderIdNotifier);
    }
}
