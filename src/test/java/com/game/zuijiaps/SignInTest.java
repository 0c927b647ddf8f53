/*
 * Signs in after initSdk and checks the login message the game receives against LOGIN, including
 * that its dToken is the MD5 of zid, timeStamp and the QY appkey. It also covers the retry dialog
 * after a refused sign-in and logout. The last test checks that DataSdkUtils gives the same device
 * fields as a map and as JSON.
 */
package com.game.zuijiaps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import com.ixnofen.sdk.impl.jzimp.login.IxnoFenLoginImp;
import com.ixnofen.sdk.impl.jzsdk.da.tools.DataSdkUtils;
import com.obmebex.sdkall.sdk.request.QYConstantce;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Sign-in through JZ and the QY token check, logout, and the device fields the sign-in sends.
 */
public class SignInTest extends AppHarness {
    /**
     * The groups are 1 zid, 2 timeStamp and 3 dToken, 32 lowercase hex digits; the rest of the
     * message must match literally, including its % marks and the empty platformUserId.
     */
    private static final Pattern LOGIN = Pattern.compile("\\{'status':0,'zid':%(\\w+)%,'platformUserId':%%,"
            + "'channel':%sy%,'timeStamp':%(\\d+)%,'dToken':%([0-9a-f]{32})%,'desc':%登录成功%,'channelId':%500042%}");

    @Test
    public void loginSendsTheSignedInUserToTheGame() throws Exception {
        initSdk();
        login();

        assertEquals(1, sent("_onLogin_").size());
        Matcher message = LOGIN.matcher(sent("_onLogin_").get(0));
        assertTrue(sent("_onLogin_").get(0), message.matches());
        assertEquals(IxnoFenLoginImp.getInstance().getUserInfo(main).getUserid(), message.group(1));
        // Hashes zid, timeStamp and appkey joined with no separator, as UTF-8.
        byte[] md5 = MessageDigest.getInstance("MD5").digest(
                (message.group(1) + message.group(2) + QYConstantce.appkey).getBytes(StandardCharsets.UTF_8));
        // BigInteger(1, …) reads the digest as positive and %032x pads it, so a digest whose first
        // byte is 0x0a gives "0a…" with all 32 digits rather than 31.
        assertEquals(String.format("%032x", new BigInteger(1, md5)), message.group(3));
    }

    @Test
    public void refusedSignInOffersRetry() throws Exception {
        initSdk();
        String sdkAppId = metaData().getString("jz_sdkappid");
        // Removing sdkappid makes the JZ sign-in refuse; it is put back before the retry so that
        // the retry succeeds.
        metaData().remove("jz_sdkappid");
        login();

        AlertDialog retry = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("登录失败", shadowOf(retry).getTitle().toString());
        assertTrue(sent("_onLogin_").isEmpty());

        metaData().putString("jz_sdkappid", sdkAppId);
        retry.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(1, sent("_onLogin_").size());
    }

    @Test
    public void logoutDropsTheUserAndTellsTheGame() {
        initSdk();
        login();
        call("_onLogout", "");
        assertEquals(Collections.singletonList("Get message: _onLogout_success from java"), sent("_onLogout_success"));
        // Logout also clears the stored user.
        assertNull(IxnoFenLoginImp.getInstance().getUserInfo(main));
    }

    @Test
    public void deviceFieldsAreTheSameInBothForms() throws Exception {
        initSdk();
        Map<String, String> parameters = DataSdkUtils.getBaseParameter(main);
        JSONObject json = DataSdkUtils.getBaseJSONObject(main);
        Map<String, String> fromJson = new HashMap<>();
        // JSON values are read as strings so that the two forms can be compared as equal maps.
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            fromJson.put(key, json.getString(key));
        }
        assertEquals(parameters, fromJson);
        assertEquals("10001", parameters.get("sdkappid"));
        assertEquals("jz_android", parameters.get("pf"));
        assertEquals("112", parameters.get("sdkVersion"));
        assertEquals("com.game.zuijiaps", parameters.get("gamePackage"));
    }
}
