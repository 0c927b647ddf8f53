/*
 * Tells the game whether init finished; failure codes arrive as strings.
 */
package com.ixnofen.sdk.notifier;

public interface InitNotifier {
    void onSuccess();

    void onFailed(String errorCode, String message);
}
