/*
 * Payment confirmation: show(params, jzOrder) keeps both values for the button hooks and fills in
 * the text. Confirm pays through the default channel with the JZ order id, reports the state to
 * the server and then tells JZSDK. Cancel and close both report a cancel with the game's order id.
 */
package com.ixnofen.sdk.impl.dialog;

import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnofen.sdk.Ijzsdk;
import com.ixnofen.sdk.JZSDK;
import com.ixnofen.sdk.PayParams;
import com.ixnofen.sdk.notifier.DefaultCallback;
import com.ixnofen.sdk.order.JZOrder;

import java.util.Locale;

/**
 * Shows an order's product and price; paying goes through the default pay channel, closing the
 * dialog cancels the payment.
 */
public class SimplePayDialog extends SimpleDialog {
    /**
     * Pay-state codes sent with reportPayState: "1" after the channel succeeds, "0" after it
     * fails.
     */
    private static final String PAID = "1";
    private static final String UNPAID = "0";
    private PayParams params;
    private JZOrder jzOrder;
    private TextView txtContent;

    public SimplePayDialog(Context context, String title) {
        super(context, title);
    }

    public void show(PayParams params, JZOrder jzOrder) {
        this.params = params;
        this.jzOrder = jzOrder;
        // show() must come first, because the first show runs onCreate, which creates txtContent;
        // a price of 648 fen then appears as 6.48元.
        show();
        txtContent.setText("商品：" + params.getProductName() + "\n价格："
                + String.format(Locale.CHINA, "%.2f元", params.getPrice() / 100.0));
    }

    @Override
    void initContent(Context context, LinearLayout father) {
        txtContent = new TextView(context);
        txtContent.setTextColor(Color.parseColor("#333333"));
        txtContent.setPadding(10 * dp, 20 * dp, 10 * dp, 20 * dp);
        father.addView(txtContent);
    }

    @Override
    void clickBtnSuccess() {
        // Copied into finals so the callback keeps this payment's values even if show is later
        // called with another order.
        final PayParams payParams = params;
        final String orderId = jzOrder.getOrderId();
        final Ijzsdk sdkManager = JZSDK.getInstance().getSdkManager();
        sdkManager.payDefaultChannel(JZSDK.getInstance().getSdkAppId(), JZSDK.getInstance().getPf(), orderId,
                new DefaultCallback() {
                    @Override
                    public void onSuccess() {
                        sdkManager.reportPayState(orderId, PAID);
                        // Passes the JZ order id as order; the game's own id stays in payParams.
                        JZSDK.getInstance().onPaySuccess(payParams, orderId);
                    }

                    @Override
                    public void onFailed(int errorCode, String message) {
                        sdkManager.reportPayState(orderId, UNPAID);
                        JZSDK.getInstance().onPayFailed(payParams.getOrderID(), String.valueOf(errorCode), message);
                    }
                });
    }

    @Override
    void clickBtnFailed() {
        JZSDK.getInstance().onPayCancel(params.getOrderID());
    }

    @Override
    void clickBtnCancel() {
        JZSDK.getInstance().onPayCancel(params.getOrderID());
    }
}
