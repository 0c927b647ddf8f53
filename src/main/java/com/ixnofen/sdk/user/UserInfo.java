/*
 * An immutable pair of user id and token, set in the constructor and only read afterwards.
 */
package com.ixnofen.sdk.user;

/**
 * A signed-in JZ user.
 */
public class UserInfo {
    private String userid;
    private String token;

    public UserInfo(String userid, String token) {
        this.userid = userid;
        this.token = token;
    }

    public String getUserid() {
        return userid;
    }

    public String getToken() {
        return token;
    }
}
