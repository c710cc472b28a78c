/*
 * Drives the scratch card screen through Robolectric. Each test builds ActivityCard with a tier in
 * the "value" extra and sweeps touches over its scratch view. It then checks the wallet, the
 * coupon stocks, the win layout and the dialogs that follow. AppPrefs is built on the same
 * application as the screen, so stocks set here before open() are the ones the screen reads.
 */
package com.solnenix;

import static com.solnenix.ActivityMainTest.click;
import static com.solnenix.ActivityMainTest.historyRows;
import static com.solnenix.ActivityMainTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.scratch.AppPrefs;
import app.scratch.NativeAdLoader;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ActivityCardTest {
    /**
     * The text messageText holds when the opened tier has no stock left, whether it was used up or
     * emptied.
     */
    private static final String NO_SCRATCH = "आपके खाते में स्क्रैच समाप्त हो गई हे.";
    private final AppPrefs wallet = new AppPrefs(RuntimeEnvironment.getApplication());

    // The intent that the main screen's button for this tier sends.
    private ActivityCard open(int value) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityCard.class).putExtra("value", value);
        // setup() runs create, start and resume, so the card, labels and ad container are laid out
        // before a test touches them.
        return Robolectric.buildActivity(ActivityCard.class, intent).setup().get();
    }

    // Sweeps the finger across the card, row by row, until the card is gone.
    private void scratch(ActivityCard card) {
        View view = card.scratchCard;
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        // Steps 20 pixels down per row and stops once the view hides. On a 200-pixel-tall view
        // that is at most 11 rows, y = 0 to 200. The loop can also run past the bottom, which is
        // why the assertion after it checks that the card hid.
        for (int y = 0; y <= view.getHeight() && view.getVisibility() == View.VISIBLE; y += 20) {
            view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 0, y, 0));
            view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, view.getWidth(), y, 0));
        }
        assertEquals(View.GONE, view.getVisibility());
    }

    @Test
    public void scratchingPastSeventyPercentRevealsThePrize() {
        Intent intent = click(ActivityMainTest.start().get(), R.id.liner_scratchToWin);
        ActivityCard card = Robolectric.buildActivity(ActivityCard.class, intent).setup().get();
        // The scratch-to-win entry draws a prize from 0 to 7 coins inclusive.
        assertTrue(card.winAmount >= 0 && card.winAmount <= 7);
        View view = card.scratchCard;
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        // One stroke along the top edge stays far below seventy percent, so the card must still
        // cover the prize.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, view.getWidth(), 0, 0));
        assertEquals(View.VISIBLE, view.getVisibility());
        scratch(card);
        assertEquals(View.VISIBLE, card.winLayout.getVisibility());
        assertEquals("" + card.winAmount, text(card.winLayout, R.id.txt_win1));
    }

    @Test
    public void collectCreditsThePrizeAndTakesACouponOfItsTier() {
        // Row value-1 holds the stocks expected after collecting that tier: only its own coupon
        // drops from 15 to 14, so tier 2 expects 15, 14, 15.
        int[][] stocks = {{14, 15, 15}, {15, 14, 15}, {15, 15, 14}};
        for (int value = 1; value <= 3; value++) {
            wallet.setWinPrice(100);
            wallet.setCoupon(15);
            wallet.setCoupon1(15);
            wallet.setCoupon2(15);
            wallet.setSharePlusCount(5);
            ActivityCard card = open(value);
            scratch(card);
            card.findViewById(R.id.rel_collect).performClick();
            assertEquals(100 + card.winAmount, wallet.getWinPrice());
            assertEquals("" + wallet.getWinPrice(), card.totalCoinText.getText().toString());
            assertEquals(stocks[value - 1][0], wallet.getCoupon());
            assertEquals(stocks[value - 1][1], wallet.getCoupon1());
            assertEquals(stocks[value - 1][2], wallet.getCoupon2());
            assertTrue(text(card.getWindow().getDecorView(), R.id.txtCopanTotal).contains(" 14 "));
            // The share count is read with a default of 10, so collecting must leave the 5 set
            // above in place.
            assertEquals(5, wallet.prefs.getInt("sharepluse_count", 10));
            assertEquals(View.GONE, card.winLayout.getVisibility());
        }
    }

    @Test
    public void aStockAboveTheDaysTotalIsEmptiedInsteadOfPaid() {
        // 20 is above the day's 15 per tier, so collecting zeroes that stock and pays nothing, and
        // the wallet stays at 0.
        wallet.setCoupon(20);
        ActivityCard card = open(1);
        scratch(card);
        card.findViewById(R.id.rel_collect).performClick();
        assertEquals(0, wallet.getWinPrice());
        assertEquals(0, wallet.getCoupon());
        assertEquals(NO_SCRATCH, card.messageText.getText().toString());
    }

    @Test
    public void noCouponLeftShowsTheNoCardDialogAndGoldOffersRatingOnce() {
        wallet.setCoupon(0);
        ActivityCard card = open(1);
        assertEquals(NO_SCRATCH, card.messageText.getText().toString());
        scratch(card);
        assertEquals(View.GONE, card.winLayout.getVisibility());
        // With no stock, scratching opens the rating dialog instead of the win layout. Its exit
        // button sets the time flag and leaves an alert whose savemoney button finishes the
        // screen.
        Dialog rate = ShadowDialog.getLatestDialog();
        rate.findViewById(R.id.txt_exit).performClick();
        assertTrue(card.isTimeSet());
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.savemoney).performClick();
        assertTrue(card.isFinishing());

        // Once the time is set, a new card gets only the plain dialog, with no rate button, so the
        // rating offer appears once.
        scratch(open(1));
        assertNull(ShadowDialog.getLatestDialog().findViewById(R.id.txt_rate));
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.savemoney));
    }

    @Test
    public void ratingOpensTheStoreAndPaysFiftyLater() {
        wallet.setCoupon(0);
        ActivityCard card = open(1);
        scratch(card);
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_rate).performClick();
        assertTrue(card.isTimeSet());
        assertEquals("market://details?id=com.solnenix", shadowOf(card).getNextStartedActivity().getDataString());
        // The bonus dialog comes after a delay; idling the main looper 2.5 seconds lets it appear.
        ShadowLooper.idleMainLooper(2500, TimeUnit.MILLISECONDS);
        View bonus = ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView();
        assertEquals("Bouns Earned is 50", text(bonus, R.id.txtmsg));
        bonus.findViewById(R.id.btnwatchvideo).performClick();
        assertEquals(50, wallet.getWinPrice());
        assertEquals(1, historyRows());
    }

    // Draws many prizes at one balance and returns the largest.
    private int largestPrize(ActivityCard card, int balance, boolean gold) {
        wallet.setWinPrice(balance);
        int largest = 0;
        for (int i = 0; i < 300; i++) {
            if (gold) {
                card.setupGoldCard();
            } else {
                card.setupDiamondCard();
            }
            largest = Math.max(largest, card.winAmount);
        }
        return largest;
    }

    @Test
    public void prizeBandsNarrowAboveEachEdge() {
        ActivityCard card = open(1);
        // Gold prizes top out at 7 up to a balance of 2000, 5 up to 3000, 2 up to 3500 and 1 above
        // that. Each pair of checks sits on both sides of one edge.
        assertEquals(7, largestPrize(card, 2000, true));
        assertEquals(5, largestPrize(card, 2001, true));
        assertEquals(5, largestPrize(card, 3000, true));
        assertEquals(2, largestPrize(card, 3001, true));
        assertEquals(2, largestPrize(card, 3500, true));
        assertEquals(1, largestPrize(card, 3501, true));
        assertEquals(3, largestPrize(card, 3500, false));
    }

    @Test
    public void theNativeAdFillsItsContainerOrTheFreeImageShows() {
        ActivityCard card = open(1);
        LinearLayout container = card.findViewById(R.id.native_ad_container);
        ImageView imgfree = card.findViewById(R.id.imgfree);
        assertEquals(View.VISIBLE, card.rootLayout.getVisibility());
        // The loaded ad puts one headline view in the container and hides the free image; calling
        // onError directly reverses both without finishing the screen.
        assertEquals(1, container.getChildCount());
        assertEquals(View.GONE, imgfree.getVisibility());
        new NativeAdLoader(card, null, imgfree, container).onError(null, null);
        assertEquals(View.GONE, container.getVisibility());
        assertEquals(View.VISIBLE, imgfree.getVisibility());
        assertFalse(card.isFinishing());
    }
}
