/*
 * Forwards analytics events (game open, pay, login, logout, role info) to a plugin obtained from
 * PluginFactory. A lazily created singleton holds the plugin. init must run before anything else,
 * because until it sets the plugin every event method returns without doing anything. Each event
 * is posted to the main thread through JZSDK.runOnMainThread rather than run on the caller's
 * thread.
 */
package com.ixnofen.sdk.plugin;

import android.os.Bundle;

import com.ixnofen.sdk.IAnalytics2;
import com.ixnofen.sdk.JZSDK;
import com.ixnofen.sdk.PayParams;
import com.ixnofen.sdk.PluginFactory;
import com.ixnofen.sdk.RoleInfo;
import com.ixnofen.sdk.notifier.ICallBackListener;

public class JZAnalytics2 {

    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private volatile static JZAnalytics2 instance;

    public static JZAnalytics2 getInstance() {
        if (instance == null) {
            synchronized (JZAnalytics2.class) {
                if (instance == null) {
                    instance = new JZAnalytics2();
                }
            }
        }
        return instance;
    }

    private IAnalytics2 analyticsPlugin;

    private JZAnalytics2() {
    }

    public void init() {
        // The cast assumes the plugin made for this id implements IAnalytics2; a null result
        // leaves every method below in its no-op path.
        analyticsPlugin = (IAnalytics2) PluginFactory.getInstance().initPlugin(9);
    }

    /**
     * Returns false before init has run or when no plugin was produced.
     */
    public boolean isSupport(String methodName) {
        if (analyticsPlugin == null) {
            return false;
        }
        return analyticsPlugin.isSupportMethod(methodName);
    }

    public void openGame(final Bundle bundle, final ICallBackListener callBackListener) {
        if (analyticsPlugin == null) {
            return;
        }
        // Only openGame catches exceptions thrown while posting to the main thread; the other
        // event methods let them propagate.
        try {
            JZSDK.getInstance().runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    analyticsPlugin.openGame(bundle, callBackListener);
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void pay(final Bundle data, final PayParams payParams, final double price) {
        if (analyticsPlugin == null) {
            return;
        }
        JZSDK.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                analyticsPlugin.pay(data, payParams, price);
            }
        });
    }

    public void login(final Bundle data, final String userId) {
        if (analyticsPlugin == null) {
            return;
        }
        JZSDK.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                analyticsPlugin.login(data, userId);
            }
        });
    }

    public void logout(final Bundle data) {
        if (analyticsPlugin == null) {
            return;
        }
        JZSDK.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                analyticsPlugin.logout(data);
            }
        });
    }

    public void submitRoleInfo(final Bundle data, final RoleInfo roleInfo) {
        if (analyticsPlugin == null) {
            return;
        }
        JZSDK.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                analyticsPlugin.submitRoleInfo(data, roleInfo);
            }
        });
    }

}
