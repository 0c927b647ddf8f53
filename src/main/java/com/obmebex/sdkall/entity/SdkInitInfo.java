/*
 * Carries the context that QYManager.init reads; it must be an Activity, because init casts it.
 */
package com.obmebex.sdkall.entity;

import android.content.Context;

public class SdkInitInfo {
    private Context mCtx;

    public Context getmCtx() {
        return mCtx;
    }

    public void setmCtx(Context mCtx) {
        this.mCtx = mCtx;
    }
}
