package com.obmebex.sdkall.response;

import com.obmebex.sdkall.entity.UserInfos;

/**
 * The QY server's answer to a token check, carrying the checked user.
 */
public class LoginResponse extends Response {
    private Data data;

    /**
     * The user is kept inside Data, so callers reach it through getData().getArgs(); it may be
     * null.
     */
    public LoginResponse(int code, String message, UserInfos args) {
        super(code, message);
        data = new Data(args);
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        private UserInfos args;

        Data(UserInfos args) {
            this.args = args;
        }

        public UserInfos getArgs() {
            return args;
        }
    }
}
