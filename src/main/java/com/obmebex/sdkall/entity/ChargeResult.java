package com.obmebex.sdkall.entity;

/**
 * The QY server's answer to a charge request.
 */
public class ChargeResult {
    /**
     * The QY order the channel payment is then made for.
     */
    public String orderId;
    public String goodsDesc;
}
