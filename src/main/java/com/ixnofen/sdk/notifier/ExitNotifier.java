/*
 * Tells the game to exit; JZSDK also calls onSuccess when the agreement is refused.
 */
package com.ixnofen.sdk.notifier;

public interface ExitNotifier {
    void onSuccess();

    void onFailed(String errorCode, String message);
}
