/*
 * Events an analytics plugin receives: game open, login with user id, logout, a payment with its
 * price, and role reports, each with a Bundle of extras.
 */
package com.ixnofen.sdk;

import android.os.Bundle;

import com.ixnofen.sdk.notifier.ICallBackListener;

/**
 * An analytics plugin, loaded by PluginFactory as type 9.
 */
public interface IAnalytics2 {
    boolean isSupportMethod(String methodName);

    void openGame(Bundle data, ICallBackListener callBackListener);

    void pay(Bundle data, PayParams payParams, double price);

    void login(Bundle data, String userId);

    void logout(Bundle data);

    void submitRoleInfo(Bundle data, RoleInfo roleInfo);
}
