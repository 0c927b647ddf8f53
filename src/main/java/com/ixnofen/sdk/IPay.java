/*
 * A pay plugin: pay starts one payment for the given PayParams.
 */
package com.ixnofen.sdk;

public interface IPay {
    void pay(PayParams params);

    String getOrderExtension();

    boolean isSupportMethod(String methodName);
}
