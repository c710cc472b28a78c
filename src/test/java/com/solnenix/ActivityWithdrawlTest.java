/*
 * Tests the withdrawal screen by reaching it from the main screen's withdrawal button with a
 * balance set first, then pressing withdraw with a given number. It checks a full payout, a blank
 * number and a balance one coin below the minimum.
 */
package com.solnenix;

import static com.solnenix.ActivityMainTest.click;
import static com.solnenix.ActivityMainTest.historyRows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import app.scratch.AppPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ActivityWithdrawlTest {
    private final AppPrefs wallet = new AppPrefs(RuntimeEnvironment.getApplication());

    /**
     * The balance is stored before the main screen starts; the assertion confirms the withdrawal
     * label was filled from it.
     */
    private ActivityWithdrawl request(int balance, String number) {
        wallet.setWinPrice(balance);
        Intent intent = click(ActivityMainTest.start().get(), R.id.liner_withdrawal);
        ActivityWithdrawl screen = Robolectric.buildActivity(ActivityWithdrawl.class, intent).setup().get();
        assertEquals("" + balance, ((TextView) screen.findViewById(R.id.txt_total_coin)).getText().toString());
        screen.numberText.setText(number);
        screen.findViewById(R.id.btn_withdraw).performClick();
        return screen;
    }

    @Test
    public void enoughCoinsAreWithdrawn() {
        request(9000, "9876543210");
        assertEquals(0, wallet.getWinPrice());
        assertEquals(1, historyRows());
        assertEquals("Withdraw request taken", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anEmptyNumberIsRefused() {
        // A single space trims to empty, so the request is refused and the balance stays.
        request(9000, " ");
        assertEquals(9000, wallet.getWinPrice());
        assertEquals("Please enter your payment number", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void belowTheMinimumTheDialogClosesTheScreen() {
        // 8999 is one coin short of the 9000 minimum the dialog names.
        ActivityWithdrawl screen = request(8999, "9876543210");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Minimum withdrawal is 9000 coins",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the work the button's click posts run before the screen is checked.
        ShadowLooper.idleMainLooper();
        assertTrue(screen.isFinishing());
        // The refused path takes no coins and logs no row.
        assertEquals(8999, wallet.getWinPrice());
        assertEquals(0, historyRows());
    }
}
