/*
 * Result of the JZ sign-in: the signed-in user, or an error code and cause.
 */
package com.ixnofen.sdk.notifier;

import com.ixnofen.sdk.user.UserInfo;

public interface AuthLoginNotifier {
    void onSuccess(UserInfo userInfo);

    void onFailed(int errorCode, Throwable cause);
}
