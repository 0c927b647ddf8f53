/*
 * Carries one pay request from the game to QYManager.pay, and from there to the charge call and
 * the adapter. Every field is filled through a setter. Only the callback string, product id, money
 * and product name can be read back.
 */
package com.obmebex.sdkall.entity;

/**
 * A pay request from the game; money is in fen.
 */
public class QYPayInfo {
    private String cpOrderId;
    private String roleId;
    private String roleName;
    private String callBackStr;
    private String productId;
    /**
     * A whole number of fen, so 6 yuan is stored as 600.
     */
    private int money;
    private String noticeUrl;
    private int payType;
    private int moreCharge;
    private String productName;
    private int rate;
    private int gameGold;
    private String exStr;

    public String getCallBackStr() {
        return callBackStr;
    }

    public String getProductId() {
        return productId;
    }

    public int getMoney() {
        return money;
    }

    public String getProductName() {
        return productName;
    }

    /**
     * Sets the game's own order id for this request.
     */
    public void setCpOrderId(String cpOrderId) {
        this.cpOrderId = cpOrderId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public void setCallBackStr(String callBackStr) {
        this.callBackStr = callBackStr;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    /**
     * No checks are made: zero or negative amounts are stored as given.
     */
    public void setMoney(int money) {
        this.money = money;
    }

    public void setNoticeUrl(String noticeUrl) {
        this.noticeUrl = noticeUrl;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public void setMoreCharge(int moreCharge) {
        this.moreCharge = moreCharge;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setRate(int rate) {
        this.rate = rate;
    }

    public void setGameGold(int gameGold) {
        this.gameGold = gameGold;
    }

    public void setExStr(String exStr) {
        this.exStr = exStr;
    }
}
