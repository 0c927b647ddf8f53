/*
 * Logout results for the game; JZSDK sends an analytics logout event after onSuccess.
 */
package com.ixnofen.sdk.notifier;

public interface LogoutNotifier {
    void onSuccess();

    void onFailed(String errorCode, String message);
}
