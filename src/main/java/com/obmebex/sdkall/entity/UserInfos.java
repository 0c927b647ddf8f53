package com.obmebex.sdkall.entity;

/**
 * The user the QY server confirmed in a token check.
 */
public class UserInfos {
    private String userId;

    /**
     * The id as the server returned it; it is not checked for null.
     */
    public UserInfos(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    @Override
    public String toString() {
        return "UserInfos{userId=" + userId + "}";
    }
}
