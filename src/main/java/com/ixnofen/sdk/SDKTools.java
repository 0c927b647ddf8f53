/*
 * Reads the meta-data value for a key by passing straight to DataSdkUtils.getMetaData.
 */
package com.ixnofen.sdk;

import android.content.Context;

import com.ixnofen.sdk.impl.jzsdk.da.tools.DataSdkUtils;

public class SDKTools {
    public static String getMetaData(Context context, String key) {
        return DataSdkUtils.getMetaData(context, key);
    }
}
