package com.ixnofen.sdk.impl.yong.base.proxyframework.net;

/**
 * The answer of a JZ server call.
 */
public interface ModelCallback<T> {
    void onFailure(int code, Throwable t);

    /**
     * t is the call's parsed answer.
     */
    void onSuccess(T t);
}
