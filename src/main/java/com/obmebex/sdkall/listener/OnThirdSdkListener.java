package com.obmebex.sdkall.listener;

import com.obmebex.sdkall.entity.CallbackInfo;

/**
 * Results of the channel SDK, as the channel adapter (AllMainRequest) reports them.
 */
public interface OnThirdSdkListener {
    /**
     * QYManager's implementation passes each of these on to the game's SDKListener.
     */
    void onInitSucces();

    void onInitFail(String msg, int code);

    void onLoginSuccess(CallbackInfo info);

    void onLoginFail(String msg, int code);

    /**
     * QYManager does not hand orderId on to the game.
     */
    void onPaySuccess(String orderId);

    void onPayFail(String msg, int code);

    void onLogoutSuccess();

    void onExitSuccess();

    void onExitFail(String msg, int code);
}
