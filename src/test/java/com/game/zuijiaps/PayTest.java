/*
 * Drives _pay after initSdk, login and a role report, then follows the pay dialog to the single
 * code the game's listener gets. That code is 0 for a paid order and -1 for an unpaid, refused,
 * unreachable or cancelled one. IxnoFenPayImp is a shared singleton, so the tests that change it,
 * by setAnswerPaid or by swapping its instance, put it back in a finally block.
 */
package com.game.zuijiaps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import com.ixnofen.sdk.PayParams;
import com.ixnofen.sdk.impl.dialog.SimplePayDialog;
import com.ixnofen.sdk.impl.jzimp.pay.IxnoFenPayImp;
import com.ixnofen.sdk.impl.yong.base.proxyframework.net.ModelCallback;
import com.ixnofen.sdk.order.JZOrder;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Collections;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * _pay: the QY charge, the JZ order, the pay dialog and the result that reaches the game's listener.
 */
public class PayTest extends AppHarness {
    /**
     * money 600 appears in the dialog as 价格：6.00元, as the first test checks.
     */
    private static final String PAY = "{\"outOrderid\":\"cp1\",\"productId\":60,\"money\":600,\"productName\":\"60元宝\"}";

    /**
     * serverId is a JSON fragment spliced in after roleLevel; passing an empty string reports a
     * role with no serverId.
     */
    private Dialog payWithRole(String serverId) {
        initSdk();
        login();
        call("_onReport2", "{\"type\":1,\"roleId\":\"r7\",\"roleName\":\"关羽\",\"roleLevel\":\"10\"" + serverId + "}");
        call("_pay", PAY);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void unpaidOrderEndsInPayFailure() {
        Dialog dialog = payWithRole(",\"serverId\":\"s1\"");
        assertTrue(dialog instanceof SimplePayDialog);
        assertTrue(dialog.isShowing());
        assertNotNull(find(dialog.getWindow().getDecorView(), "商品：60元宝\n价格：6.00元"));

        click(dialog, "确认支付");
        assertFalse(dialog.isShowing());
        // The last reportPayState log line carries payact=0 for an unpaid order and payact=1 for a
        // paid one.
        assertTrue(logs("IxnoFenGameImp").get(logs("IxnoFenGameImp").size() - 1).endsWith("payact=0"));
        assertTrue(logs("JZSDK").contains("支付失败-message = 1"));
        assertEquals(Collections.singletonList(-1), payCodes);
    }

    @Test
    public void paidOrderEndsInPaySuccess() {
        Dialog dialog = payWithRole(",\"serverId\":\"s1\"");
        IxnoFenPayImp.getInstance().setAnswerPaid(true);
        try {
            click(dialog, "确认支付");
        } finally {
            IxnoFenPayImp.getInstance().setAnswerPaid(false);
        }
        assertTrue(logs("IxnoFenGameImp").get(logs("IxnoFenGameImp").size() - 1).endsWith("payact=1"));
        assertEquals(Collections.singletonList(0), payCodes);
    }

    @Test
    public void refusedOrderShowsItsToastAndFails() {
        Dialog dialog = payWithRole("");
        assertFalse(dialog instanceof SimplePayDialog);
        assertEquals("Sdkappid/pf/userId/amount/serverId/roleId为空", ShadowToast.getTextOfLatestToast());
        assertEquals(Collections.singletonList(-1), payCodes);
    }

    @Test
    public void unreachableOrderServerEndsInPayFailure() throws Exception {
        // The private static instance field is replaced by reflection, so getInstance returns the
        // failing subclass below.
        Field server = IxnoFenPayImp.class.getDeclaredField("instance");
        server.setAccessible(true);
        IxnoFenPayImp reachable = IxnoFenPayImp.getInstance();
        server.set(null, new IxnoFenPayImp() {
            @Override
            public void createOrderId(Activity activity, PayParams params, String userid, ModelCallback<JZOrder> callback) {
                callback.onFailure(-1, new IOException("network is unreachable"));
            }
        });
        try {
            payWithRole(",\"serverId\":\"s1\"");
        } finally {
            // Restored even if the pay call throws, so later tests get the original instance.
            server.set(null, reachable);
        }
        assertEquals("创建订单失败", ShadowToast.getTextOfLatestToast());
        assertEquals(Collections.singletonList(-1), payCodes);
    }

    @Test
    public void closingThePayDialogCancels() {
        Dialog dialog = payWithRole(",\"serverId\":\"s1\"");
        click(dialog, "关闭");
        assertFalse(dialog.isShowing());
        // Closing is logged as a cancel but still reaches the game as -1, like a failure.
        assertTrue(logs("JZSDK").contains("支付取消"));
        assertEquals(Collections.singletonList(-1), payCodes);
    }
}
