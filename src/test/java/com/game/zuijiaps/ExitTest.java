/*
 * Presses the main activity's back key and checks the confirmation titled 退出确认. Its positive
 * button closes the dialog and leaves the main and splash activities running. Its neutral button,
 * clicked inside expectExit, finishes both. The last test never calls initSdk, so leaving must
 * work before the game is set up too.
 */
package com.game.zuijiaps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The back key asks the player whether to leave.
 */
public class ExitTest extends AppHarness {

    private AlertDialog pressBack() {
        main.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Asserting the title first keeps a different latest alert dialog from being clicked by
        // mistake.
        assertEquals("退出确认", shadowOf(dialog).getTitle().toString());
        return dialog;
    }

    /** "一会再玩" ends the game. */
    private void leave(final AlertDialog dialog) {
        expectExit(new Runnable() {
            @Override
            public void run() {
                dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
                idle();
            }
        });
    }

    @Test
    public void stayingKeepsPlaying() {
        initSdk();
        AlertDialog dialog = pressBack();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertFalse(main.isFinishing());
        assertFalse(splash.isFinishing());
    }

    @Test
    public void leavingEndsTheGame() {
        initSdk();
        leave(pressBack());
        assertTrue(main.isFinishing());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void leavingBeforeTheGameInitsEndsTheGame() {
        leave(pressBack());
    }
}
