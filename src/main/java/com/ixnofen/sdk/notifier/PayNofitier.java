/*
 * Payment results for the game, keyed by the game's own order id, cpOrderID.
 */
package com.ixnofen.sdk.notifier;

public interface PayNofitier {
    void onSuccess(String cpOrderID, String order, String extension);

    void onFailed(String cpOrderID, String errorCode, String message);

    void onCancel(String cpOrderID);
}
