/*
 * Holds the role data the game script sends as JSON to the _onReport channels. Gson fills the
 * private fields directly by reflection from keys with the same names, so the setters play no part
 * in parsing, and any missing key leaves a field null, or 0 for the int fields.
 */
package com.game.zuijiaps;

class jsonDataFromJs {
    /**
     * Parsed, but getRoleInfo and its two variants in MainActivity do not copy it into the SDK
     * role record.
     */
    private String gameAccountId;	//账户（游戏账户）ID
    /**
     * Kept as text and handed to the SDK unchanged, like the other string fields that are copied.
     */
    private String balance;			//人民币余额
    private String roleId;		//角色id
    private String roleName;	//角色名称
    private String roleLevel;	//角色等级
    private String vip;			//vip等级
    private String serverId;	//区服id
    private String serverName;	//区服名称
    private String partyName;	//工会名称
    private String roleUpLevelTime;		//角色等级升级时间
    private String createRoleTime;		//角色创建时间
    /**
     * Not used for the SDK info type; getRoleInfo sets that from type instead.
     */
    private String infoType;	// 用户状态类型
    /**
     * rolePower is parsed but never passed to the SDK.
     */
    private int rolePower;	//角色战力
    /**
     * Becomes the SDK role record's info type, so a message without this key reports type 0.
     */
    private int type;		//通道类型

    public String getBalance() {
        return balance;
    }

    public String getCreateRoleTime() {
        return createRoleTime;
    }

    public String getGameAccountId() {
        return gameAccountId;
    }

    public String getInfoType() {
        return infoType;
    }

    public String getPartyName() {
        return partyName;
    }

    public String getRoleId() {
        return roleId;
    }

    public String getRoleLevel() {
        return roleLevel;
    }

    public String getRoleName() {
        return roleName;
    }

    public int getRolePower() {
        return rolePower;
    }

    public String getRoleUpLevelTime() {
        return roleUpLevelTime;
    }

    public String getServerId() {
        return serverId;
    }

    public String getServerName() {
        return serverName;
    }

    public int getType() {
        return type;
    }

    public String getVip() {
        return vip;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setCreateRoleTime(String createRoleTime) {
        this.createRoleTime = createRoleTime;
    }

    public void setGameAccountId(String gameAccountId) {
        this.gameAccountId = gameAccountId;
    }

    public void setInfoType(String infoType) {
        this.infoType = infoType;
    }

    public void setPartyName(String partyName) {
        this.partyName = partyName;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public void setRoleLevel(String roleLevel) {
        this.roleLevel = roleLevel;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public void setRolePower(int rolePower) {
        this.rolePower = rolePower;
    }

    public void setRoleUpLevelTime(String roleUpLevelTime) {
        this.roleUpLevelTime = roleUpLevelTime;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setVip(String vip) {
        this.vip = vip;
    }
}
