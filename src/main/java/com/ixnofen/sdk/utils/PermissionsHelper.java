/*
 * Thin wrappers over the platform permission calls. The first checks whether one permission is
 * granted. The second requests several permissions, and the answer reaches the activity under the
 * given request code.
 */
package com.ixnofen.sdk.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

public class PermissionsHelper {
    public static boolean checkSelfPermission(Context context, String permission) {
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static void requestSelfPermissions(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
