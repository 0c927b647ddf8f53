package com.obmebex.sdkall.response;

/**
 * An answer of the QY server: a code and a message.
 */
public class Response {
    private int code;
    private String message;

    /**
     * Code and message are kept as the server sent them; nothing here decides which code means
     * success.
     */
    public Response(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
