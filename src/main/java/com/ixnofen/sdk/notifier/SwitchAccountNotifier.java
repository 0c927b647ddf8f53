/*
 * Account-switch results for the game: the new user, a failure with its code, or a cancel.
 */
package com.ixnofen.sdk.notifier;

import com.ixnofen.sdk.user.UserInfo;

public interface SwitchAccountNotifier {
    void onSuccess(UserInfo userInfo);

    void onFailed(String errorCode, String message);

    void onCancel();
}
