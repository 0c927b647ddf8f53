/*
 * Sends each role report two ways: it uploads it to the JZ server through the SdkManager, then
 * passes it to the analytics plugin with an empty Bundle; JZSDK.init must run first.
 */
package com.ixnofen.sdk.plugin;

import android.os.Bundle;

import com.ixnofen.sdk.JZSDK;
import com.ixnofen.sdk.RoleInfo;

public class JZRole {
    private static JZRole instance;

    public static synchronized JZRole getInstance() {
        if (instance == null) {
            instance = new JZRole();
        }
        return instance;
    }

    public void submitGameRoleInfo(RoleInfo roleInfo) {
        JZSDK.getInstance().getSdkManager().uploadRoleInfo(roleInfo);
        JZAnalytics2.getInstance().submitRoleInfo(new Bundle(), roleInfo);
    }
}
