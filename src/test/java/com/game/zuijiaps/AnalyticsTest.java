/*
 * Takes the app through init, login, a role report and logout, then checks the four LogAnalytics
 * lines in order. The lines are the game opening, the login with the logged-in user's id, the role
 * submission with the role id under gameRoleID, and the logout.
 */
package com.game.zuijiaps;

import static org.junit.Assert.assertEquals;

import com.ixnofen.sdk.impl.jzimp.login.IxnoFenLoginImp;

import java.util.Arrays;

import org.json.JSONObject;
import org.junit.Test;

/**
 * The analytics plugin that the manifest names gets the game's events.
 */
public class AnalyticsTest extends AppHarness {

    @Test
    public void pluginGetsTheGamesEvents() throws Exception {
        initSdk();
        login();
        // The id is read after login, so the expected line matches whatever id the login produced.
        String userId = IxnoFenLoginImp.getInstance().getUserInfo(main).getUserid();
        call("_onReport2", "{\"type\":1,\"roleId\":\"r7\",\"roleName\":\"关羽\",\"roleLevel\":\"10\",\"serverId\":\"s1\"}");
        call("_onLogout", "");

        assertEquals(4, logs("LogAnalytics").size());
        assertEquals(Arrays.asList("openGame", "login " + userId), logs("LogAnalytics").subList(0, 2));
        String role = logs("LogAnalytics").get(2);
        // Removes the "submitRoleInfo " prefix and parses the rest as JSON; for the report above,
        // gameRoleID must be "r7".
        assertEquals("r7", new JSONObject(role.substring("submitRoleInfo ".length())).getString("gameRoleID"));
        assertEquals("logout", logs("LogAnalytics").get(3));
    }
}
