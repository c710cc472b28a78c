/*
 * Handles the end-of-round button. It logs a nonzero win to history, adds it to the saved win
 * total and moves to the details screen, then shows an interstitial ad if one is loaded or
 * requests one otherwise.
 */
package app.scratch;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.solnenix.ActivityDetailsGame;
import com.solnenix.ActivityGame;
import com.solnenix.ActivityMain;
import com.solnenix.FBInterAds;

public class GameEndClickListener implements View.OnClickListener {

    public final ActivityGame game;
    public final Dialog dialog;


    public GameEndClickListener(ActivityGame game, Dialog dialog) {
        this.game = game;
        this.dialog = dialog;
    }

    // Records the round's win, adds it to the saved total and moves on to the details screen.
    @Override
    public void onClick(View view) {
        if (game.totalWin != 0) {
            game.historyDbHelper.insertRecord("Game Coin", "" + game.totalWin, ActivityMain.getCurrentDateTime(), "", "no");
        }
        dialog.dismiss();
        // The stored total is read, then rewritten. For example, a saved 120 plus a round win of
        // 30 stores 150, and newTotal keeps that result on the game.
        game.newTotal = game.coinManager.getWinPrice() + game.totalWin;
        game.coinManager.setWinPrice(game.newTotal);
        game.startActivity(new Intent(game, ActivityDetailsGame.class));
        game.finish();
        if (FBInterAds.getInstance().isAdLoaded) {
            FBInterAds.getInstance().showAd();
        } else {
            FBInterAds.getInstance().loadAd();
        }
    }
}
