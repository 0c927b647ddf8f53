/*
 * The JZ server operations that JZSDK and its helpers call. initCheck runs first, and initService
 * runs only once the user agrees; sign-in and orders come after that. Each payment then goes
 * through createOrderId, payDefaultChannel and reportPayState. isSupportMethod lets a caller ask
 * by name before using a method.
 */
package com.ixnofen.sdk;

import android.app.Activity;

import com.ixnofen.sdk.notifier.AuthLoginNotifier;
import com.ixnofen.sdk.notifier.CreateOrderIdNotifier;
import com.ixnofen.sdk.notifier.DefaultCallback;
import com.ixnofen.sdk.notifier.InitCheckNotifier;
import com.ixnofen.sdk.notifier.JzInitNotifier;
import com.ixnofen.sdk.utils.ConfigWrapper;

import java.util.Map;

/**
 * The JZ service: init, sign-in, orders, payment and reports.
 */
public interface Ijzsdk {
    boolean isSupportMethod(String methodName);

    void initCheck(InitCheckNotifier initCheckNotifier);

    @Deprecated
    void initService();

    void initService(JzInitNotifier jzInitNotifier);

    void authIxnoFenService(Activity activity, Map<String, String> loginInfo, AuthLoginNotifier authLoginNotifier,
                            ConfigWrapper.Action... action);

    @Deprecated
    void authIxnoFenService(Activity activity, Map<String, String> loginInfo, AuthLoginNotifier authLoginNotifier);

    void createOrderId(Activity activity, PayParams data, CreateOrderIdNotifier createOrderIdNotifier);

    /**
     * payact is "1" when the pay channel succeeded and "0" when it failed, as SimplePayDialog
     * sends it.
     */
    void reportPayState(String orderid, String payact);

    void uploadRoleInfo(RoleInfo roleInfo);

    void reportExitGame();

    void payDefaultChannel(String sdkappid, String pf, String orderID, DefaultCallback defaultCallback);
}
