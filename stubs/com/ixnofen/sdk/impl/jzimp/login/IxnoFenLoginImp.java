package com.ixnofen.sdk.impl.jzimp.login;

import android.app.Activity;

import com.ixnofen.sdk.impl.jzimp.game.IxnoFenGameImp;
import com.ixnofen.sdk.impl.yong.base.proxyframework.net.ModelCallback;
import com.ixnofen.sdk.user.UserInfo;
import com.ixnofen.sdk.utils.ConfigWrapper;
import com.ixnofen.sdk.utils.SPUtil;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the JZ sign-in server: the device's fields give the user id, each sign-in a fresh
 * token; it refuses an app with no sdkappid configured.
 */
public class IxnoFenLoginImp {
    private static final int NOT_CONFIGURED = 2004;
    private static IxnoFenLoginImp instance;

    public static synchronized IxnoFenLoginImp getInstance() {
        if (instance == null) {
            instance = new IxnoFenLoginImp();
        }
        return instance;
    }

    public void authIxnoFenService(Activity activity, Map<String, String> loginInfo, ModelCallback<UserInfo> callback,
                                   ConfigWrapper.Action... action) {
        if (!IxnoFenGameImp.isConfigured(loginInfo.get("sdkappid"))) {
            callback.onFailure(NOT_CONFIGURED, new IllegalStateException("sdkappid is not configured"));
            return;
        }
        String device = loginInfo.get("deviceId") + "|" + loginInfo.get("androidid") + "|" + loginInfo.get("gamePackage");
        String userid = UUID.nameUUIDFromBytes(device.getBytes(StandardCharsets.UTF_8)).toString().replace("-", "").substring(0, 16);
        callback.onSuccess(new UserInfo(userid, UUID.randomUUID().toString()));
    }

    /**
     * The user that the last sign-in stored, or null.
     */
    public UserInfo getUserInfo(Activity activity) {
        return SPUtil.get("userInfo", UserInfo.class);
    }
}
