package android.support.v4.content;

import android.content.Context;

/**
 * Stand-in for the support library's PermissionChecker: the permission check is the framework's.
 */
public class PermissionChecker {
    public static int checkSelfPermission(Context context, String permission) {
        // This stub never gives PERMISSION_DENIED_APP_OP, unlike the support library, whose check
        // also looks at the permission's app op.
        return context.checkSelfPermission(permission);
    }
}
