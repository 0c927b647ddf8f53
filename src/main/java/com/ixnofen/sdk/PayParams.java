/*
 * Plain holder for one payment, which the game fills through setters before JZPay.pay. The price
 * is an int in fen: 648 means 6.48 yuan, which SimplePayDialog shows as such and
 * JZSDK.onPaySuccess sends to analytics as 6.48. orderID is the game's own order id, handed back
 * to PayNofitier as cpOrderID; extension is handed back on success.
 */
package com.ixnofen.sdk;

/**
 * One payment; price is in fen.
 */
public class PayParams {
    private int buyNum;
    private int coinNum;
    private String extension;
    /**
     * Whole fen, so amounts stay exact; the division into yuan happens only for display and
     * analytics.
     */
    private int price;
    private String productId;
    private String productName;
    private String productDesc;
    private String roleId;
    private int roleLevel;
    private String roleName;
    private String serverId;
    private String serverName;
    private String vip;
    /**
     * Not the JZ order id: SimplePayDialog pays with the id from the JZOrder, and this one only
     * identifies the order to the game.
     */
    private String orderID;

    public void setBuyNum(int buyNum) {
        this.buyNum = buyNum;
    }

    public void setCoinNum(int coinNum) {
        this.coinNum = coinNum;
    }

    public String getExtension() {
        return extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public void setRoleLevel(int roleLevel) {
        this.roleLevel = roleLevel;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getServerId() {
        return serverId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public void setVip(String vip) {
        this.vip = vip;
    }

    public String getOrderID() {
        return orderID;
    }

    public void setOrderID(String orderID) {
        this.orderID = orderID;
    }
}
