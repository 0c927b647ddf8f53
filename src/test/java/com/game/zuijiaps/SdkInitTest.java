/*
 * Calls _initSdk and works through the user agreement dialog. Agreeing sends one success message
 * to the game. Refusing once shows a confirmation that back and outside touches can't dismiss, and
 * refusing there finishes both activities. The tests also check that a missing sdkappid stops
 * everything before the agreement, and that the privacy link opens a page whose back button
 * returns to the agreement. Lifecycle calls before and after init must send no extra success.
 */
package com.game.zuijiaps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * _initSdk: the JZ init check, the user agreement and its confirmation, the privacy page.
 */
public class SdkInitTest extends AppHarness {
    private static final String INIT_SUCCESS = "Get message: initsdk_callback from java";

    @Test
    public void agreeingInitialisesTheSdk() {
        call("_initSdk", "");
        Dialog agreement = ShadowDialog.getLatestDialog();
        assertTrue(agreement.isShowing());
        // Nothing reaches the game until the player agrees.
        assertTrue(sent("_initSdk_success").isEmpty());

        click(agreement, "同意并继续");
        assertFalse(agreement.isShowing());
        assertEquals(Collections.singletonList(INIT_SUCCESS), sent("_initSdk_success"));
    }

    @Test
    public void initCheckFailsWithoutSdkAppIdOrPf() throws Exception {
        // Without jz_sdkappid the init check fails, so no agreement dialog is ever shown.
        metaData().remove("jz_sdkappid");
        call("_initSdk", "");
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(sent("_initSdk_success").isEmpty());
    }

    @Test
    public void refusalAsksAgainAndAgreeingThereGoesOn() {
        call("_initSdk", "");
        click(ShadowDialog.getLatestDialog(), "不同意");
        Dialog confirmation = ShadowDialog.getLatestDialog();
        assertTrue(confirmation.isShowing());
        assertTrue(find(confirmation.getWindow().getDecorView(), "不同意此协议，我们将无法为您提供服务，并将立即退出游戏。") != null);
        // The confirmation must be answered; a touch outside it doesn't close it.
        assertFalse(shadowOf(confirmation).isCancelableOnTouchOutside());
        // A full down-and-up back key pair is sent, as a real press would send; the dialog must
        // stay open.
        confirmation.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        confirmation.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(confirmation.isShowing());
        assertTrue(sent("_initSdk_success").isEmpty());

        click(confirmation, "同意并继续");
        assertEquals(Collections.singletonList(INIT_SUCCESS), sent("_initSdk_success"));
    }

    @Test
    public void finalRefusalEndsTheGame() {
        call("_initSdk", "");
        click(ShadowDialog.getLatestDialog(), "不同意");
        final Dialog confirmation = ShadowDialog.getLatestDialog();
        expectExit(new Runnable() {
            @Override
            public void run() {
                click(confirmation, "不同意");
            }
        });
        assertTrue(main.isFinishing());
        assertTrue(splash.isFinishing());
        assertTrue(sent("_initSdk_success").isEmpty());
    }

    @Test
    public void privacyLinkOpensThePageAndBackClosesIt() throws Exception {
        call("_initSdk", "");
        Dialog agreement = ShadowDialog.getLatestDialog();
        TextView text = find(agreement.getWindow().getDecorView(), "我们非常重视您的个人信息与隐私保护，为了更好地保障您的个人权益，在您使用前，请务必阅读我们的《用户协议与隐私条款》。\n\n如果您同意此协议，请点击\"同意并继续\"，开始游戏。");
        Spanned spanned = (Spanned) text.getText();
        // The first clickable span is taken, and the next assertion checks that it covers exactly
        // the 《用户协议与隐私条款》 title.
        ClickableSpan link = spanned.getSpans(0, spanned.length(), ClickableSpan.class)[0];
        assertEquals("《用户协议与隐私条款》", spanned.subSequence(spanned.getSpanStart(link), spanned.getSpanEnd(link)).toString());
        link.onClick(text);

        Dialog page = ShadowDialog.getLatestDialog();
        assertNotSame(agreement, page);
        assertTrue(page.isShowing());
        WebView webView = findWebView(page.getWindow().getDecorView());
        assertEquals("https://resource.game-cdn.example/privacy.html", shadowOf(webView).getLastLoadedUrl());
        assertTrue(find(page.getWindow().getDecorView(), "隐私政策") != null);

        // The back button's id is looked up by its resource name at run time.
        page.findViewById(main.getResources().getIdentifier("jz_id_image_back", "id", main.getPackageName())).performClick();
        assertFalse(page.isShowing());
        // Closing the page returns to the agreement, which stayed open underneath.
        assertTrue(agreement.isShowing());
    }

    /**
     * Depth-first search of the view tree for the first WebView, or null if there is none.
     */
    private static WebView findWebView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        // For a view that isn't a ViewGroup the loop runs zero times, so a leaf that isn't a
        // WebView gives null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WebView found = findWebView(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void switchUserReportsLogout() {
        call("_initSdk", "");
        call("_onSwitchUser", "");
        // Switching user is reported to the game as a logout.
        assertEquals(Collections.singletonList("Get message: _onLogout_success from java"), sent("_onLogout_success"));
    }

    @Test
    public void lifecycleRunsBeforeAndAfterInit() {
        // Runs the lifecycle before the SDK is initialised, then again after, with an activity
        // result each time.
        mainController.pause().stop().restart().start().resume().newIntent(new Intent());
        shadowOf(main).callOnActivityResult(1, Activity.RESULT_OK, new Intent());

        initSdk();
        mainController.pause().stop().restart().start().resume().newIntent(new Intent());
        shadowOf(main).callOnActivityResult(1, Activity.RESULT_OK, new Intent());
        mainController.pause().stop().destroy();
        assertTrue(main.isDestroyed());
        // Only the one initSdk produced a success; resuming or a new intent sends no second one.
        assertEquals(Arrays.asList(INIT_SUCCESS), sent("_initSdk_success"));
    }
}
