package com.obmebex.sdkall.sdk.activity;

import android.app.Application;
import android.os.Handler;
import android.text.TextUtils;

import com.obmebex.sdkall.entity.Args;
import com.obmebex.sdkall.entity.ChargeResult;
import com.obmebex.sdkall.entity.QYPayInfo;
import com.obmebex.sdkall.entity.UserInfos;
import com.obmebex.sdkall.frame.AllMainRequest;
import com.obmebex.sdkall.response.LoginResponse;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the QY platform server, reached through the SDK's request singleton. It answers a
 * token check (code 15 with the user when a user id and token are given) on the app's main thread,
 * and makes an order for a charge. Nothing leaves this process.
 */
public class RequestInctence {
    private static final int CHECK_TOKEN = 1;
    private static final int TOKEN_OK = 15;
    private static final int TOKEN_INVALID = 16;
    private static RequestInctence instance;
    private Handler handler;

    public static synchronized RequestInctence getInstance() {
        if (instance == null) {
            instance = new RequestInctence();
        }
        return instance;
    }

    public void initApp(Application app) {
        handler = new Handler(app.getMainLooper());
    }

    public void checkToken(Args args, final AllMainRequest request) {
        String userId = "";
        String token = "";
        try {
            JSONObject json = new JSONObject(args.args);
            userId = json.optString("userid");
            token = json.optString("token");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        final LoginResponse response = TextUtils.isEmpty(userId) || TextUtils.isEmpty(token)
                ? new LoginResponse(TOKEN_INVALID, "token无效", new UserInfos(null))
                : new LoginResponse(TOKEN_OK, "ok", new UserInfos(userId));
        handler.post(new Runnable() {
            @Override
            public void run() {
                request.loadData2(CHECK_TOKEN, response);
            }
        });
    }

    public ChargeResult charge(QYPayInfo payInfo) {
        ChargeResult result = new ChargeResult();
        result.orderId = "QY" + UUID.randomUUID().toString().replace("-", "");
        result.goodsDesc = payInfo.getProductName();
        return result;
    }
}
