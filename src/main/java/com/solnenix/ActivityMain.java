/*
 * Main screen of a coin-reward app. onCreate checks connectivity, then initViews creates the
 * preference stores and history database, resets per-day counters when the stored date is not
 * today, and wires buttons that open other screens or grant coins. A coin credit updates the
 * AppPrefs win-price total and, when nonzero, adds a history row; showRewardDialog and
 * showMessageDialog show the amount and refresh totalCoinText. Sharing works as a handshake:
 * shareApp sets sharePending and starts a 3-second timer that sets timerFinished, and onResume
 * pays the share reward only when both flags are true, then clears them. Most navigation clicks
 * also show the FBInterAds interstitial when it is loaded, or request a load when it is not.
 */
package com.solnenix;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.scratch.HistoryDbHelper;
import app.scratch.RandomUtil;
import app.scratch.AppPrefs;
import app.scratch.SettingsPrefs;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ActivityMain extends AppCompatActivity {
    /**
     * Bound in initViews, so these stay null until onCreate has called it.
     */
    public Button goldScratchButton, scratchToWinButton, dailyBonusButton, shareToEarnButton;
    public Button transactionButton, withdrawalButton, diamondButton;
    public TextView totalCoinText;
    /**
     * Holds the coin total (getWinPrice), the three coupon stocks, the share counters and the
     * stored date; its prefs and editor fields are also used directly for raw keys.
     */
    public AppPrefs coinWallet;
    /**
     * Holds the daily-bonus flag, the rate-us flags and the total scratch count that refills the
     * coupon stocks each day.
     */
    public SettingsPrefs bonusPreferences;
    public HistoryDbHelper historyDb;
    /**
     * Set to this in initViews; showRewardDialog and the history and withdrawal intents read it,
     * so they need initViews to have run.
     */
    public Context context;
    /**
     * Last random share reward; showMessageDialog appends it to its message, so it must be set
     * before that dialog is built.
     */
    public int lastReward = 0;
    /**
     * Share handshake flags, set by shareApp and cleared together by onResume once a reward
     * attempt is made.
     */
    public boolean timerFinished = false, sharePending = false;

    @Override
    @SuppressLint({"WrongConstant"})
    public void onResume() {
        super.onResume();
        // Pays only after a share was started and its 3-second timer has ended. If the user
        // returns sooner, both flags stay as they are, and a later resume after the timer pays
        // instead.
        if (this.sharePending && this.timerFinished) {
            this.sharePending = false;
            this.timerFinished = false;
            // share_ccount acts as the daily cap and sharepluse_count as today's count, both
            // defaulting to 10 when absent. The reward is paid only while they differ, e.g. cap 10
            // and count 3 pays and raises the count to 4; equal values show the limit toast.
            if (this.coinWallet.prefs.getInt("share_ccount", 10) != this.coinWallet.prefs.getInt("sharepluse_count", 10)) {
                this.coinWallet.setSharePlusCount(this.coinWallet.prefs.getInt("sharepluse_count", 10) + 1);
                // Random reward between 0 and RandomUtil.maxReward, stored in the field so the
                // dialog can show it.
                this.lastReward = RandomUtil.randomInRange(0, RandomUtil.maxReward);
                // New balance is computed first, e.g. reward 7 on a balance of 120 gives 127.
                int rewardPlusCount = this.lastReward + this.coinWallet.getWinPrice();
                // A zero reward still runs the update below but writes no history row.
                if (this.lastReward != 0) {
                    this.historyDb.insertRecord("Share App Reward", "" + this.lastReward, getCurrentDateTime(), "", "no");
                }
                this.coinWallet.setWinPrice(rewardPlusCount);
                this.coinWallet.editor.putBoolean("IS_SECONDShare", false);
                // commit writes synchronously and also persists any other pending edits on the
                // shared editor.
                this.coinWallet.editor.commit();
                // The dialog appends lastReward to this prefix, so with reward 7 it reads "Share
                // App Reward is  7".
                showMessageDialog("Share App Reward is  ");
            } else {
                Toast.makeText(this, "Today Share Limit Over..!", Toast.LENGTH_SHORT).show();
            }
        }
        // Runs on every resume, so coins credited on other screens appear when this screen
        // returns.
        TextView textView = this.totalCoinText;
        StringBuilder textBuilder = new StringBuilder();
        textBuilder.append("");
        textBuilder.append(this.coinWallet.getWinPrice());
        textView.setText(textBuilder.toString());
    }

    /**
     * Day, month and year followed by a 12-hour time with an AM/PM marker, in the default locale;
     * used as the history timestamp.
     */
    public static String getCurrentDateTime() {
        return new SimpleDateFormat("dd/MM/yyyy hh:mm a").format(new Date());
    }

    /**
     * Shows a non-cancelable dialog whose text is message plus lastReward. Its OK button refreshes
     * the total, dismisses the dialog and then shows or loads the interstitial.
     */
    public void showMessageDialog(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.finishcarddialog, null);
        builder.setView(view);
        builder.setCancelable(false);
        Button okButton = view.findViewById(R.id.btnwatchvideo);
        AlertDialog dialog = builder.create();
        ((TextView) view.findViewById(R.id.txtmsg)).setText(message + this.lastReward);
        okButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Reads the stored total, since onResume has already saved the new balance before
                // this dialog appears.
                ActivityMain.this.totalCoinText.setText("" + ActivityMain.this.coinWallet.getWinPrice());
                dialog.dismiss();
                if (FBInterAds.getInstance().isAdLoaded) {
                    FBInterAds.getInstance().showAd();
                } else {
                    FBInterAds.getInstance().loadAd();
                }
            }
        });
        dialog.show();
    }

    /**
     * With requestCode 111 it opens the store listing and never credits coins. Any other
     * code credits coins on button press and logs it under title. The builder uses
     * this.context, so initViews must have run first.
     */
    public void showRewardDialog(final String message, final String title, final int coins, final int requestCode) {
        // Needs this.context from initViews; called earlier it would get a null context.
        AlertDialog.Builder builder = new AlertDialog.Builder(this.context);
        View view = getLayoutInflater().inflate(R.layout.finishcarddialog, null);
        builder.setView(view);
        builder.setCancelable(false);
        Button okButton = view.findViewById(R.id.btnwatchvideo);
        AlertDialog dialog = builder.create();
        ((TextView) view.findViewById(R.id.txtmsg)).setText(message);
        okButton.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            public void onClick(View view) {
                dialog.dismiss();
                if (FBInterAds.getInstance().isAdLoaded) {
                    FBInterAds.getInstance().showAd();
                } else {
                    FBInterAds.getInstance().loadAd();
                }
                // Store branch: opens the listing, may set rate-us flags, and returns before the
                // credit code below.
                if (requestCode == 111) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + ActivityMain.this.getPackageName()));
                    // These flags keep the store screen out of the back stack and open it as a
                    // separate document task.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                    try {
                        ActivityMain.this.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        // Fallback web address when no app handles the market: scheme.
                        ActivityMain.this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + ActivityMain.this.getPackageName())));
                    }
                    // With a positive balance both rate-us flags are set at once, before the
                    // delayed bonus.
                    if (ActivityMain.this.coinWallet.getWinPrice() > 0) {
                        ActivityMain.this.bonusPreferences.setRateUsBonus(true);
                        ActivityMain.this.bonusPreferences.setRateUs(true);
                    }
                    // After 5 seconds on the main thread a follow-up dialog with code 222 is
                    // shown, so its button does credit: 15 coins with a positive balance, else 50
                    // (e.g. balance 0 gives 50).
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            if (ActivityMain.this.coinWallet.getWinPrice() > 0) {
                                ActivityMain.this.bonusPreferences.setRateUsBonus(true);
                                ActivityMain.this.showRewardDialog("Your Bouns Earned : 15", "Your Bouns Earned 15", 15, 222);
                                return;
                            }
                            ActivityMain.this.bonusPreferences.setRateUs(true);
                            ActivityMain.this.showRewardDialog("Your Bouns Earned : 50", "Your Bouns Earned", 50, 222);
                        }
                    }, 5000);
                    return;
                }
                // Adds coins even when zero, which leaves the total unchanged; the history row
                // below is written only for nonzero amounts.
                ActivityMain.this.coinWallet.setWinPrice(ActivityMain.this.coinWallet.getWinPrice() + coins);
                if (coins != 0) {
                    ActivityMain.this.historyDb.insertRecord(title, "" + coins, ActivityMain.getCurrentDateTime(), "", "no");
                }
                ActivityMain.this.totalCoinText.setText("" + ActivityMain.this.coinWallet.getWinPrice());
            }
        });
        dialog.show();
    }

    @Override
    public void onBackPressed() {
        // Back opens the exit confirmation instead of finishing the screen directly.
        showExitDialog();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mainactivity);
        // show() on the offline dialog returns at once, so initViews still runs while it is
        // visible.
        checkInternetConnection();
        initViews();
    }

    /**
     * Counts a network that is still connecting as available; no active network gives false.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetworkInfo == null || !activeNetworkInfo.isConnectedOrConnecting()) {
            return false;
        }
        return true;
    }

    /**
     * Nothing happens while online. Offline, a non-cancelable dialog appears, and its Try Again
     * button dismisses it and runs this check again, which shows a fresh dialog if still offline.
     */
    public void checkInternetConnection() {
        if (!isNetworkAvailable()) {
            final Dialog dialog = new Dialog(this);
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.addcoindialog);
            // A transparent window background lets the layout's own shape show without the default
            // frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            Button button = dialog.findViewById(R.id.savemoney);
            button.setText("Try Again");
            ((TextView) dialog.findViewById(R.id.msg)).setText("please check your internet connection");
            dialog.show();
            button.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    dialog.dismiss();
                    ActivityMain.this.checkInternetConnection();
                }
            });
        }
    }

    public void initViews() {
        this.context = this;
        this.bonusPreferences = new SettingsPrefs(this);
        this.coinWallet = new AppPrefs(this);
        this.historyDb = new HistoryDbHelper(this);
        this.goldScratchButton = findViewById(R.id.goldscratch);
        this.scratchToWinButton = findViewById(R.id.liner_scratchToWin);
        this.dailyBonusButton = findViewById(R.id.liner_Daily_Bouns);
        this.shareToEarnButton = findViewById(R.id.liner_share_to_earn);
        this.transactionButton = findViewById(R.id.liner_tranction);
        this.withdrawalButton = findViewById(R.id.liner_withdrawal);
        this.totalCoinText = findViewById(R.id.txt_total_coin);
        this.diamondButton = findViewById(R.id.diamond);
        // A new day makes the daily bonus, the three coupon stocks and the day's shares available
        // again.
        String today = new SimpleDateFormat("dd/MM/yyyy").format(new Date());
        // Compares day-month-year strings only, so any change of calendar day, including a clock
        // moved back, triggers the reset. The new date is committed first.
        if (!today.equals(this.coinWallet.getCurrDate())) {
            this.coinWallet.editor.putString("currdate", today);
            this.coinWallet.editor.commit();
            this.bonusPreferences.setDailyBonus(true);
            // Each of the three coupon stocks is refilled to the same total scratch count.
            this.coinWallet.setCoupon(this.bonusPreferences.getTotalScratch());
            this.coinWallet.setCoupon1(this.bonusPreferences.getTotalScratch());
            this.coinWallet.setCoupon2(this.bonusPreferences.getTotalScratch());
            this.coinWallet.setSharePlusCount(0);
        }
        ((Button) findViewById(R.id.b1)).setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                // The next screen is started first and the interstitial is handled afterwards, as
                // in the other navigation handlers.
                ActivityMain.this.startActivity(new Intent(ActivityMain.this, ActivityDetailsGame.class));
                if (FBInterAds.getInstance().isAdLoaded) {
                    FBInterAds.getInstance().showAd();
                } else {
                    FBInterAds.getInstance().loadAd();

                }
            }
        });

        this.scratchToWinButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                Intent intent = new Intent(ActivityMain.this, ActivityCard.class);
                // The "value" extra tells ActivityCard which of the three card buttons opened it:
                // 1 here, 2 for diamond, 3 for gold.
                intent.putExtra("value", 1);
                ActivityMain.this.startActivity(intent);
                if (FBInterAds.getInstance().isAdLoaded) {
                    FBInterAds.getInstance().showAd();
                } else {
                    FBInterAds.getInstance().loadAd();

                }
            }
        });
        ((Button) findViewById(R.id.rate)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // Opens the web listing directly, with no market: attempt, no fallback and no
                // rate-us flag, unlike the exit dialog.
                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
                startActivity(intent);
            }
        });
        this.diamondButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                Intent intent = new Intent(ActivityMain.this, ActivityCard.class);
                intent.putExtra("value", 2);
                ActivityMain.this.startActivity(intent);
                if (FBInterAds.getInstance().isAdLoaded) {
                    FBInterAds.getInstance().showAd();
                } else {
                    FBInterAds.getInstance().loadAd();

                }
            }
        });
        this.goldScratchButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                Intent intent = new Intent(ActivityMain.this, ActivityCard.class);
                intent.putExtra("value", 3);
                ActivityMain.this.startActivity(intent);
                if (FBInterAds.getInstance().isAdLoaded) {
                    FBInterAds.getInstance().showAd();
                } else {
                    FBInterAds.getInstance().loadAd();

                }
            }
        });

        this.transactionButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                // The history screen opens without any ad call.
                ActivityMain.this.startActivity(new Intent(ActivityMain.this.context, History.class));
            }
        });
        this.dailyBonusButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                int rewardAmount;
                String rewardMessage;
                String rewardTitle;
                // daily_bouns is set true by the daily reset and defaults to false. Claiming
                // clears it before the dialog appears, so a second press the same day takes the
                // zero branch. Code 222 means the OK button credits rewardAmount.
                if (ActivityMain.this.bonusPreferences.prefs.getBoolean("daily_bouns", false)) {
                    ActivityMain.this.bonusPreferences.setDailyBonus(false);
                    rewardMessage = "Daily Bouns Earned is 10";
                    rewardAmount = 10;
                    rewardTitle = "Daily Bouns Earned";
                } else {
                    rewardMessage = "आज का बोनस मिल गया हे।  कल दोबारा प्रयास करे ।";
                    // Zero coins with an empty title, so the dialog credits nothing and logs no
                    // row.
                    rewardAmount = 0;
                    rewardTitle = "";
                }
                ActivityMain.this.showRewardDialog(rewardMessage, rewardTitle, rewardAmount, 222);
            }
        });
        this.withdrawalButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                ActivityMain.this.startActivity(new Intent(ActivityMain.this.context, ActivityWithdrawl.class));
                if (FBInterAds.getInstance().isAdLoaded) {
                    FBInterAds.getInstance().showAd();
                } else {
                    FBInterAds.getInstance().loadAd();

                }
            }
        });
        this.shareToEarnButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                // The share handshake is started and completed later in onResume.
                ActivityMain.this.shareApp();
            }
        });
    }

    /**
     * Builds a non-cancelable exit dialog. The button bound to btnCancel closes the app,
     * btnRate_US only dismisses, and btn_rate_us opens the store listing.
     */
    public void showExitDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.exitappdialog, null);
        builder.setView(view);
        builder.setCancelable(false);
        Button exitButton = view.findViewById(R.id.btnCancel);
        Button stayButton = view.findViewById(R.id.btnRate_US);
        Button rateButton = view.findViewById(R.id.btn_rate_us);
        ((TextView) view.findViewById(R.id.msg)).setText("जो आपको ये एप्लीकेशन पसंद आई है तो आप एप्लीकेशन को 5 स्टार दीजिये...!");
        final AlertDialog alertDialog = builder.create();
        exitButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                alertDialog.dismiss();
                ActivityMain.this.finish();
                // finishAffinity also closes the activities below this one in the same task.
                ActivityMain.this.finishAffinity();
            }
        });
        rateButton.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            public void onClick(View view) {
                alertDialog.dismiss();
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + ActivityMain.this.getPackageName()));
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    ActivityMain.this.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    ActivityMain.this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + ActivityMain.this.getPackageName())));
                }
                // The rate-us flag is set even when the launch fell back to the web address.
                ActivityMain.this.bonusPreferences.setRateUs(true);
            }
        });
        stayButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
    }

    public void shareApp() {
        // The timer only sets timerFinished after 3 seconds; ticks are ignored. It runs no matter
        // how the share launch below turns out.
        new CountDownTimer(3000, 1000) {
            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                ActivityMain.this.timerFinished = true;
            }
        }.start();
        // Set before the launch so that the resume after the share sheet closes can see it; it
        // stays set even if both launches fail.
        this.sharePending = true;
        try {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            // The first intent targets one package directly. If that app is absent, startActivity
            // throws and the chooser below is shown instead.
            intent.setPackage("com.whatsapp");
            // The subject line is the app name.
            intent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
            StringBuilder sb = new StringBuilder();
            // Message text followed by the store listing URL for the hard-coded package id.
            sb.append("\ud83d\udcf1\ud83d\udcf1\ud83d\udcf1 \u0938\u092d\u0940 \u0938\u094d\u092e\u093e\u0930\u094d\u091f\u092b\u094b\u0928 \u092f\u0942\u091c\u0930 \u0927\u094d\u092f\u093e\u0928 \u0926\u0947 \ud83d\udcf1\ud83d\udcf1\ud83d\udcf1\u0911\u0928\u0932\u093e\u0907\u0928 \u092a\u0948\u0938\u0947 \ud83d\udcb0\u0915\u092e\u093e\u0928\u0947 \u0915\u093e \u090f\u0915 \u092c\u0939\u0941\u0924 \u0939\u0940 \u0938\u0941\u0928\u0939\u0930\u093e \u0905\u0935\u0938\u0930 \u0939\u0948\u0902 \u0906\u092a\u0915\u0947 \u092a\u093e\u0938, \"\u0907\u0938\u0947 \u090f\u0915 \u092c\u093e\u0930 \u091c\u0930\u0942\u0930 \u092a\u095d\u0947\"| \ud83d\udc47\ud83d\udc47\ud83d\udc47\ud83d\udc47\ud83d\udc47 \ud83c\udf81\ud83c\udf81\ud83c\udf81 Scratch To Win  \u092e\u0947\u0902 \u0906\u092a\u0915\u093e \u0938\u094d\u0935\u093e\u0917\u0924 \u0939\u0948\u0902\ud83c\udf81\ud83c\udf81\ud83c\udf81Scratch To Win \u0926\u0947 \u0930\u0939\u093e \u0939\u0948\u0902 \u092a\u0948\u0938\u0947 \u0915\u092e\u093e\u0928\u0947 \u0915\u093e \u090f\u0915 \u0938\u0941\u0928\u0939\u0930\u093e \u092e\u094c\u0915\u093e | Scratch To Win \u0905\u092a\u094d\u092a \u092e\u0947\u0902 \u0906\u092a \u0930\u094b\u091c\u093e\u0928\u093e 400-500 \u0930\u0942\u092a\u090f \u0906\u0938\u093e\u0928\u0940 \u0938\u0947 \u0915\u092e\u093e \u0938\u0915\u0924\u0947 \u0939\u094b | \u092e\u0939\u0940\u0928\u0947 \u0915\u0947 15000 \u0938\u0947 20000 \u0930\u0942\u092a\u090f \u0906\u092a\u0915\u0940 \u0907\u0928\u0915\u092e \u0939\u094b \u0938\u0915\u0924\u0940 \u0939\u0948\u0902 | Scratch To Win \u0906\u092a\u0915\u094b \u092b\u094d\u0930\u0940 \u092e\u0947\u0902 Cash \u0928\u0939\u0940\u0902 \u0926\u0947 \u0930\u0939\u093e \u0939\u0948\u0902 \u0906\u092a\u0915\u094b \u0930\u094b\u091c\u093e\u0928\u093e \u0905\u092a\u094d\u092a \u092e\u0947\u0902 10 \u092e\u093f\u0928\u091f \u0915\u093e \u0935\u0930\u094d\u0915 \u0915\u0930\u0928\u093e \u0939\u0948\u0902 \u0909\u0938\u0940 \u0915\u0947 \u092a\u0948\u0938\u0947 \u0906\u092a\u0915\u094b \u0926\u0947 \u0930\u0939\u093e \u0939\u0948\u0902 \u0924\u094b \u0926\u094b\u0938\u094d\u0924\u094b\u0902 \u092a\u0948\u0938\u0947 \u0915\u092e\u093e\u0928\u0947 \u0915\u0947 \u0907\u0938 \u0905\u091a\u094d\u091b\u0947 \u092e\u094b\u0915\u0947 \u0915\u094b \u0917\u0935\u093e\u0902\u092f\u0947 \u0928\u0939\u0940\u0902 \u0914\u0930 \u0905\u092d\u0940 \u0921\u093e\u0909\u0928\u0932\u094b\u0921 \u0915\u0930\u0947 \u0914\u0930 \u0935\u0930\u094d\u0915 \u0938\u094d\u091f\u093e\u0930\u094d\u091f \u0915\u0930 \u0926\u0947|.\n");
            sb.append("https://play.google.com/store/apps/details?id=");
            sb.append("com.solnenix");
            intent.putExtra(Intent.EXTRA_TEXT, sb.toString());
            // The inner try returns on success; if the target app is missing, execution falls
            // through to the generic chooser.
            try {
                startActivity(intent);
                return;
            } catch (ActivityNotFoundException e) {
            }
            // Same subject and text as the first intent but with no target package, so every app
            // that accepts plain text can be chosen.
            Intent intent2 = new Intent(Intent.ACTION_SEND);
            intent2.setType("text/plain");
            intent2.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
            StringBuilder sb2 = new StringBuilder();
            sb2.append("\ud83d\udcf1\ud83d\udcf1\ud83d\udcf1 \u0938\u092d\u0940 \u0938\u094d\u092e\u093e\u0930\u094d\u091f\u092b\u094b\u0928 \u092f\u0942\u091c\u0930 \u0927\u094d\u092f\u093e\u0928 \u0926\u0947 \ud83d\udcf1\ud83d\udcf1\ud83d\udcf1\u0911\u0928\u0932\u093e\u0907\u0928 \u092a\u0948\u0938\u0947 \ud83d\udcb0\u0915\u092e\u093e\u0928\u0947 \u0915\u093e \u090f\u0915 \u092c\u0939\u0941\u0924 \u0939\u0940 \u0938\u0941\u0928\u0939\u0930\u093e \u0905\u0935\u0938\u0930 \u0939\u0948\u0902 \u0906\u092a\u0915\u0947 \u092a\u093e\u0938, \"\u0907\u0938\u0947 \u090f\u0915 \u092c\u093e\u0930 \u091c\u0930\u0942\u0930 \u092a\u095d\u0947\"| \ud83d\udc47\ud83d\udc47\ud83d\udc47\ud83d\udc47\ud83d\udc47 \ud83c\udf81\ud83c\udf81\ud83c\udf81 Scratch To Win  \u092e\u0947\u0902 \u0906\u092a\u0915\u093e \u0938\u094d\u0935\u093e\u0917\u0924 \u0939\u0948\u0902\ud83c\udf81\ud83c\udf81\ud83c\udf81Scratch To Win \u0926\u0947 \u0930\u0939\u093e \u0939\u0948\u0902 \u092a\u0948\u0938\u0947 \u0915\u092e\u093e\u0928\u0947 \u0915\u093e \u090f\u0915 \u0938\u0941\u0928\u0939\u0930\u093e \u092e\u094c\u0915\u093e | Scratch To Win \u0905\u092a\u094d\u092a \u092e\u0947\u0902 \u0906\u092a \u0930\u094b\u091c\u093e\u0928\u093e 400-500 \u0930\u0942\u092a\u090f \u0906\u0938\u093e\u0928\u0940 \u0938\u0947 \u0915\u092e\u093e \u0938\u0915\u0924\u0947 \u0939\u094b | \u092e\u0939\u0940\u0928\u0947 \u0915\u0947 15000 \u0938\u0947 20000 \u0930\u0942\u092a\u090f \u0906\u092a\u0915\u0940 \u0907\u0928\u0915\u092e \u0939\u094b \u0938\u0915\u0924\u0940 \u0939\u0948\u0902 | Scratch To Win \u0906\u092a\u0915\u094b \u092b\u094d\u0930\u0940 \u092e\u0947\u0902 Cash \u0928\u0939\u0940\u0902 \u0926\u0947 \u0930\u0939\u093e \u0939\u0948\u0902 \u0906\u092a\u0915\u094b \u0930\u094b\u091c\u093e\u0928\u093e \u0905\u092a\u094d\u092a \u092e\u0947\u0902 10 \u092e\u093f\u0928\u091f \u0915\u093e \u0935\u0930\u094d\u0915 \u0915\u0930\u0928\u093e \u0939\u0948\u0902 \u0909\u0938\u0940 \u0915\u0947 \u092a\u0948\u0938\u0947 \u0906\u092a\u0915\u094b \u0926\u0947 \u0930\u0939\u093e \u0939\u0948\u0902 \u0924\u094b \u0926\u094b\u0938\u094d\u0924\u094b\u0902 \u092a\u0948\u0938\u0947 \u0915\u092e\u093e\u0928\u0947 \u0915\u0947 \u0907\u0938 \u0905\u091a\u094d\u091b\u0947 \u092e\u094b\u0915\u0947 \u0915\u094b \u0917\u0935\u093e\u0902\u092f\u0947 \u0928\u0939\u0940\u0902 \u0914\u0930 \u0905\u092d\u0940 \u0921\u093e\u0909\u0928\u0932\u094b\u0921 \u0915\u0930\u0947 \u0914\u0930 \u0935\u0930\u094d\u0915 \u0938\u094d\u091f\u093e\u0930\u094d\u091f \u0915\u0930 \u0926\u0947|.\n");
            sb2.append("https://play.google.com/store/apps/details?id=");
            sb2.append("com.solnenix");
            intent2.putExtra(Intent.EXTRA_TEXT, sb2.toString());
            startActivity(Intent.createChooser(intent2, "choose one"));
        } catch (Exception ignored) {
        }
    }
}
