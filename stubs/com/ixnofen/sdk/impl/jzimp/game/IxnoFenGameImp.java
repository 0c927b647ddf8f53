package com.ixnofen.sdk.impl.jzimp.game;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.ixnofen.sdk.JZSDK;
import com.ixnofen.sdk.RoleInfo;
import com.ixnofen.sdk.impl.jzsdk.da.tools.DataSdkUtils;
import com.ixnofen.sdk.notifier.InitCheckNotifier;
import com.ixnofen.sdk.notifier.JzInitNotifier;

/**
 * Stand-in for the JZ platform server's init and report calls: the init check fails when the app
 * has no sdkappid or pf configured; init (with the device's base fields) and the reports are
 * accepted and logged.
 */
public class IxnoFenGameImp {
    private static final String TAG = "IxnoFenGameImp";
    private static final int NOT_CONFIGURED = 2004;
    private static IxnoFenGameImp instance;

    public static synchronized IxnoFenGameImp getInstance() {
        if (instance == null) {
            instance = new IxnoFenGameImp();
        }
        return instance;
    }

    /**
     * A manifest value that is absent reads as "null".
     */
    public static boolean isConfigured(String value) {
        return !TextUtils.isEmpty(value) && !"null".equals(value);
    }

    public void InitCheck(Activity activity, InitCheckNotifier initCheckNotifier) {
        if (isConfigured(JZSDK.getInstance().getSdkAppId()) && isConfigured(JZSDK.getInstance().getPf())) {
            initCheckNotifier.onSuccess();
        } else {
            initCheckNotifier.onFailed(NOT_CONFIGURED, "Sdkappid/pf错误，无法找到游戏");
        }
    }

    public void InitIxnoFenService(Activity activity, JzInitNotifier jzInitNotifier) {
        Log.i(TAG, "initService " + DataSdkUtils.getBaseJSONObject(activity));
        if (jzInitNotifier != null) {
            jzInitNotifier.onSuccess();
        }
    }

    public void uploadRoleInfo(Activity activity, RoleInfo roleInfo) {
        Log.i(TAG, "uploadRoleInfo " + new Gson().toJson(roleInfo));
    }

    public void reportPayState(Activity activity, String userid, String orderid, String payact) {
        Log.i(TAG, "reportPayState userid=" + userid + " orderid=" + orderid + " payact=" + payact);
    }

    public void reportExitGame(Activity activity, String userid) {
        Log.i(TAG, "reportExitGame userid=" + userid);
    }
}
