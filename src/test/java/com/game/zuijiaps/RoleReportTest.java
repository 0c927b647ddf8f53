/*
 * Sends the three role reports after _initSdk and reads back what IxnoFenGameImp logged, one JSON
 * object per uploadRoleInfo line. It checks that each report's fields are renamed and given their
 * role type. A report with no serverId must produce no upload.
 */
package com.game.zuijiaps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;

/**
 * _onReport1/2/3: the game's role reaches the JZ server as a new role, an entry and a level up.
 */
public class RoleReportTest extends AppHarness {

    private List<JSONObject> uploadedRoles() throws Exception {
        List<JSONObject> roles = new ArrayList<>();
        for (String message : logs("IxnoFenGameImp")) {
            // Only upload lines count; IxnoFenGameImp also logs init, pay and exit lines under the
            // same tag.
            if (message.startsWith("uploadRoleInfo ")) {
                roles.add(new JSONObject(message.substring("uploadRoleInfo ".length())));
            }
        }
        return roles;
    }

    @Test
    public void reportsReachTheServerAsRoleTypes() throws Exception {
        call("_initSdk", "");
        String role = "\"roleId\":\"r7\",\"roleName\":\"关羽\",\"roleLevel\":\"%d\",\"vip\":\"3\",\"serverId\":\"s1\",\"serverName\":\"一区\"";
        call("_onReport1", "{\"type\":0," + String.format(role, 1) + "}");
        call("_onReport2", "{\"type\":1," + String.format(role, 1) + "}");
        call("_onReport3", "{\"type\":2," + String.format(role, 2) + "}");

        List<JSONObject> roles = uploadedRoles();
        assertEquals(3, roles.size());
        // Report i gives roletype i + 1, so _onReport1 is 1, _onReport2 is 2 and _onReport3 is 3;
        // only the third used level 2.
        for (int i = 0; i < 3; i++) {
            JSONObject uploaded = roles.get(i);
            assertEquals(String.valueOf(i + 1), uploaded.getString("roletype"));
            assertEquals("r7", uploaded.getString("gameRoleID"));
            assertEquals("关羽", uploaded.getString("gameRoleName"));
            assertEquals(i < 2 ? "1" : "2", uploaded.getString("gameRoleLevel"));
            assertEquals("3", uploaded.getString("vipLevel"));
            assertEquals("s1", uploaded.getString("serverID"));
            assertEquals("一区", uploaded.getString("serverName"));
        }
    }

    @Test
    public void reportWithoutServerIsNotSentOn() throws Exception {
        call("_initSdk", "");
        // No serverId field, so nothing is uploaded.
        call("_onReport2", "{\"type\":1,\"roleId\":\"r7\",\"roleName\":\"关羽\",\"roleLevel\":\"1\"}");
        assertTrue(uploadedRoles().isEmpty());
    }
}
