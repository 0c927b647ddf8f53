package com.obmebex.sdkall.listener;

/**
 * The game's side of the QY SDK: each result with code 0 on success, the failure's code otherwise.
 */
public interface SDKListener {
    void onInit(int code);

    /**
     * object is a CallbackInfo when code is 0, otherwise the failure message.
     */
    void onLogin(Object object, int code);

    void onPay(int code);

    void onLogout(int code);

    void onExit(int code);
}
