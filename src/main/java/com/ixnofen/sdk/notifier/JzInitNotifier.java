/*
 * Called when the JZ service is ready; there is no failure callback.
 */
package com.ixnofen.sdk.notifier;

public interface JzInitNotifier {
    void onSuccess();
}
