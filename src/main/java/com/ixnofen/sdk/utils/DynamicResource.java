package com.ixnofen.sdk.utils;

import android.content.Context;

/**
 * Resource ids by name, from the host app's resources.
 */
public class DynamicResource {
    /**
     * Names are looked up in the host app's package; getIdentifier gives 0 when no resource has
     * the name.
     */
    public static int layout(Context context, String name) {
        return context.getResources().getIdentifier(name, "layout", context.getPackageName());
    }

    public static int id(Context context, String name) {
        return context.getResources().getIdentifier(name, "id", context.getPackageName());
    }
}
