/*
 * Holds the single pay plugin: init wraps the activity in a SimpleDefaultPay, and pay passes each
 * PayParams to it, so init, which JZSDK.init runs, must come first.
 */
package com.ixnofen.sdk.plugin;

import android.app.Activity;

import com.ixnofen.sdk.IPay;
import com.ixnofen.sdk.PayParams;
import com.ixnofen.sdk.impl.SimpleDefaultPay;

public class JZPay {
    private static JZPay instance;
    private IPay payPlugin;

    public static synchronized JZPay getInstance() {
        if (instance == null) {
            instance = new JZPay();
        }
        return instance;
    }

    public void init(Activity activity) {
        payPlugin = new SimpleDefaultPay(activity);
    }

    public void pay(PayParams params) {
        payPlugin.pay(params);
    }
}
