/*
 * Result of the app check; JZSDK shows the user agreement only on success.
 */
package com.ixnofen.sdk.notifier;

public interface InitCheckNotifier {
    void onSuccess();

    void onFailed(int errorCode, String message);
}
