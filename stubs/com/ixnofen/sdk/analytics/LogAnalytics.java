/*
 * Logs each analytics event at info level under one tag and reports every method name as
 * supported.
 */
package com.ixnofen.sdk.analytics;

import android.os.Bundle;
import android.util.Log;

import com.google.gson.Gson;
import com.ixnofen.sdk.IAnalytics2;
import com.ixnofen.sdk.PayParams;
import com.ixnofen.sdk.RoleInfo;
import com.ixnofen.sdk.notifier.ICallBackListener;

/**
 * Stand-in for the ad/analytics SDK, named in the manifest as plugin type 9: it logs each event.
 */
public class LogAnalytics implements IAnalytics2 {
    private static final String TAG = "LogAnalytics";

    @Override
    public boolean isSupportMethod(String methodName) {
        return true;
    }

    @Override
    public void openGame(Bundle data, ICallBackListener callBackListener) {
        Log.i(TAG, "openGame");
    }

    @Override
    public void pay(Bundle data, PayParams payParams, double price) {
        Log.i(TAG, "pay " + payParams.getOrderID() + " " + price);
    }

    @Override
    public void login(Bundle data, String userId) {
        Log.i(TAG, "login " + userId);
    }

    @Override
    public void logout(Bundle data) {
        Log.i(TAG, "logout");
    }

    @Override
    public void submitRoleInfo(Bundle data, RoleInfo roleInfo) {
        Log.i(TAG, "submitRoleInfo " + new Gson().toJson(roleInfo));
    }
}
