/*
 * Stands between the game and the channel adapter. init keeps the activity from SdkInitInfo and
 * the game's SDKListener, registers one shared OnThirdSdkListener with the adapter and starts the
 * channel's init. After that, each game call goes to the adapter, which request() looks up from
 * the stored activity. Each adapter result comes back through the shared listener, which turns it
 * into a game code: 0 for success, or the adapter's code. pay first gets a charge result from
 * RequestInctence and then asks the adapter to pay for it. The lifecycle methods pass straight
 * through.
 */
package com.obmebex.sdkall;

import android.app.Activity;
import android.content.Intent;

import com.obmebex.sdkall.entity.CallbackInfo;
import com.obmebex.sdkall.entity.ChargeResult;
import com.obmebex.sdkall.entity.QYPayInfo;
import com.obmebex.sdkall.entity.RoleInfos;
import com.obmebex.sdkall.entity.SdkInitInfo;
import com.obmebex.sdkall.frame.AllMainRequest;
import com.obmebex.sdkall.listener.OnThirdSdkListener;
import com.obmebex.sdkall.listener.SDKListener;
import com.obmebex.sdkall.sdk.activity.RequestInctence;
import com.obmebex.sdkall.sdk.request.QYConstantce;
import com.obmebex.sdkall.sdk.request.QYRequest;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * The game's entry to the QY SDK: hands each call to the channel adapter and turns the adapter's
 * results into SDKListener calls.
 */
public class QYManager {
    /**
     * Singleton reached through getInstace; it keeps its activity and listener for as long as the
     * process runs.
     */
    private static QYManager instance;
    /**
     * Set by onStart and again by init; request() needs it, so one of these two must run before
     * any other call.
     */
    private Activity mActivity;
    /**
     * Null until init; every callback below except onExitSuccess uses it without a check, so init
     * must come before those results.
     */
    private SDKListener sdkListener;

    /**
     * One instance serves as the registered target listener and as the argument to each adapter
     * call.
     */
    private final OnThirdSdkListener thirdSdkListener = new OnThirdSdkListener() {
        @Override
        public void onInitSucces() {
            // Success always reaches the game as 0; the failure callbacks pass on the adapter's
            // code unchanged.
            sdkListener.onInit(0);
        }

        @Override
        public void onInitFail(String msg, int code) {
            sdkListener.onInit(code);
        }

        @Override
        public void onLoginSuccess(CallbackInfo info) {
            info.statusCode = 0;
            // Seconds since the epoch as text: 1700000000123 ms becomes "1700000000".
            info.timestamp = String.valueOf(System.currentTimeMillis() / 1000);
            // The signature is the MD5 of user id, timestamp and app key joined with no separator,
            // for example md5("u1" + "1700000000" + key).
            info.sign = md5(info.userId + info.timestamp + QYConstantce.appkey);
            info.desc = "登录成功";
            // The platform id comes from whichever adapter request() returns.
            info.platformId = request().getTargetPlatgormId();
            // The game gets the filled CallbackInfo as its Object argument.
            sdkListener.onLogin(info, 0);
        }

        @Override
        public void onLoginFail(String msg, int code) {
            // On failure the Object argument is the adapter's message string and not a
            // CallbackInfo, so the game must check the code before it casts.
            sdkListener.onLogin(msg, code);
        }

        @Override
        public void onPaySuccess(String orderId) {
            // The order id is dropped, so the game only sees code 0.
            sdkListener.onPay(0);
        }

        @Override
        public void onPayFail(String msg, int code) {
            sdkListener.onPay(code);
        }

        @Override
        public void onLogoutSuccess() {
            sdkListener.onLogout(0);
        }

        @Override
        public void onExitSuccess() {
            // The back key can end the game before the game has handed its listener in.
            if (sdkListener != null) {
                sdkListener.onExit(0);
            }
        }

        @Override
        public void onExitFail(String msg, int code) {
            sdkListener.onExit(code);
        }
    };

    public static synchronized QYManager getInstace() {
        if (instance == null) {
            instance = new QYManager();
        }
        return instance;
    }

    /**
     * Looks up the adapter with the stored activity on every call; mActivity must not be null
     * here.
     */
    private AllMainRequest request() {
        return QYRequest.getInstance(mActivity);
    }

    public void init(SdkInitInfo initInfo, SDKListener listener) {
        // getmCtx must return an Activity, or the cast throws ClassCastException.
        mActivity = (Activity) initInfo.getmCtx();
        sdkListener = listener;
        // The listener is registered before init starts, so the adapter already has it when the
        // init results come back.
        request().setTargetsdkListener(thirdSdkListener);
        request().doThridInit(thirdSdkListener);
    }

    public void login() {
        request().doThirdLogin(thirdSdkListener);
    }

    public void logout() {
        request().doThridLogout(thirdSdkListener);
    }

    public void sdkSwitchUser() {
        request().sdkSwitchUser();
    }

    public void sdkExit() {
        request().doThridExit(thirdSdkListener);
    }

    public void sdkDestroy() {
        request().sdkDestroy();
    }

    public void sdkRoleInfo(RoleInfos roleInfos) {
        request().sdkRoleInfo(roleInfos);
    }

    /**
     * The QY server makes the order first; the channel then takes the payment for it.
     */
    public void pay(QYPayInfo payInfo) {
        // The charge call returns its result before doThirdPay runs, so the adapter gets the order
        // the server made.
        ChargeResult chargeResult = RequestInctence.getInstance().charge(payInfo);
        request().doThirdPay(payInfo, chargeResult, thirdSdkListener);
    }

    /**
     * The activity's first call, before the game asks for init: the request is made with it.
     */
    public void onStart(Activity activity) {
        mActivity = activity;
        request().onStart(activity);
    }

    public void onReStart(Activity activity) {
        request().onReStart(activity);
    }

    public void onResume(Activity activity) {
        request().onResume(activity);
    }

    public void onPause(Activity activity) {
        request().onPause(activity);
    }

    public void onStop(Activity activity) {
        request().onStop(activity);
    }

    public void onNewIntent(Activity activity, Intent intent) {
        request().onNewIntent(activity, intent);
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        request().onActivityResult(activity, requestCode, resultCode, data);
    }

    private static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            // Each digest byte becomes two lowercase hex digits: 10 gives "0a" and -1 gives "ff",
            // so the result is always 32 characters long.
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Java platforms are required to provide MD5, so this unchecked wrap only covers a
            // case that should not occur.
            throw new IllegalStateException(e);
        }
    }
}
