/*
 * Reads the application meta-data value for a key by passing the call straight to
 * DataSdkUtils.getMetaData.
 */
package com.obmebex.sdkall.utils;

import android.content.Context;

import com.ixnofen.sdk.impl.jzsdk.da.tools.DataSdkUtils;

public class Utils {
    public static String getMeTaData(Context context, String key) {
        return DataSdkUtils.getMetaData(context, key);
    }
}
