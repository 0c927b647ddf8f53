/*
 * Starts a payment by asking the game manager to create an order, then decides on the result in
 * the asynchronous callback. If the order is created with result code "0", the payment dialog
 * built in the constructor is shown with the request and the order. Any other outcome reports the
 * payment as failed through JZSDK with the caller's order ID and shows a toast on the main thread.
 */
package com.ixnofen.sdk.impl;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.ixnofen.sdk.IPay;
import com.ixnofen.sdk.JZSDK;
import com.ixnofen.sdk.PayParams;
import com.ixnofen.sdk.impl.dialog.SimpleDialog;
import com.ixnofen.sdk.impl.dialog.SimplePayDialog;
import com.ixnofen.sdk.notifier.CreateOrderIdNotifier;
import com.ixnofen.sdk.order.JZOrder;
import com.ixnofen.sdk.plugin.JZGameManager;

public class SimpleDefaultPay implements IPay {
    /**
     * Built once per instance and reused by every pay() call, each time shown with that call's
     * params and order.
     */
    private SimplePayDialog         simplePayDialog;

    @Override
    public void pay(final PayParams params) {
        // 创建订单
        JZGameManager.getInstance().createOrderId(JZSDK.getInstance().getContext(), params, new CreateOrderIdNotifier() {
            @Override
            public void onSuccess(JZOrder jzOrder) {
                // A null order shows a toast and reports the payment failed.
                if (jzOrder ==null){
                    JZSDK.getInstance().onPayFailed(params.getOrderID(),"","");
                    makeToast("服务器返回异常,JZOrder 为空");
                }else {
                    // Only "0" counts as success; a failing code is logged in full before a
                    // message is chosen.
                    if (!jzOrder.getResultCode().equals("0")){
                        JZSDK.getInstance().onPayFailed(params.getOrderID(),"","");
                        Log.e("JZSDK", "jzOrder:" + jzOrder.toString());
                        // Codes not listed here still report failure and log the order, but show
                        // no toast.
                        switch (jzOrder.getResultCode()) {
                            case "2001":
                                makeToast("请求数据为空");
                                break;
                            case "2002":
                                makeToast("Sdkappid/pf/userId/amount/serverId/roleId为空");
                                break;
                            case "2003":
                                makeToast("验签失败");
                                break;
                            case "2004":
                                makeToast("Sdkappid/pf错误，无法找到游戏");
                                break;
                            case "2005":
                                makeToast("未开启支付");
                                break;
                            case "2006":
                                makeToast("支付金额与商品id不一致");
                                break;
                            case "2007":
                                makeToast("未找到该笔订单");
                                break;
                            case "2008":
                                makeToast("订单号/登录Token为空");
                                break;
                            case "1":
                                makeToast("游戏上线中不能测这个功能");
                                break;
                            case "2010":
                                makeToast("渠道验证失败");
                                break;
                            case "2011":
                                makeToast("游戏未上线");
                                break;
                        }
                    }else {
                        // Only reached with a non-null order whose result code is "0"; onPayFailed
                        // is not called on this path.
                        simplePayDialog.show(params, jzOrder);
                    }
                }
            }

            @Override
            public void onFailed(int errorCode, Throwable cause) {
                // A transport or creation failure shows a toast, logs and reports the payment
                // failed.
                JZSDK.getInstance().onPayFailed(params.getOrderID(),"","");
                makeToast("创建订单失败");
                Log.e("JZSDK", "创建订单失败");
            }
        });
    }

    @Override
    public String getOrderExtension() {
        // Returns null; no extra order data is added.
        return null;
    }

    @Override
    public boolean isSupportMethod(String methodName) {
        // Reports every method name as supported, whatever is passed.
        return true;
    }

    public SimpleDefaultPay(Activity context) {
        simplePayDialog = new SimplePayDialog(context, SimpleDialog.PAY_TITLE);
    }

    /**
     * Posts the toast through JZSDK.runOnMainThread, so the order callbacks above can call it from
     * whatever thread they run on; the toast uses the SDK context, not the Activity passed to the
     * constructor.
     */
    private void makeToast(final String message) {
        JZSDK.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(JZSDK.getInstance().getContext(), message, Toast.LENGTH_LONG).show();
            }
        });
    }

}
