package com.ixnofen.sdk.impl.jzimp.pay;

import android.app.Activity;
import android.text.TextUtils;

import com.ixnofen.sdk.PayParams;
import com.ixnofen.sdk.impl.yong.base.proxyframework.net.ModelCallback;
import com.ixnofen.sdk.notifier.DefaultCallback;
import com.ixnofen.sdk.order.JZOrder;

import java.util.UUID;

/**
 * Stand-in for the JZ order server and its billing. An order gets code "0" and a new id, or "2002"
 * when the user, amount, server or role is missing. A payment is answered unpaid; only a test's
 * own call to setAnswerPaid makes it answer paid.
 */
public class IxnoFenPayImp {
    private static final int UNPAID = 1;
    private static IxnoFenPayImp instance;
    private boolean answerPaid;

    public static synchronized IxnoFenPayImp getInstance() {
        if (instance == null) {
            instance = new IxnoFenPayImp();
        }
        return instance;
    }

    public void setAnswerPaid(boolean answerPaid) {
        this.answerPaid = answerPaid;
    }

    public void createOrderId(Activity activity, PayParams params, String userid, ModelCallback<JZOrder> callback) {
        if (TextUtils.isEmpty(userid) || params.getPrice() <= 0
                || TextUtils.isEmpty(params.getServerId()) || TextUtils.isEmpty(params.getRoleId())) {
            callback.onSuccess(new JZOrder("2002", null));
        } else {
            callback.onSuccess(new JZOrder("0", "JZ" + UUID.randomUUID().toString().replace("-", "")));
        }
    }

    public void payDefaultChannel(String sdkappid, String pf, String orderID, DefaultCallback defaultCallback) {
        if (answerPaid) {
            defaultCallback.onSuccess();
        } else {
            defaultCallback.onFailed(UNPAID, "未支付");
        }
    }
}
