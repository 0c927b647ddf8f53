package com.obmebex.sdkall.utils;

import android.util.Log;

import com.obmebex.sdkall.constants.Constants;

public class LogUtil {
    private static final String TAG = "QYSDK";

    /**
     * Silent unless the log flag is on.
     */
    public static void log(String msg) {
        // Checked on every call, so turning the flag on takes effect at once.
        if (Constants.getInstance().isLogFlag()) {
            Log.d(TAG, msg);
        }
    }
}
