/*
 * Holds two public, static and mutable strings: an app key and a package-name value.
 */
package com.obmebex.sdkall.sdk.request;

public class QYConstantce {

    public static String appkey = "YOUR_APP_KEY";
    public static String PACK = "com.game.jz.zjps";//等同于包名
}
