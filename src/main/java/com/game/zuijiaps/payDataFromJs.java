package com.game.zuijiaps;

/**
 * Gson target for pay requests from the game. Field names must match the JSON keys exactly; money
 * is in fen.
 */
class payDataFromJs {
    /**
     * Gson fills these fields by name, so renaming one drops its JSON key without error. The
     * getters are the only way to read them.
     */
    private String outOrderid;	//订单号
    private String roleId;		//角色id
    private String roleName;	//角色名称
    private String callBackStr;	//回调字符串
    private int productId;		//商品ID
    /**
     * For example, 600 here means 6.00 yuan.
     */
    private int money;			//价格，单位分
    private String productName;	//商品名称
    private int rate;			//充值倍率
    private int gameGold;		//游戏币数量
    private String exStr;		//扩展字段

    public String getOutOrderid() {
        return outOrderid;
    }

    public String getRoleId() {
        return roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public String getCallBackStr() {
        return callBackStr;
    }

    public int getProductId() {
        return productId;
    }

    public int getMoney() {
        return money;
    }

    public String getProductName() {
        return productName;
    }

    public int getRate() {
        return rate;
    }

    public int getGameGold() {
        return gameGold;
    }

    public String getExStr() {
        return exStr;
    }
}
