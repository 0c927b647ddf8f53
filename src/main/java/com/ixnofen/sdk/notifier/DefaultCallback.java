package com.ixnofen.sdk.notifier;

/**
 * The answer of the default pay channel.
 */
public interface DefaultCallback {
    void onSuccess();

    /**
     * SimplePayDialog reports the order unpaid, then tells the game.
     */
    void onFailed(int errorCode, String message);
}
