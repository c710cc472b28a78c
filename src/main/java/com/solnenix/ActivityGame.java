/*
 * Runs one timed coin round: a five-second countdown in onCreate calls startLevel, which launches
 * LevelTask on a background thread to publish up to maxCoins random x positions with randomized
 * pauses. Each position reaches addCoin on the UI thread, which adds a ScratchCardView tagged with
 * a prize of 0 or 1 and animates it over the layout height. The coin reports back through
 * onPopChanged, which removes it, updates counters and, if popped, adds its prize to totalWin and
 * flashes a label. Once every coin has resolved, showWinDialog stops the task and shows the total,
 * and onStop does the same teardown and finishes. The isRunning flag, read by the background
 * thread, is what ends spawning.
 */
package com.solnenix;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.scratch.AppPrefs;
import app.scratch.GameEndClickListener;
import app.scratch.HistoryDbHelper;
import app.scratch.ScratchCardView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class ActivityGame extends AppCompatActivity implements ScratchCardView.PopListener {

    /**
     * Set to maxCoins in onCreate and after that only decremented, one per resolved coin.
     */
    public int coinsLeft = 0;
    public TextView coinsLeftText;
    public TextView coinText, countdownText;
    public ViewGroup gameLayout;
    public HistoryDbHelper historyDbHelper;
    public CountDownTimer countDownTimer;
    /**
     * Shown and then decremented on each countdown tick.
     */
    public int countdown = 5;
    public int totalWin;
    public boolean isRunning;
    public int viewWidth;
    public int level;
    public LevelTask gameTask;
    public int poppedCount;
    public int missedCount;
    /**
     * Coins currently on screen; changed only on the UI thread, in addCoin, onPopChanged,
     * showWinDialog and onStop.
     */
    public List<ScratchCardView> activeCoins = new ArrayList<>();
    public Context context;
    public int viewHeight;
    public int newTotal = 0;
    public int maxCoins = 10;
    public int baseDelay = 1500;
    public int maxInterval = 8000;
    public int minDelay = 500;
    public int minInterval = 1000;
    /**
     * Gate for startLevel: cleared when a level starts and set again when it ends, so the
     * countdown starts a level only when none is running.
     */
    public boolean isReady = true;
    public AppPrefs coinManager;

    @Override
    public void onPopChanged(final ScratchCardView coin, final boolean isPopped) {
        // runOnUiThread makes the view and list changes run on the main thread, whichever thread
        // reports the pop.
        runOnUiThread(new Runnable() {
            public void run() {
                decrementCoinsLeft();
                // Counts every resolved coin, popped or missed, so the check below fires once all
                // maxCoins coins are resolved.
                poppedCount++;
                activeCoins.remove(coin);
                gameLayout.removeView(coin);
                if (isPopped) {
                    final TextView prizeLabel = new TextView(getApplicationContext());
                    // The tag holds the prize set in addCoin, 0 or 1; for example, popping three
                    // coins tagged 1 and two tagged 0 gives totalWin 3.
                    totalWin = ((Integer) coin.getTag()) + totalWin;
                    prizeLabel.setText("₹" + coin.getTag());
                    // Blue for a prize of 1, red for 0.
                    prizeLabel.setTextColor(((Integer) coin.getTag()) != 0 ? Color.BLUE : Color.RED);
                    prizeLabel.setGravity(Gravity.CENTER);
                    prizeLabel.setTextSize(15.0f);
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(70, 70);
                    prizeLabel.setLayoutParams(params);
                    prizeLabel.setX(coin.getX());
                    prizeLabel.setY(coin.getY());
                    gameLayout.addView(prizeLabel);
                    // After 500 ms the label fades out over another 500 ms and is removed when the
                    // fade ends, so it stays about one second.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            ObjectAnimator anim = ObjectAnimator.ofFloat(prizeLabel, "alpha", 1.0f, 0.0f);
                            anim.setDuration(500);
                            anim.addListener(new AnimatorListenerAdapter() {
                                public void onAnimationEnd(Animator animation) {
                                    gameLayout.removeView(prizeLabel);
                                }
                            });
                            anim.start();
                        }
                    }, 500);
                    AlphaAnimation blink = new AlphaAnimation(0.0f, 1.0f);
                    blink.setDuration(500);
                    blink.setRepeatCount(1);
                    // Fades in, then back out once.
                    blink.setRepeatMode(Animation.REVERSE);
                    prizeLabel.startAnimation(blink);
                } else {
                    missedCount++;
                }
                // == is enough because poppedCount rises by exactly one per call and is reset only
                // in startLevel.
                if (poppedCount == maxCoins) {
                    showWinDialog();
                }
            }
        });
    }

     /**
      * level is set to 1 and then incremented, so every round runs at level 2: a base spawn delay
      * of max(500, 1500 - 500) / 2 = 500 ms and a coin animation of max(1000, 8000 - 2000) = 6000
      * ms.
      */
     public void startLevel() {
        totalWin = 0;
        level = 1;
        missedCount = 0;
        isReady = false;
        level++;
        // Set before the task starts, which checks it at once on its own thread.
        isRunning = true;
        gameTask = new LevelTask();
        gameTask.execute(new Integer[]{Integer.valueOf(level)});
        // Resetting after execute still comes before any coin resolves, because progress updates,
        // and so coin callbacks, are posted to this same UI thread and run after this method
        // returns.
        poppedCount = 0;
    }

    public void addCoin(int location) {
        ScratchCardView coin = new ScratchCardView(R.drawable.coinbtn, this, 90);
        // The prize is 0 or 1, chosen at random.
        coin.setTag(Integer.valueOf(new Random().nextInt(2)));
        activeCoins.add(coin);
        coin.setX(location);
        // Starts below the bottom edge; getHeight is 0 for a view not yet laid out, so y equals
        // viewHeight.
        coin.setY((float) (coin.getHeight() + viewHeight));
        gameLayout.addView(coin);
        gameLayout.invalidate();
        // Duration drops by 1000 ms per level with a floor of minInterval, so level 2 gives 6000
        // ms.
        coin.startAnimation(viewHeight, Math.max(minInterval, maxInterval - (1000 * level)));
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activitygame);
        context = this;
        coinManager = new AppPrefs(context);
        historyDbHelper = new HistoryDbHelper(this);
        coinsLeft = maxCoins;

        countdownText = (TextView) findViewById(R.id.txt_down);
        coinText = (TextView) findViewById(R.id.txt_coin);
        coinsLeftText = (TextView) findViewById(R.id.txt_ballone);
        coinsLeftText.setText("" + coinsLeft);
        coinText.setText(coinManager.getWinPrice()+"");
        gameLayout = (ViewGroup) findViewById(R.id.activity_main);
        // viewWidth and viewHeight stay 0 until the first layout pass, and this listener records
        // them then.
        ViewTreeObserver vto = gameLayout.getViewTreeObserver();
        if (vto.isAlive()) {
            vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                public void onGlobalLayout() {
                    // Below JELLY_BEAN the listener stays registered and refreshes the size on
                    // every layout.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        gameLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                    viewHeight = gameLayout.getHeight();
                    viewWidth = gameLayout.getWidth();
                }
            });
        }
        // Setting a listener makes the layout clickable, so taps on empty space are consumed and
        // do nothing.
        gameLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            }
        });

        // One-second ticks show the countdown; when it finishes the label is hidden and a level
        // starts if none is running.
        countDownTimer = new CountDownTimer(5000, 1000) {
            public void onTick(long l) {
                countdownText.setText(String.valueOf(countdown));
                countdown--;
            }

            @SuppressLint({"WrongConstant"})
            public void onFinish() {
                countdownText.setText("GO");
                countdownText.setVisibility(View.GONE);
                if (isReady) {
                    startLevel();
                }
            }
        }.start();

        ((ImageView) findViewById(R.id.back)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                onBackPressed();
            }
        });

    }

    // Spawns coins at random horizontal positions while the level is running
    public class LevelTask extends AsyncTask {

        public Object doInBackground(Object[] params) {
            Integer[] levelWrapper = (Integer[]) params;
            // Exactly one Integer param is expected, the level passed by startLevel.
            if (levelWrapper.length != 1) {
                throw new AssertionError("Expected 1 param for current level");
            }
            // At level 2: max(500, 1500 - 500) = 1000, halved to 500, so each sleep below lasts
            // 500 to 999 ms.
            int delay = Math.max(minDelay, baseDelay - ((levelWrapper[0] - 1) * 500)) / 2;
            int spawned = 0;
            while (true) {
                // isRunning is cleared by showWinDialog and onStop; spawning also stops after
                // maxCoins coins.
                if (!isRunning || spawned >= maxCoins) {
                    return null;
                }
                Random random = new Random();
                Integer[] location = new Integer[1];
                // x falls in [0, viewWidth - 201]; nextInt needs a positive bound, so viewWidth
                // must exceed 200.
                location[0] = random.nextInt(viewWidth - 200);
                publishProgress(location);
                spawned++;
                // cancel(true) interrupts this sleep; the exception is printed, and the next loop
                // check returns because isRunning was already cleared.
                try {
                    Thread.sleep((long) (random.nextInt(delay) + delay));
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }

        /**
         * Runs on the UI thread, where addCoin can add views.
         */
        public void onProgressUpdate(Object[] locations) {
            Integer[] locWrapper = (Integer[]) locations;
            super.onProgressUpdate(locWrapper);
            addCoin(locWrapper[0]);
        }
    }

    public void decrementCoinsLeft() {
        coinsLeft--;
        coinsLeftText.setText("" + coinsLeft);
    }

    @Override
    public void onBackPressed() {
        // Back goes to a fresh details screen in place of the default back behaviour, and this
        // screen finishes.
        AppExitHelper.handleExit();
        Intent i1 = new Intent(ActivityGame.this, ActivityDetailsGame.class);
        startActivity(i1);
        finish();
    }

    public void showWinDialog() {
        // Clears leftover coins and stops spawning before the result dialog; cancel(true) also
        // interrupts the task's sleep.
        for (ScratchCardView scratchCardView : activeCoins) {
            gameLayout.removeView(scratchCardView);
            scratchCardView.setPopped(true);
        }
        activeCoins.clear();
        isRunning = false;
        isReady = true;
        if (gameTask != null) {
            gameTask.cancel(true);
            gameTask = null;
        }
        final Dialog dialog = new Dialog(ActivityGame.this);
        // It must be requested before setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Not cancelable, so the round ends only through txt_exit, which GameEndClickListener
        // handles.
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.withdrawdialog);
        TextView txt_title = (TextView) dialog.findViewById(R.id.txt_title);
        TextView txt_exit = (TextView) dialog.findViewById(R.id.txt_exit);
        final String title = "congratulations!!  You win " + totalWin + " coin!!";
        txt_title.setText(title);

        txt_exit.setOnClickListener(new GameEndClickListener(ActivityGame.this, dialog));
        dialog.show();
    }

    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Cancelling keeps onFinish from starting a level after the activity is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Same teardown as showWinDialog, followed by finish, so leaving this screen ends the
        // round rather than pausing it.
        for (ScratchCardView scratchCardView : activeCoins) {
            gameLayout.removeView(scratchCardView);
            scratchCardView.setPopped(true);
        }
        activeCoins.clear();
        isRunning = false;
        isReady = true;
        if (gameTask != null) {
            gameTask.cancel(true);
            gameTask = null;
        }
        finish();
    }
}
