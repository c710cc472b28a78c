package com.solnenix;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.scratch.HistoryDbHelper;
import app.scratch.NativeAdLoader;
import app.scratch.RandomUtil;
import app.scratch.AppPrefs;
import app.scratch.SettingsPrefs;

import com.github.jinatonic.confetti.CommonConfetti;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.facebook.ads.NativeAd;

import in.myinnos.androidscratchcard.ScratchCard;

/**
 * Screen for a single scratch card. The intent extra "value" picks the tier: 1 is gold, 2 is
 * diamond and 3 is silver. Coupon stocks and the coin balance live in AppPrefs, and the "time"
 * flag lives in the "ScratchtoeinPref" preferences.
 */
public class ActivityCard extends AppCompatActivity {


    public int winAmount, totalCoins, prefsMode;
    public RelativeLayout mainLayout, winLayout, collectLayout;
    public TextView winText, totalCoinText, messageText;
    public ImageView backImage;
    public Context context;
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    public AppPrefs cardStore;
    public SettingsPrefs rewardStore;
    public HistoryDbHelper historyDb;

    public ScratchCard scratchCard;

    public int remainingCount, winType;
    public LinearLayout rootLayout;

    public ActivityCard() {
        this.remainingCount = 0;
        this.winType = 0;
        this.winAmount = 0;
        this.totalCoins = 0;
        this.prefsMode = 0;
    }

    /**
     * Sets up a promotional gold scratch card view based on the user's remaining gold coupons.
     * If no coupons are available, displays appropriate message. Otherwise, calculates the prize
     * amount based on the user's total coins. Then sets up the scratch card interaction and displays
     * relevant information such as total coins and the number of remaining coupons.
     */


    public void setupGoldCard() {
        // With no gold coupons left, no amount is drawn and winAmount keeps its earlier value,
        // which is 0 on a fresh activity. The listener below is still attached.
        if (cardStore.getCoupon() == 0) {
            messageText.setText("आपके खाते में स्क्रैच समाप्त हो गई हे.");
            winText.setText("");
        } else {
            // The prize range narrows as the balance grows. For gold, a balance of 4000 draws from
            // randomInRange(0, 1) and 3200 draws from (0, 2). The tests are strict, so a balance
            // of exactly 3500 falls in the (0, 2) band and exactly 1000 falls in the (0, 7) band.
            if (cardStore.getWinPrice() > 3500) {
                winAmount = RandomUtil.randomInRange(0, 1);
                winText.setText(winAmount + "");
            } else if (cardStore.getWinPrice() > 3000) {
                winAmount = RandomUtil.randomInRange(0, 2);
                winText.setText(winAmount + "");
            } else if (cardStore.getWinPrice() > 2000) {
                winAmount = RandomUtil.randomInRange(0, 5);
                winText.setText(winAmount + "");
            } else if (cardStore.getWinPrice() > 1000) {
                winAmount = RandomUtil.randomInRange(0, 7);
                winText.setText(winAmount + "");
            } else {
                winAmount = RandomUtil.randomInRange(0, 7);
                winText.setText(winAmount + "");
            }
        }
        scratchCard.setOnScratchListener(new ScratchCard.OnScratchListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onScratch(ScratchCard scratchCard, float visibility) {

                // The card reacts only once more than 70% of its surface is uncovered. Hiding the
                // card reveals the prize underneath.
                if (visibility > 0.7) {

                    scratchCard.setVisibility(View.GONE);
                    // The coupon stock is read again at reveal time rather than taken from setup.
                    // A stock that reaches 0 in between leads to the no-card dialog instead of the
                    // win layout.
                    if (cardStore.getCoupon() != 0) {
                        CommonConfetti.explosion(mainLayout, mainLayout.getWidth() / 2, mainLayout.getHeight() / 2,
                                new int[]{Color.RED, Color.GRAY, Color.BLUE}).oneShot();

                        winLayout.setVisibility(View.VISIBLE);
                        ((TextView) findViewById(R.id.txt_win1)).setText(winAmount + "");
                        // Records which tier was revealed: 1 for gold, 2 for diamond, 3 for
                        // silver.
                        winType = 1;
                    } else {

                        showNoCardDialog();

                        // Only the gold path offers the rate dialog. It appears until either of
                        // its buttons sets the "time" flag.
                        if (!isTimeSet()) {
                            showRateDialog();
                        }
                    }
                }


            }
        });
        // The balance is shown with a leading space.
        totalCoinText.setText(" " + cardStore.getWinPrice());
        ((TextView) findViewById(R.id.cardscratch)).setText("GOLD SCRATCH CARD");
        ((TextView) findViewById(R.id.txtCopanTotal)).setText("आज के लिए आपके पास " + cardStore.getCoupon() + " कूपन हे !");
        // All three tiers use the same cover drawable.
        scratchCard.setScratchDrawable(getResources().getDrawable(R.drawable.card1blue));
    }


    /**
     * Displays a particle effect animation on the specified view.
     *
     * @param view The view on which the particle effect will be animated.
     */
    public void showParticleEffect(ViewGroup view) {


        // Each call adds another full-screen container over the activity content. This code
        // never removes one.
        ViewGroup root = (ViewGroup) findViewById(android.R.id.content);


        final e.a.a.e.a_2 container = new e.a.a.e.a_2(this);

        root.addView(container, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        ));

        container.setParticleRadius(5f);

        e.a.a.a.a_2 effector = new e.a.a.a.a_2(null);

        // These values are set on the factory before it is passed to the container.
        effector.s = 1000;
        effector.o = 0;
        effector.p = 0;

        container.setEffector(effector);

        container.setBloomListener(new e.a.a.b.a_2() {
        });
        container.a(view);

    }

    /**
     * Handles the back navigation when the back button is pressed.
     * Finishes the current activity, then shows the interstitial ad if it is loaded,
     * otherwise starts loading one.
     */


    @Override
    public void onBackPressed() {

        // AppExitHelper is called before finish(). The interstitial ad is shown, or a load is
        // started, after the activity has begun finishing.
        AppExitHelper.handleExit();
        finish();
        if (FBInterAds.getInstance().isAdLoaded) {
            FBInterAds.getInstance().showAd();
        } else {
            FBInterAds.getInstance().loadAd();
        }
    }

    /**
     * Sets up the views and initializes necessary data for the ActivityCard.
     * This method is called when the activity is created.
     */


    public void setupViews() {
        // prefsMode is 0, which is Context.MODE_PRIVATE.
        prefs = this.getSharedPreferences(
                "ScratchtoeinPref", this.prefsMode);
        // The editor is created here, so setTimeFlag must not run before setupViews.
        this.prefsEditor = this.prefs.edit();

        rootLayout = findViewById(R.id.l2);

        // The l2 section is only ever made visible here, and only when a connection exists.
        // Otherwise it keeps the visibility set in the layout.
        if (isNetworkConnected()) {
            rootLayout.setVisibility(View.VISIBLE);

        }
        LinearLayout native_ad_container = findViewById(R.id.native_ad_container);
        ImageView imgfree = findViewById(R.id.imgfree);

        // Any exception while building or loading the native ad is logged, and screen setup
        // continues.
        try {

            NativeAd nativeAd = new NativeAd(this, "YOUR_NATIVE_PLACEMENT_ID");


            // NativeAdLoader serves as the ad's listener and receives the image and container
            // views it fills.
            NativeAdLoader nativeAdLoader = new NativeAdLoader(this, nativeAd, imgfree, native_ad_container);

            NativeAd.NativeLoadAdConfig loadAdConfig = nativeAd.buildLoadAdConfig()
                    .withAdListener(nativeAdLoader)
                    .build();
            nativeAd.loadAd(loadAdConfig);

        } catch (Exception e) {
            e.printStackTrace();
        }


        // The context and both stores must be created before the setup methods run, because those
        // methods read cardStore straight away.
        this.context = this;
        this.cardStore = new AppPrefs(context);
        this.rewardStore = new SettingsPrefs(this);
        this.mainLayout = (RelativeLayout) findViewById(R.id.rel_main);
        this.winLayout = (RelativeLayout) findViewById(R.id.rel_win);
        this.totalCoinText = (TextView) findViewById(R.id.txt_total_coin);
        this.winText = (TextView) findViewById(R.id.textViewWin);
        this.scratchCard = (ScratchCard) findViewById(R.id.scratchCard);
        this.messageText = (TextView) findViewById(R.id.txtmsg);
        this.backImage = (ImageView) findViewById(R.id.img_back);
        this.backImage.setOnClickListener(new View.OnClickListener() {


            /**
             * Handles the click event on the back button.
             * Triggers the onBackPressed() method when the back button is clicked.
             *
             * @param view The view that was clicked (typically the back button).
             */


            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        this.historyDb = new HistoryDbHelper(this);
        // A missing extra reads as 0, which matches no tier. In that case no scratch listener is
        // set and the card texts keep their layout defaults.
        if (getIntent().getIntExtra("value", 0) == 1) {
            setupGoldCard();
        }
        if (getIntent().getIntExtra("value", 0) == 2) {
            setupDiamondCard();
        }
        if (getIntent().getIntExtra("value", 0) == 3) {
            setupSilverCard();
        }

        // Tapping this layout runs the particle effect, credits the revealed tier's prize, pulses
        // the chips and hides the win layout, so a prize is collected once.
        collectLayout = (RelativeLayout) findViewById(R.id.rel_collect);
        collectLayout.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View view) {
                showParticleEffect(collectLayout);
                if (winType == 1) {
                    useGoldCard();
                } else if (winType == 2) {
                    useDiamondCard();
                } else if (winType == 3) {
                    useSilverCard();
                }
                playChipsAnimation();
                winLayout.setVisibility(View.GONE);
            }
        });


    }

    /**
     * Sets up a promotional diamond scratch card view based on the user's remaining diamond coupons.
     * If no coupons are available, displays appropriate message. Otherwise, calculates the prize
     * amount based on the user's total coins. Then sets up the scratch card interaction and displays
     * relevant information such as total coins and the number of remaining coupons.
     */

    public void setupDiamondCard() {
        // Same flow as the gold card, but driven by getCoupon1(). The 3000 to 3500 band draws from
        // (0, 3) here instead of (0, 2).
        if (cardStore.getCoupon1() == 0) {
            messageText.setText("आपके खाते में स्क्रैच समाप्त हो गई हे.");
            winText.setText("");
        } else {
            if (cardStore.getWinPrice() > 3500) {
                winAmount = RandomUtil.randomInRange(0, 1);
                winText.setText(winAmount + "");
            } else if (cardStore.getWinPrice() > 3000) {
                winAmount = RandomUtil.randomInRange(0, 3);
                winText.setText(winAmount + "");
            } else if (cardStore.getWinPrice() > 2000) {
                winAmount = RandomUtil.randomInRange(0, 5);
                winText.setText(winAmount + "");
            } else if (cardStore.getWinPrice() > 1000) {
                winAmount = RandomUtil.randomInRange(0, 7);
                winText.setText(winAmount + "");
            } else {
                winAmount = RandomUtil.randomInRange(0, 7);
                winText.setText(winAmount + "");
            }
        }
        scratchCard.setOnScratchListener(new ScratchCard.OnScratchListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onScratch(ScratchCard scratchCard, float visibility) {

                if (visibility > 0.7) {

                    scratchCard.setVisibility(View.GONE);
                    if (cardStore.getCoupon1() != 0) {


                        CommonConfetti.explosion(mainLayout, mainLayout.getWidth() / 2, mainLayout.getHeight() / 2,
                                new int[]{Color.RED, Color.GRAY, Color.BLUE}).oneShot();

                        winLayout.setVisibility(View.VISIBLE);
                        ((TextView) findViewById(R.id.txt_win1)).setText(winAmount + "");

                        winType = 2;

                    } else {
                        showNoCardDialog();

                    }
                }
            }
        });
        totalCoinText.setText(" " + cardStore.getWinPrice());
        ((TextView) findViewById(R.id.cardscratch)).setText("DIAMOND SCRATCH CARD");
        ((TextView) findViewById(R.id.txtCopanTotal)).setText("आज के लिए आपके पास " + cardStore.getCoupon1() + " कूपन हे !");
        scratchCard.setScratchDrawable(getResources().getDrawable(R.drawable.card1blue));
    }

    /**
     * Returns whether the "time" flag is set in the preferences.
     *
     * @return True if the flag is set, false otherwise.
     */

    public boolean isTimeSet() {
        // Returns false until setTimeFlag has written the key.
        return this.prefs.getBoolean("time", false);
    }

    /**
     * Sets up a promotional silver scratch card view based on the user's remaining silver coupons.
     * If no coupons are available, displays appropriate message. Otherwise, calculates the prize
     * amount based on the user's total coins. Then sets up the scratch card interaction and displays
     * relevant information such as total coins and the number of remaining coupons.
     */

    public void setupSilverCard() {
        // Same flow as the gold card, but driven by getCoupon2(). The bands match the diamond
        // card's bands.
        if (cardStore.getCoupon2() == 0) {
            messageText.setText("आपके खाते में स्क्रैच समाप्त हो गई हे.");
            winText.setText("");
        } else {
            if (cardStore.getWinPrice() > 3500) {
                winAmount = RandomUtil.randomInRange(0, 1);
                winText.setText(winAmount + "");
            } else if (cardStore.getWinPrice() > 3000) {
                winAmount = RandomUtil.randomInRange(0, 3);
                winText.setText(winAmount + "");
            } else if (cardStore.getWinPrice() > 2000) {
                winAmount = RandomUtil.randomInRange(0, 5);
                winText.setText(winAmount + "");
            } else if (cardStore.getWinPrice() > 1000) {
                winAmount = RandomUtil.randomInRange(0, 7);
                winText.setText(winAmount + "");
            } else {
                winAmount = RandomUtil.randomInRange(0, 7);
                winText.setText(winAmount + "");
            }
        }
        scratchCard.setOnScratchListener(new ScratchCard.OnScratchListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onScratch(ScratchCard scratchCard, float visibility) {

                if (visibility > 0.7) {

                    scratchCard.setVisibility(View.GONE);
                    if (cardStore.getCoupon2() != 0) {


                        CommonConfetti.explosion(mainLayout, mainLayout.getWidth() / 2, mainLayout.getHeight() / 2,
                                new int[]{Color.RED, Color.GRAY, Color.BLUE}).oneShot();

                        winLayout.setVisibility(View.VISIBLE);
                        ((TextView) findViewById(R.id.txt_win1)).setText(winAmount + "");

                        winType = 3;

                    } else {
                        showNoCardDialog();

                    }
                }
            }
        });
        totalCoinText.setText(" " + cardStore.getWinPrice());
        ((TextView) findViewById(R.id.cardscratch)).setText("SILVER SCRATCH CARD");
        ((TextView) findViewById(R.id.txtCopanTotal)).setText("आज के लिए आपके पास " + cardStore.getCoupon2() + " कूपन हे !");
        scratchCard.setScratchDrawable(getResources().getDrawable(R.drawable.card1blue));
    }

    /**
     * Displays a dialog with a result message and a button.
     * The button shows the interstitial ad (or loads one), then either opens the Play Store
     * (response 111) or adds the given coins to the total.
     *
     * @param message  The result message to be displayed.
     * @param type     The type stored with the history record.
     * @param coins    The amount of coins associated with the result.
     * @param response The response code to determine the action (111 opens the Play Store).
     */


    public void showResultDialog(String message, final String type,
                                 final int coins, final int response) {

        AlertDialog.Builder alertDialog =
                new AlertDialog.Builder(ActivityCard.this);

        LayoutInflater inflater = getLayoutInflater();
        View view = inflater.inflate(R.layout.finishcarddialog, null);
        alertDialog.setView(view);
        alertDialog.setCancelable(false);
        Button watchAdButton = (Button) view.findViewById(R.id.btnwatchvideo);
        // The dialog is built before the listener is attached so that the click handler can
        // dismiss it. Because the dialog cannot be cancelled, its button is the only way out.
        final AlertDialog dialog = alertDialog.create();
        TextView messageText = (TextView) view.findViewById(R.id.txtmsg);
        messageText.setText(message);
        watchAdButton.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if (FBInterAds.getInstance().isAdLoaded) {
                    FBInterAds.getInstance().showAd();
                } else {
                    FBInterAds.getInstance().loadAd();
                }
                // Response 111 opens the store page and ends without crediting coins. Every other
                // code, including the 222 used throughout this class, adds the given coins to the
                // balance.
                if (response == 111) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + ActivityCard.this.getPackageName()));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                    try {
                        ActivityCard.this.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        ActivityCard.this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + ActivityCard.this.getPackageName())));
                    }
                    // This branch runs for any positive balance.
                    if (ActivityCard.this.cardStore.getWinPrice() > 0) {
                        ActivityCard.this.rewardStore.setRateUsBonus(true);
                        ActivityCard.this.rewardStore.setRateUs(true);
                    }
                    // The Handler is created on the UI thread inside a click, so the bonus dialog
                    // is posted to the main looper 2.5 s later. A positive balance earns 15 and a
                    // zero balance earns 50. Both bonuses use code 222, so that dialog credits the
                    // coins.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            if (ActivityCard.this.cardStore.getWinPrice() > 0) {
                                ActivityCard.this.rewardStore.setRateUsBonus(true);
                                ActivityCard.this.showResultDialog("Your Bouns Earned : 15", "Your Bouns Earned 15", 15, 222);
                                return;
                            }
                            ActivityCard.this.rewardStore.setRateUs(true);
                            ActivityCard.this.showResultDialog("Your Bouns Earned : 50", "Your Bouns Earned", 50, 222);
                        }
                    }, 2500);
                    return;
                }
                // The coins are added even when they are 0. A history row is written only for a
                // non-zero amount, with the tag "no".
                ActivityCard.this.cardStore.setWinPrice(ActivityCard.this.cardStore.getWinPrice() + coins);
                if (coins != 0) {
                    ActivityCard.this.historyDb.insertRecord(type, coins + "", ActivityMain.getCurrentDateTime(), "", "no");
                }
                ActivityCard.this.totalCoinText.setText(ActivityCard.this.cardStore.getWinPrice() + "");

            }
        });
        dialog.show();

    }

    /**
     * Sets the "time" flag in the shared preferences.
     *
     * @param flag The value to set for the time flag.
     */
    public void setTimeFlag(boolean flag) {
        this.prefsEditor.putBoolean("time", flag);
        // commit() writes synchronously before it returns. Its boolean result is not checked.
        this.prefsEditor.commit();
    }

    /**
     * Called when the activity is starting.
     * Set up the user interface and initialize the views.
     *
     * @param savedInstanceState The previous instance state (if any).
     */


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activitycard);
        // The connection check does not block. setupViews always runs, whether or not the offline
        // dialog is showing.
        checkInternetConnection();

        setupViews();

    }

    /**
     * Checks if there is an available internet connection.
     *
     * @return True if there is an active and connected network, false otherwise.
     */

    public boolean isInternetAvailable() {
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();


        // A network that is still connecting counts as available.
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    /**
     * Checks the internet connection status and displays a dialog if there is no active connection.
     * The dialog lets the user try again, which re-checks the connection.
     */


    public void checkInternetConnection() {
        if (isInternetAvailable()) {
            return;
        }

        final Dialog dialog = new Dialog(ActivityCard.this);
        // The dialog cannot be cancelled, so "Try Again" is the only way to close it. If the
        // device is still offline, the same check opens a fresh dialog.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.addcoindialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Button okButton = (Button) dialog.findViewById(R.id.savemoney);
        okButton.setText("Try Again");
        TextView messageTextView = (TextView) dialog.findViewById(R.id.msg);
        messageTextView.setText("please check your internet connection");

        dialog.show();


        /**
         * Handles the click event of the "Try Again" button in the dialog.
         * When the button is clicked, the dialog is dismissed, and the checkInternetConnection method is called
         * to re-check the internet connection status.
         */


        okButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
                checkInternetConnection();
            }
        });
    }

    /**
     * Checks if the device is connected to a network.
     *
     * @return True if the device is connected to a network, false otherwise.
     */


    public boolean isNetworkConnected() {
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();


        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    public void playChipsAnimation() {

        // Pulses the chips image for 700 ms, repeated twice.
        YoYo.with(Techniques.Pulse)
                .duration(700)
                .repeat(2)
                .playOn(findViewById(R.id.img_chips));
    }

    /**
     * Handles the usage of a silver scratch card and updates various UI elements accordingly.
     * This method checks the silver card coupon stock, the user's total scratch count, and updates
     * relevant coupon counts and text views before setting a new scratch card visual.
     */


    public void useSilverCard() {
        // A card can be used only when its stock is non-zero and no greater than
        // getTotalScratch(). In every other case the stock is forced to 0 and the "no scratches
        // left" message is shown.
        if (this.cardStore.getCoupon2() <= this.rewardStore.getTotalScratch() && this.cardStore.getCoupon2() != 0) {
            // Both branches give the same balance. For example, a balance of 120 and a winAmount
            // of 5 store 125, and a balance of 0 stores 5.
            if (this.cardStore.getWinPrice() != 0) {
                this.totalCoins = this.winAmount + this.cardStore.getWinPrice();
                this.cardStore.setWinPrice(this.totalCoins);
                this.totalCoinText.setText("" + this.totalCoins);
            } else {
                this.cardStore.setWinPrice(this.winAmount);
                this.totalCoinText.setText("" + this.winAmount);
            }

            // The stock drops by exactly one per use, for example from 3 to 2. The label below
            // then shows the new count.
            this.remainingCount = this.cardStore.getCoupon2() - 1;
            this.cardStore.setCoupon2(this.remainingCount);

            ((TextView) findViewById(R.id.cardscratch)).setText("SILVER SCRATCH CARD");
            ((TextView) findViewById(R.id.txtCopanTotal)).setText("आज के लिए आपके पास " + this.cardStore.getCoupon2() + " कूपन हे !");
            this.scratchCard.setScratchDrawable(getResources().getDrawable(R.drawable.card1blue));
            return;

        }
        this.cardStore.setCoupon2(0);
        this.messageText.setText("आपके खाते में स्क्रैच समाप्त हो गई हे.");
        this.winText.setText("");
    }

    /**
     * Handles the usage of a diamond scratch card and updates various UI elements accordingly.
     * This method checks the diamond card coupon stock, the user's total scratch count, and updates
     * relevant coupon counts and text views before setting a new scratch card visual.
     */


    public void useDiamondCard() {
        // Diamond counterpart of useSilverCard, using the same eligibility test on getCoupon1().
        if (this.cardStore.getCoupon1() <= this.rewardStore.getTotalScratch() && this.cardStore.getCoupon1() != 0) {
            if (this.cardStore.getWinPrice() != 0) {
                this.totalCoins = this.winAmount + this.cardStore.getWinPrice();
                this.cardStore.setWinPrice(this.totalCoins);
                this.totalCoinText.setText("" + this.totalCoins);
            } else {
                this.cardStore.setWinPrice(this.winAmount);
                this.totalCoinText.setText("" + this.winAmount);
            }

            this.remainingCount = this.cardStore.getCoupon1() - 1;
            this.cardStore.setCoupon1(this.remainingCount);

            ((TextView) findViewById(R.id.cardscratch)).setText("DIAMOND SCRATCH CARD");
            ((TextView) findViewById(R.id.txtCopanTotal)).setText("आज के लिए आपके पास " + this.cardStore.getCoupon1() + " कूपन हे !");
            this.scratchCard.setScratchDrawable(getResources().getDrawable(R.drawable.card1blue));
            return;

        }
        this.cardStore.setCoupon1(0);
        this.messageText.setText("आपके खाते में स्क्रैच समाप्त हो गई हे.");
        this.winText.setText("");
    }

    /**
     * Handles the usage of a gold scratch card and updates various UI elements accordingly.
     * This method checks the gold card coupon stock, the user's total scratch count, and updates
     * relevant coupon counts and text views before setting a new scratch card visual.
     */


    public void useGoldCard() {
        // Gold counterpart of useSilverCard, driven by getCoupon() and setCoupon().
        if (this.cardStore.getCoupon() <= this.rewardStore.getTotalScratch() && this.cardStore.getCoupon() != 0) {
            if (this.cardStore.getWinPrice() != 0) {
                this.totalCoins = this.winAmount + this.cardStore.getWinPrice();
                this.cardStore.setWinPrice(this.totalCoins);

                this.totalCoinText.setText("" + this.totalCoins);
            } else {
                this.cardStore.setWinPrice(this.winAmount);
                this.totalCoinText.setText("" + this.winAmount);
            }

            this.remainingCount = this.cardStore.getCoupon() - 1;
            this.cardStore.setCoupon(this.remainingCount);

            ((TextView) findViewById(R.id.cardscratch)).setText("GOLD SCRATCH CARD");
            ((TextView) findViewById(R.id.txtCopanTotal)).setText("आज के लिए आपके पास " + this.cardStore.getCoupon() + " कूपन हे !");
            this.scratchCard.setScratchDrawable(getResources().getDrawable(R.drawable.card1blue));
            return;

        }
        this.cardStore.setCoupon(0);
        this.messageText.setText("आपके खाते में स्क्रैच समाप्त हो गई हे.");
        this.winText.setText("");
    }

    /**
     * Shows a dialog telling the user that no scratch cards are left.
     * Its OK button leaves the activity.
     */


    public void showNoCardDialog() {
        final AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        View view = getLayoutInflater().inflate(R.layout.addcoindialog, null);
        alertDialog.setView(view);
        alertDialog.setCancelable(false);
        Button okButton = (Button) view.findViewById(R.id.savemoney);
        okButton.setText("OK");
        ((TextView) view.findViewById(R.id.msg)).setText("आपके खाते में स्क्रैच समाप्त हो गई हे. कल आपको नई स्क्रैच कार्ड दिए जायेंगे।");
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.cancel();
                // OK leaves through onBackPressed, so the same interstitial ad logic runs there.
                ActivityCard.this.onBackPressed();
            }
        });
        alertDialog.show();
    }

    /**
     * Opens the app's Play Store page for rating.
     * This method attempts to open the Play Store page using the market:// link.
     * If the Play Store app is not installed on the device, it falls back to opening the Play Store in a web browser.
     */


    @SuppressLint("WrongConstant")
    public void openPlayStore() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
        // NO_HISTORY keeps the store page out of the back stack, and NEW_DOCUMENT together with
        // MULTIPLE_TASK open it in its own task. If no app handles market: links, the web URL is
        // tried instead, without those flags.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
        }


    }

    /**
     * Displays a rate dialog with options to rate the app or exit.
     * This method creates a custom dialog layout with a rate button and an exit button.
     * Clicking the rate button opens the app's Play Store page for rating and provides a bonus after a delay.
     * Clicking the exit button sets a flag and dismisses the dialog.
     */


    public final void showRateDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.ratedialog);
        TextView rateButton = (TextView) dialog.findViewById(R.id.txt_rate);
        ((TextView) dialog.findViewById(R.id.txt_exit)).setOnClickListener(new View.OnClickListener() {


            /**
             * Handles the click event of the "Exit" button.
             * Sets the time flag and then dismisses the dialog.
             */


            public void onClick(View v) {
                // Setting the flag stops the gold card from offering this dialog again.
                ActivityCard.this.setTimeFlag(true);
                dialog.dismiss();
            }
        });
        rateButton.setOnClickListener(new View.OnClickListener() {


            /**
             * Handles the click event of the "Rate" button.
             * Dismisses the dialog, sets the time flag, and opens the app's Play Store page for rating.
             * After a delay, displays a result dialog with a bonus amount.
             */


            public void onClick(View v) {
                dialog.dismiss();

                // The flag is set before the store opens. The 50-coin dialog is posted 2.5 s later
                // regardless of what happens in the store.
                ActivityCard.this.setTimeFlag(true);
                ActivityCard.this.openPlayStore();
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        ActivityCard.this.showResultDialog("Bouns Earned is 50", "Bouns", 50, 222);

                    }
                }, 2500);
            }
        });
        dialog.show();

    }
}
