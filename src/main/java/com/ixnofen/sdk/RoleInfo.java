/*
 * Plain holder for a role report, which the game fills by setters and hands to
 * JZRole.submitGameRoleInfo. That method both uploads the report through the SdkManager and passes
 * it to the analytics plugin. Every field is a String, numbers included, and the setters store
 * values as given with no check. With no getters, code outside this class can read the fields only
 * through reflection.
 */
package com.ixnofen.sdk;

/**
 * A role report for the JZ server; roletype 1 is a new role, 2 entering the game, 3 a level up.
 */
public class RoleInfo {
    /**
     * The report's kind as text: "1" new role, "2" entering the game, "3" level up; any other
     * string is stored just the same.
     */
    private String roletype;
    private String friendlist;
    private String gameRoleBalance;
    private String gameRoleGender;
    private String gameRoleID;
    /**
     * Text, so a level of 12 is set as "12".
     */
    private String gameRoleLevel;
    private String gameRoleName;
    private String gameRolePower;
    private String partyId;
    private String partyName;
    private String partyRoleName;
    private String partyRoleId;
    private String profession;
    private String professionId;
    /**
     * Text like the other fields; nothing in this class fixes a format for the time.
     */
    private String roleCreateTime;
    private String serverID;
    private String serverName;
    private String vipLevel;
    private String pointValue;

    public void setRoletype(String roletype) {
        this.roletype = roletype;
    }

    public void setFriendlist(String friendlist) {
        this.friendlist = friendlist;
    }

    public void setGameRoleBalance(String gameRoleBalance) {
        this.gameRoleBalance = gameRoleBalance;
    }

    public void setGameRoleGender(String gameRoleGender) {
        this.gameRoleGender = gameRoleGender;
    }

    public void setGameRoleID(String gameRoleID) {
        this.gameRoleID = gameRoleID;
    }

    public void setGameRoleLevel(String gameRoleLevel) {
        this.gameRoleLevel = gameRoleLevel;
    }

    public void setGameRoleName(String gameRoleName) {
        this.gameRoleName = gameRoleName;
    }

    public void setGameRolePower(String gameRolePower) {
        this.gameRolePower = gameRolePower;
    }

    public void setPartyId(String partyId) {
        this.partyId = partyId;
    }

    public void setPartyName(String partyName) {
        this.partyName = partyName;
    }

    public void setPartyRoleName(String partyRoleName) {
        this.partyRoleName = partyRoleName;
    }

    public void setPartyRoleId(String partyRoleId) {
        this.partyRoleId = partyRoleId;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }

    public void setProfessionId(String professionId) {
        this.professionId = professionId;
    }

    public void setRoleCreateTime(String roleCreateTime) {
        this.roleCreateTime = roleCreateTime;
    }

    public void setServerID(String serverID) {
        this.serverID = serverID;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public void setVipLevel(String vipLevel) {
        this.vipLevel = vipLevel;
    }

    public void setPointValue(String pointValue) {
        this.pointValue = pointValue;
    }
}
