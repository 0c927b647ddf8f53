package com.ixnofen.sdk.order;

/**
 * The JZ server's answer to an order request: result code "0" and the order id, or a failure code.
 */
public class JZOrder {
    /**
     * A string: test success against "0", not an int.
     */
    private String resultCode;
    private String orderId;

    public JZOrder(String resultCode, String orderId) {
        this.resultCode = resultCode;
        this.orderId = orderId;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getOrderId() {
        // Paid through the default channel, reported with reportPayState, and handed to the game
        // as order.
        return orderId;
    }

    @Override
    public String toString() {
        return "JZOrder{resultCode=" + resultCode + ", orderId=" + orderId + "}";
    }
}
