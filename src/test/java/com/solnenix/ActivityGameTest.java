/*
 * Plays the coin game through Robolectric. startGame() reaches ActivityGame by clicking through
 * the main and details screens, pauses frame timing and shortens the coin delays. play() then
 * steps the main looper until the round's coin count is reached, either tapping every coin or
 * letting each rise away. The tests then read the win dialog and check the wallet, the history and
 * the screen opened next.
 */
package com.solnenix;

import static com.solnenix.ActivityMainTest.click;
import static com.solnenix.ActivityMainTest.historyRows;
import static com.solnenix.ActivityMainTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import app.scratch.AppPrefs;
import app.scratch.ScratchCardView;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ActivityGameTest {
    private final AppPrefs wallet = new AppPrefs(RuntimeEnvironment.getApplication());
    /**
     * Sum of the tags of every coin tapped, from which the expected payout and history row count
     * are computed.
     */
    private int tappedTags;

    private ActivityGame startGame() {
        Intent details = click(ActivityMainTest.start().get(), R.id.b1);
        ActivityDetailsGame detailsScreen = Robolectric.buildActivity(ActivityDetailsGame.class, details).setup().get();
        Intent game = click(detailsScreen, R.id.card_1);
        assertEquals(ActivityGame.class.getName(), game.getComponent().getClassName());
        // Animation frames then move the clock only when the test does, so a coin rises only when let.
        ShadowChoreographer.setPaused(true);
        ActivityGame activity = Robolectric.buildActivity(ActivityGame.class, game).setup().get();
        // Coins come a millisecond or two apart instead of half a second.
        activity.baseDelay = 2;
        activity.minDelay = 2;
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        return activity;
    }

    // Plays until the win dialog ends the round: taps every coin, or lets each rise away.
    private View play(ActivityGame game, boolean tap) throws InterruptedException {
        // A 20-second wall-clock limit, so a round that never reaches maxCoins leaves the loop and
        // fails the assertions below instead of hanging.
        long deadline = System.currentTimeMillis() + 20000;
        while (game.poppedCount < game.maxCoins && System.currentTimeMillis() < deadline) {
            Thread.sleep(5);
            // A pending layout pass holds back the coins that the task posts until a frame runs: move on one frame.
            ShadowLooper.idleMainLooper(ShadowChoreographer.getFrameDelay().toMillis(), TimeUnit.MILLISECONDS);
            // Walks a copy so activeCoins can change during a tap or an idle without disturbing
            // the loop.
            for (ScratchCardView coin : new ArrayList<>(game.activeCoins)) {
                if (tap) {
                    tappedTags += (Integer) coin.getTag();
                    coin.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
                } else {
                    // Seven seconds per coin lets each leave untapped, which the miss test counts.
                    ShadowLooper.idleMainLooper(7, TimeUnit.SECONDS);
                }
            }
        }
        // coinsLeft at 0 shows the round really ended rather than running out of time.
        assertEquals(0, game.coinsLeft);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog.getWindow().getDecorView();
    }

    @Test
    public void tappedCoinsArePaidIntoTheWallet() throws InterruptedException {
        wallet.setWinPrice(40);
        ActivityGame game = startGame();
        View dialog = play(game, true);
        assertEquals(0, game.missedCount);
        assertEquals("congratulations!!  You win " + tappedTags + " coin!!", text(dialog, R.id.txt_title));
        dialog.findViewById(R.id.txt_exit).performClick();
        assertEquals(40 + tappedTags, wallet.getWinPrice());
        // A round that paid nothing writes no row, so 0 tags expect 0 rows and any payout expects
        // 1.
        assertEquals(tappedTags == 0 ? 0 : 1, historyRows());
        assertEquals(ActivityDetailsGame.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
        assertTrue(game.isFinishing());
    }

    @Test
    public void aRoundOfMissesEndsAfterTenCoinsAndLogsNothing() throws InterruptedException {
        ActivityGame game = startGame();
        View dialog = play(game, false);
        // All ten coins of the round count as missed; exiting then pays nothing and logs no row.
        assertEquals(10, game.missedCount);
        dialog.findViewById(R.id.txt_exit).performClick();
        assertEquals(0, wallet.getWinPrice());
        assertEquals(0, historyRows());
    }

    @Test
    public void backReturnsToTheDetailsScreen() {
        ActivityGame game = startGame();
        // Back goes straight to the details screen and finishes the game without the win dialog.
        game.onBackPressed();
        assertEquals(ActivityDetailsGame.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
        assertTrue(game.isFinishing());
    }
}
