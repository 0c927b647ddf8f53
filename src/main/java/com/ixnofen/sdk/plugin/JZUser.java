/*
 * Runs the user steps of the JZ service. login sends the current activity and its base parameters
 * to the SDK manager for authentication, and passes the result on to JZSDK's login callbacks.
 * logout deletes the saved user info and then reports success right away. exit reports the game's
 * exit before it reports success. isSupport tells a caller, by method name, which of these steps
 * it may route here.
 */
package com.ixnofen.sdk.plugin;

import android.app.Activity;

import com.ixnofen.sdk.JZSDK;
import com.ixnofen.sdk.impl.jzsdk.da.tools.DataSdkUtils;
import com.ixnofen.sdk.notifier.AuthLoginNotifier;
import com.ixnofen.sdk.user.UserInfo;
import com.ixnofen.sdk.utils.Arrays;
import com.ixnofen.sdk.utils.ConfigWrapper;
import com.ixnofen.sdk.utils.SPUtil;

/**
 * Sign-in, logout and exit through the JZ service.
 */
public class JZUser {
    /**
     * Created on first use, and the synchronized getInstance guards it.
     */
    private static JZUser instance;
    /**
     * No exit screen of the SDK's own: the game shows its exit dialog.
     */
    private final String[] supportedMethods = new String[]{"login", "logout"};

    public static synchronized JZUser getInstance() {
        if (instance == null) {
            instance = new JZUser();
        }
        return instance;
    }

    public void login() {
        Activity activity = JZSDK.getInstance().getContext();
        // JZSDK must already have an activity, because the parameters and the authentication both
        // use it; the empty Action array adds no configuration actions.
        JZSDK.getInstance().getSdkManager().authIxnoFenService(activity, DataSdkUtils.getBaseParameter(activity),
                new AuthLoginNotifier() {
                    @Override
                    public void onSuccess(UserInfo userInfo) {
                        JZSDK.getInstance().onLoginSuccess(userInfo);
                    }

                    @Override
                    public void onFailed(int errorCode, Throwable cause) {
                        // The integer code goes on as text, so 1001 becomes "1001"; the message
                        // comes from the cause.
                        JZSDK.getInstance().onLoginFailed(String.valueOf(errorCode), cause.getMessage());
                    }
                }, new ConfigWrapper.Action[0]);
    }

    public void logout() {
        // SPUtil.init must have run first, or this call fails; removing a key that is not there
        // does nothing.
        SPUtil.remove("userInfo");
        JZSDK.getInstance().onLogoutSuccess();
    }

    public boolean isSupport(String methodName) {
        // The match is exact and case-sensitive, so "login" and "logout" give true, and "exit" or
        // "Login" give false.
        return Arrays.contain(supportedMethods, methodName);
    }

    public void exit() {
        JZSDK.getInstance().getSdkManager().reportExitGame();
        JZSDK.getInstance().onExitSuccess();
    }
}
