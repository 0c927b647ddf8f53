/*
 * Holds the SDK's shared state: the game's activity, the SdkManager and the game's notifiers. init
 * checks the app with the server and then shows the agreement. Only after the user agrees does it
 * start the service and report InitNotifier.onSuccess; refusing goes through onExitSuccess. Later
 * results reach the on... methods, which call the game's notifier first and then, for login,
 * logout and payment, the analytics plugin. The lifecycle hooks the game forwards do nothing,
 * except onCreate, which sends the open-game event.
 */
package com.ixnofen.sdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.ixnofen.sdk.impl.dialog.SimpleAgreementDialog;
import com.ixnofen.sdk.notifier.ExitNotifier;
import com.ixnofen.sdk.notifier.InitCheckNotifier;
import com.ixnofen.sdk.notifier.InitNotifier;
import com.ixnofen.sdk.notifier.JzInitNotifier;
import com.ixnofen.sdk.notifier.LoginNotifier;
import com.ixnofen.sdk.notifier.LogoutNotifier;
import com.ixnofen.sdk.notifier.PayNofitier;
import com.ixnofen.sdk.notifier.SwitchAccountNotifier;
import com.ixnofen.sdk.plugin.JZAnalytics2;
import com.ixnofen.sdk.plugin.JZPay;
import com.ixnofen.sdk.service.SdkManager;
import com.ixnofen.sdk.user.UserInfo;
import com.ixnofen.sdk.utils.ConfigWrapper;

/**
 * The JZ SDK's entry: init with the user agreement, the game's activity, and the results that
 * reach the game's notifiers (and the analytics plugin).
 */
public class JZSDK {
    /**
     * Created lazily by getInstance and kept for the process, so every caller shares the activity
     * and notifiers stored here.
     */
    private static JZSDK instance;
    /**
     * Set by init; getContext, getSdkAppId, getPf and the agreement dialog all read it, so they
     * need init to have run.
     */
    private Activity mActivity;
    private Ijzsdk sdkManager;
    private InitNotifier initNotifier;
    private LoginNotifier loginNotifier;
    private LogoutNotifier logoutNotifier;
    private PayNofitier payNotifier;
    private ExitNotifier exitNotifier;
    private SwitchAccountNotifier switchAccountNotifier;

    /**
     * synchronized makes two threads racing on the first call get the same instance.
     */
    public static synchronized JZSDK getInstance() {
        if (instance == null) {
            instance = new JZSDK();
        }
        return instance;
    }

    /**
     * Each notifier is called directly when its event arrives, so the game sets them before init
     * and before the matching action.
     */
    public void setInitNotifier(InitNotifier initNotifier) {
        this.initNotifier = initNotifier;
    }

    public void setLoginNotifier(LoginNotifier loginNotifier) {
        this.loginNotifier = loginNotifier;
    }

    public void setLogoutNotifier(LogoutNotifier logoutNotifier) {
        this.logoutNotifier = logoutNotifier;
    }

    public void setPayNotifier(PayNofitier payNotifier) {
        this.payNotifier = payNotifier;
    }

    public void setExitNotifier(ExitNotifier exitNotifier) {
        this.exitNotifier = exitNotifier;
    }

    public void setSwitchAccountNotifier(SwitchAccountNotifier switchAccountNotifier) {
        this.switchAccountNotifier = switchAccountNotifier;
    }

    /**
     * Checks the app with the JZ server, then asks the user to agree; the SDK is ready (InitNotifier)
     * once they do.
     */
    public void init(Activity activity) {
        mActivity = activity;
        // Built before initCheck because every later step goes through this object, including the
        // agreement's initService and the pay dialog's payDefaultChannel.
        sdkManager = new SdkManager(activity);
        JZPay.getInstance().init(activity);
        JZAnalytics2.getInstance().init();
        // Only a passing check leads on to the agreement; a failing check's int code reaches the
        // game as text, e.g. 1002 becomes "1002".
        sdkManager.initCheck(new InitCheckNotifier() {
            @Override
            public void onSuccess() {
                showAgreement();
            }

            @Override
            public void onFailed(int errorCode, String message) {
                initNotifier.onFailed(String.valueOf(errorCode), message);
            }
        });
    }

    private void showAgreement() {
        // The dialog's privacy link is read from meta-data jz_privacy_url at the moment the dialog
        // is built.
        SimpleAgreementDialog dialog = new SimpleAgreementDialog(mActivity, "用户协议与隐私政策",
                SDKTools.getMetaData(mActivity, "jz_privacy_url"));
        dialog.setOnSimpleAgreementDialogListener(new SimpleAgreementDialog.OnSimpleAgreementDialogListener() {
            @Override
            public void onClickAgree() {
                // The service starts only after consent, and InitNotifier.onSuccess waits for its
                // callback; JzInitNotifier has no failure path, so no InitNotifier.onFailed comes
                // from this branch.
                sdkManager.initService(new JzInitNotifier() {
                    @Override
                    public void onSuccess() {
                        initNotifier.onSuccess();
                    }
                });
            }

            @Override
            public void onClickNotAgree() {
                // Without the agreement there is no service: the game exits.
                onExitSuccess();
            }
        });
        dialog.show();
    }

    /**
     * The open-game event.
     */
    public void onCreate() {
        // Passes no listener, since this SDK needs nothing back from the event.
        JZAnalytics2.getInstance().openGame(new Bundle(), null);
    }

    // The SDK has nothing to do at these steps of the game's activity.
    public void onStart() {
    }

    public void onRestart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    public void onNewIntent(Intent intent) {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    public Activity getContext() {
        return mActivity;
    }

    public Ijzsdk getSdkManager() {
        return sdkManager;
    }

    public void runOnMainThread(Runnable runnable) {
        // Creates a Handler on the main looper for each call; the runnable is queued and runs
        // later even when called on the main thread.
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public String getSdkAppId() {
        return SDKTools.getMetaData(mActivity, "jz_sdkappid");
    }

    public String getPf(ConfigWrapper.Action... action) {
        // The result comes from meta-data jz_pf alone; the action arguments don't change it.
        return SDKTools.getMetaData(mActivity, "jz_pf");
    }

    public void onLoginSuccess(UserInfo userInfo) {
        // The game hears first, then analytics logs the user id from the same UserInfo.
        loginNotifier.onSuccess(userInfo);
        JZAnalytics2.getInstance().login(new Bundle(), userInfo.getUserid());
    }

    public void onLoginFailed(String errorCode, String message) {
        loginNotifier.onFailed(errorCode, message);
    }

    public void onLogoutSuccess() {
        logoutNotifier.onSuccess();
        JZAnalytics2.getInstance().logout(new Bundle());
    }

    /**
     * price is in fen; the analytics event takes yuan.
     */
    public void onPaySuccess(PayParams params, String order) {
        // The game's own order id goes out as cpOrderID and the JZ order as order; for 648 fen the
        // analytics price is 648 / 100.0 = 6.48.
        payNotifier.onSuccess(params.getOrderID(), order, params.getExtension());
        JZAnalytics2.getInstance().pay(new Bundle(), params, params.getPrice() / 100.0);
    }

    public void onPayFailed(String orderId, String errorCode, String message) {
        payNotifier.onFailed(orderId, errorCode, message);
    }

    public void onPayCancel(String orderId) {
        payNotifier.onCancel(orderId);
    }

    public void onExitSuccess() {
        // Also reached when the agreement is refused, so the game exits in that case too.
        exitNotifier.onSuccess();
    }
}
