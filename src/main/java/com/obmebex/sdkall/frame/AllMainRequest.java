/*
 * Base for a channel adapter. The context it was built with goes into a static field shared by all
 * instances, and it holds the listener QYManager registers. It also runs the server token check.
 * checkTokenByServer shows a progress dialog and passes the args and this adapter to
 * RequestInctence, which answers through one of the two abstract response methods. sdkRoleInfo and
 * onRequestPermissionsResult do nothing unless overridden; every other channel step is left to the
 * subclass.
 */
package com.obmebex.sdkall.frame;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;

import com.obmebex.sdkall.entity.Args;
import com.obmebex.sdkall.entity.ChargeResult;
import com.obmebex.sdkall.entity.QYPayInfo;
import com.obmebex.sdkall.entity.RoleInfos;
import com.obmebex.sdkall.listener.OnThirdSdkListener;
import com.obmebex.sdkall.response.Response;
import com.obmebex.sdkall.sdk.activity.RequestInctence;

/**
 * What a channel adapter does for the QY SDK. The base checks the channel's login with the QY
 * server; the channel's own calls are left to the adapter.
 */
public abstract class AllMainRequest {
    /**
     * Static, so the newest adapter's constructor replaces the context for every instance.
     */
    protected static Context mCtx;
    private OnThirdSdkListener targetsdkListener;
    private ProgressDialog progressDialog;

    public AllMainRequest(Context mCtx) {
        AllMainRequest.mCtx = mCtx;
    }

    public OnThirdSdkListener getTargetsdkListener() {
        return targetsdkListener;
    }

    public void setTargetsdkListener(OnThirdSdkListener targetsdkListener) {
        this.targetsdkListener = targetsdkListener;
    }

    /**
     * Asks the QY server to confirm the channel's login; the answer comes to loadData2.
     */
    public void checkTokenByServer(Args args) {
        // Must run on the main thread with a context that can show a window; a second call
        // replaces the reference, so hideDialog then closes only the newest dialog.
        progressDialog = ProgressDialog.show(mCtx, null, "登录验证中...");
        // This adapter goes along as the receiver of the server's answer.
        RequestInctence.getInstance().checkToken(args, this);
    }

    public void hideDialog() {
        // The null and isShowing checks make the call harmless when no dialog was shown or the
        // dialog is already closed.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Empty by default, so role reports are dropped unless the adapter overrides this.
     */
    public void sdkRoleInfo(RoleInfos roleInfos) {
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    /**
     * The what value tells the adapter which request this answer belongs to; an answer with no
     * data goes to loadEmptyData2 instead.
     */
    public abstract void loadData2(int what, Response response);

    public abstract void loadEmptyData2(int what, Response response);

    public abstract void doThridInit(OnThirdSdkListener listener);

    public abstract void doThirdLogin(OnThirdSdkListener listener);

    public abstract void doThridLogout(OnThirdSdkListener listener);

    public abstract void doThridExit(OnThirdSdkListener listener);

    public abstract void doThirdPay(QYPayInfo payInfo, ChargeResult chargeResult, OnThirdSdkListener listener);

    public abstract boolean isexitbyExitView();

    public abstract void sdkSwitchUser();

    public abstract void sdkDestroy();

    public abstract String getTargetPlatgormId();

    public abstract String getSDKVersionName();

    public abstract void showFlaot(Activity mCtx);

    public abstract void hideFlaot(Activity mCtx);

    public abstract void setcurrentmCtx(Activity currentmCtx);

    public abstract void onStart(Activity mCtx);

    public abstract void onReStart(Activity mCtx);

    public abstract void onResume(Activity mCtx);

    public abstract void onPause(Activity mCtx);

    public abstract void onStop(Activity mCtx);

    public abstract void onNewIntent(Activity mCtx, Intent intent);

    public abstract void onActivityResult(Activity mCtx, int requestCode, int resultCode, Intent data);
}
