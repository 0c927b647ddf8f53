/*
 * Implements the Ijzsdk entry points. Calls that receive no Activity use the one captured at
 * construction, and the constructor also requests READ_PHONE_STATE if it is missing. A successful
 * login saves the UserInfo through SPUtil before notifying. Order creation, pay-state reports and
 * exit reports look up the current user id synchronously, so they need getUserInfo to return a
 * user.
 */
package com.ixnofen.sdk.service;

import android.Manifest;
import android.app.Activity;
import android.util.Log;

import com.ixnofen.sdk.Ijzsdk;
import com.ixnofen.sdk.JZSDK;
import com.ixnofen.sdk.PayParams;
import com.ixnofen.sdk.RoleInfo;
import com.ixnofen.sdk.impl.jzimp.game.IxnoFenGameImp;
import com.ixnofen.sdk.impl.jzimp.login.IxnoFenLoginImp;
import com.ixnofen.sdk.impl.jzimp.pay.IxnoFenPayImp;
import com.ixnofen.sdk.impl.yong.base.proxyframework.net.ModelCallback;
import com.ixnofen.sdk.notifier.AuthLoginNotifier;
import com.ixnofen.sdk.notifier.CreateOrderIdNotifier;
import com.ixnofen.sdk.notifier.DefaultCallback;
import com.ixnofen.sdk.notifier.InitCheckNotifier;
import com.ixnofen.sdk.notifier.JzInitNotifier;
import com.ixnofen.sdk.order.JZOrder;
import com.ixnofen.sdk.user.UserInfo;
import com.ixnofen.sdk.utils.Arrays;
import com.ixnofen.sdk.utils.ConfigWrapper;
import com.ixnofen.sdk.utils.PermissionsHelper;
import com.ixnofen.sdk.utils.SPUtil;

import java.util.Map;

/**
 * Ijzsdk implementation that delegates to the IxnoFen game, login and pay singletons and reposts
 * async results onto the main thread.
 */
public class SdkManager implements Ijzsdk {
    private static final String TAG = SdkManager.class.getSimpleName();
    /**
     * This is a compile-time true, so debug always writes to the log.
     */
    private static final boolean ISDEBUG = true;
    private Activity mActivity;
    private JzInitNotifier jzInitNotifier;
    /**
     * These are the only names for which isSupportMethod reports true; initCheck,
     * authIxnoFenService and payDefaultChannel are not listed.
     */
    private String[] supportedMethods = new String[]{
            "initService",
            "createOrderId",
            "reportPayState",
            "uploadRoleInfo",
            "reportExitGame"
    };

    private static final int REQUEST_BASE = 0xff0e;
    /**
     * Works out to 0xff0e + 1 = 0xff0f (65295), the request code that tags the READ_PHONE_STATE
     * request.
     */
    private static final int REQUEST_NECESSARY = REQUEST_BASE + 1;

    private void debug(String v) {
        if (ISDEBUG) {
            Log.d(TAG, v);
        }
    }


    public SdkManager(Activity activity) {
        this.mActivity = activity;
        // 权限申请
        if (!PermissionsHelper.checkSelfPermission(activity, Manifest.permission.READ_PHONE_STATE)) {
            PermissionsHelper.requestSelfPermissions(activity,
                    new String[]{
                            Manifest.permission.READ_PHONE_STATE
                    },
                    REQUEST_NECESSARY);
        }
    }

    @Override
    public boolean isSupportMethod(String methodName) {
        return Arrays.contain(supportedMethods, methodName);
    }

    @Override
    public void initCheck(InitCheckNotifier initCheckNotifier) {
        debug("initCheck");
        IxnoFenGameImp.getInstance().InitCheck(mActivity,initCheckNotifier);
    }

    @Override
    @Deprecated
    public void initService() {
        debug("initService");
        // Passes a null notifier to the overload that takes one, which stores it in jzInitNotifier
        // as well.
        initService(null);
    }

    @Override
    public void authIxnoFenService(Activity activity, Map<String, String> mloginInfo, final AuthLoginNotifier authLoginNotifier,final ConfigWrapper.Action... action) {
        IxnoFenLoginImp.getInstance().authIxnoFenService(activity, mloginInfo, new ModelCallback<UserInfo>() {
            @Override
            public void onFailure(final int code, final Throwable t) {
                JZSDK.getInstance().runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        authLoginNotifier.onFailed(code,t);
                    }
                });
            }

            @Override
            public void onSuccess(final UserInfo userInfo) {
                // The user is saved under "userInfo" before the success callback is posted, so
                // code run from onSuccess can already read it from SPUtil.
                SPUtil.put("userInfo",userInfo);

                JZSDK.getInstance().runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        authLoginNotifier.onSuccess(userInfo);
                    }
                });


            }
        }, action);
    }


    @Override
    public void createOrderId(Activity activity, PayParams data, final  CreateOrderIdNotifier createOrderIdNotifier) {
        debug("createOrderId");
        // The user id is resolved before the order request starts, and getUserInfo must return a
        // non-null user here.
        IxnoFenPayImp.getInstance().createOrderId(activity, data,
                IxnoFenLoginImp.getInstance().getUserInfo(activity).getUserid(), new ModelCallback<JZOrder>() {
            @Override
            public void onFailure(final int code, final Throwable t) {
                JZSDK.getInstance().runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        createOrderIdNotifier.onFailed(code,t);
                    }
                });

            }

            @Override
            public void onSuccess(final JZOrder jzOrder) {
                JZSDK.getInstance().runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        createOrderIdNotifier.onSuccess(jzOrder);
                    }
                });

            }
        });
    }

    @Override
    public void reportPayState(String orderid, String payact) {
        debug("reportPayState");
        // Uses the constructor's Activity both for the report and for the user id lookup.
        IxnoFenGameImp.getInstance().reportPayState(mActivity, IxnoFenLoginImp.getInstance().getUserInfo(mActivity).getUserid(),orderid,payact);
    }

    @Override
    public void uploadRoleInfo(RoleInfo roleInfo) {
        debug("uploadRoleInfo");
        IxnoFenGameImp.getInstance().uploadRoleInfo(mActivity,roleInfo);
    }

    @Override
    public void reportExitGame() {
        debug("reportExitGame");
        // Like reportPayState, this needs a current user so that getUserid can be called.
        IxnoFenGameImp.getInstance().reportExitGame(mActivity,IxnoFenLoginImp.getInstance().getUserInfo(mActivity).getUserid());

    }

    @Override
    @Deprecated
    public void authIxnoFenService(Activity activity, Map<String, String> loginInfo, AuthLoginNotifier authLoginNotifier) {
        // Forwards an empty Action array rather than null to the varargs overload.
        authIxnoFenService(activity, loginInfo, authLoginNotifier,new ConfigWrapper.Action[]{});
    }

    @Override
    public void payDefaultChannel(String sdkappid, String pf ,String orderID,DefaultCallback defaultCallback){
        debug("payDefaultChannle");
        IxnoFenPayImp.getInstance().payDefaultChannel(sdkappid,pf,orderID,defaultCallback);
    }


    @Override
    public void initService(JzInitNotifier jzInitNotifier) {
        this.jzInitNotifier = jzInitNotifier;
        IxnoFenGameImp.getInstance().InitIxnoFenService(mActivity,jzInitNotifier);
    }
}
