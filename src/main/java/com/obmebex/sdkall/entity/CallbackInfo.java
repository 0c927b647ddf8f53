package com.obmebex.sdkall.entity;

/**
 * Login result handed to the game: QYRequest fills the user ids, QYManager the rest.
 */
public class CallbackInfo {
    /**
     * 0 once QYManager has filled it in on a successful login.
     */
    public int statusCode;
    public String userId;
    public String platformUserId;
    /**
     * Seconds since the epoch, as text; sign is computed over it.
     */
    public String timestamp;
    public String sign;
    public String desc;
    public String platformId;

    @Override
    public String toString() {
        return "CallbackInfo{statusCode=" + statusCode + ", userId=" + userId + ", platformUserId=" + platformUserId
                + ", timestamp=" + timestamp + ", sign=" + sign + ", desc=" + desc + ", platformId=" + platformId + "}";
    }
}
