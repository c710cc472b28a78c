/*
 * Tests the main screen and holds helpers the other screen tests share. start() launches
 * ActivityMain from the package's launch intent, click() presses a view and returns the intent it
 * started, text() reads a label and historyRows() counts stored history records. The tests set
 * values through AppPrefs and SettingsPrefs before or between launches, then check the balance,
 * dialogs, toasts, history and intents each action leaves. Idling the shadow looper moves time
 * forward where the screen waits.
 */
package com.solnenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.scratch.AppPrefs;
import app.scratch.HistoryDbHelper;
import app.scratch.SettingsPrefs;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ActivityMainTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final AppPrefs wallet = new AppPrefs(app);
    private final SettingsPrefs settings = new SettingsPrefs(app);

    static ActivityController<ActivityMain> start() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return Robolectric.buildActivity(ActivityMain.class, launcher).setup();
    }

    static Intent click(Activity activity, int id) {
        return click(activity.getWindow().getDecorView(), id, activity);
    }

    static Intent click(View root, int id, Activity activity) {
        root.findViewById(id).performClick();
        // getNextStartedActivity pops the queue, so each call sees only what this click started,
        // or null if it started nothing.
        return shadowOf(activity).getNextStartedActivity();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static int historyRows() {
        // A fresh helper each call, so the count is what the screens have written so far.
        return new HistoryDbHelper(RuntimeEnvironment.getApplication()).getAllRecords().size();
    }

    private String answerDialog() {
        // Reads the latest alert's message and presses its confirm button, which is where the
        // bonus dialogs pay out.
        View dialog = ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView();
        String message = text(dialog, R.id.txtmsg);
        dialog.findViewById(R.id.btnwatchvideo).performClick();
        return message;
    }

    @Test
    public void startShowsTheCoinTotal() {
        wallet.setWinPrice(120);
        assertEquals("120", text(start().get().getWindow().getDecorView(), R.id.txt_total_coin));
    }

    @Test
    public void offlineDialogTryAgainRechecksTheConnection() {
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        // Kept so the second retry can run with the network back.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        start();
        Dialog offline = ShadowDialog.getLatestDialog();
        assertEquals("please check your internet connection", text(offline.getWindow().getDecorView(), R.id.msg));
        offline.findViewById(R.id.savemoney).performClick();
        Dialog again = ShadowDialog.getLatestDialog();
        // Trying again while offline replaces the dialog with a new one; once online the same
        // button only dismisses it.
        assertNotSame(offline, again);
        assertTrue(again.isShowing());
        shadowOf(connectivity).setActiveNetworkInfo(online);
        again.findViewById(R.id.savemoney).performClick();
        assertSame(again, ShadowDialog.getLatestDialog());
        assertFalse(again.isShowing());
    }

    @Test
    public void dailyBonusPaysOncePerDay() {
        ActivityMain main = start().get();
        click(main, R.id.liner_Daily_Bouns);
        assertEquals("Daily Bouns Earned is 10", answerDialog());
        assertEquals(10, wallet.getWinPrice());
        assertEquals("10", main.totalCoinText.getText().toString());
        assertEquals(1, historyRows());
        // A second claim the same day still shows a dialog but pays nothing and logs no row.
        click(main, R.id.liner_Daily_Bouns);
        answerDialog();
        assertEquals(10, wallet.getWinPrice());
        assertEquals(1, historyRows());
    }

    @Test
    public void aNewDayAloneRestoresTheDailyValues() {
        start();
        wallet.setCoupon(3);
        wallet.setCoupon1(3);
        wallet.setCoupon2(3);
        wallet.setSharePlusCount(10);
        settings.setDailyBonus(false);
        // A start on the same stored date keeps the used-up values: coupons stay at 3 and the
        // bonus flag stays false.
        start();
        assertEquals(3, wallet.getCoupon());
        assertFalse(settings.prefs.getBoolean("daily_bouns", false));
        // A past stored date makes the next start treat today as new and reset each tier to 15,
        // shares to 0 and the bonus flag to true.
        wallet.editor.putString("currdate", "01/01/2000").commit();
        start();
        assertEquals(15, wallet.getCoupon());
        assertEquals(15, wallet.getCoupon1());
        assertEquals(15, wallet.getCoupon2());
        assertEquals(0, wallet.prefs.getInt("sharepluse_count", 10));
        assertTrue(settings.prefs.getBoolean("daily_bouns", false));
    }

    @Test
    public void shareToEarnPaysOnTheFirstReturnAfterTheTimer() {
        ActivityController<ActivityMain> controller = start();
        Intent share = click(controller.get(), R.id.liner_share_to_earn);
        assertEquals("com.whatsapp", share.getPackage());
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
        // Returning at once pays nothing; the count rises only on a return after the three-second
        // idle.
        controller.pause().resume();
        assertEquals(0, wallet.prefs.getInt("sharepluse_count", 10));
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        controller.pause().resume();
        assertEquals(1, wallet.prefs.getInt("sharepluse_count", 10));
        int reward = wallet.getWinPrice();
        // The reward runs from 0 to 20, the dialog has two spaces before the number, and a 0
        // reward writes no row.
        assertTrue(reward >= 0 && reward <= 20);
        assertEquals("Share App Reward is  " + reward, answerDialog());
        assertEquals(reward == 0 ? 0 : 1, historyRows());
    }

    @Test
    public void withoutTheMessagingAppShareOffersTheChooser() {
        // With checkActivities on, an intent that no activity resolves cannot be started. The
        // share then falls back to the chooser registered here, whose EXTRA_INTENT carries the
        // ACTION_SEND.
        shadowOf(app).checkActivities(true);
        ComponentName chooser = new ComponentName("android", "Chooser");
        IntentFilter filter = new IntentFilter(Intent.ACTION_CHOOSER);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(chooser);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(chooser, filter);
        Intent intent = click(start().get(), R.id.liner_share_to_earn);
        assertEquals(Intent.ACTION_SEND, ((Intent) intent.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
    }

    @Test
    public void shareLimitRefusesTheEleventhShare() {
        ActivityController<ActivityMain> controller = start();
        // At 10 shares the day's limit is reached, so a return after the timer shows the limit
        // toast and pays nothing.
        wallet.setSharePlusCount(10);
        click(controller.get(), R.id.liner_share_to_earn);
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        controller.pause().resume();
        assertEquals("Today Share Limit Over..!", ShadowToast.getTextOfLatestToast());
        assertEquals(0, wallet.getWinPrice());
    }

    @Test
    public void historyListsEveryRowNewestFirst() {
        HistoryDbHelper history = new HistoryDbHelper(app);
        history.insertRecord("Daily Bouns Earned", "10", "01/12/2026 09:00 AM", "", "no");
        history.insertRecord("Game Coin", "3", "02/12/2026 10:30 AM", "", "no");
        Intent intent = click(start().get(), R.id.liner_tranction);
        History screen = Robolectric.buildActivity(History.class, intent).setup().get();
        // Idling lets the RecyclerView lay out its rows before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = screen.findViewById(R.id.recycler_history);
        assertEquals(2, list.getAdapter().getItemCount());
        View newest = list.getChildAt(0);
        assertEquals("Game Coin", text(newest, R.id.txt_discription));
        assertEquals("3", text(newest, R.id.txt_coin));
        assertEquals("02/12/2026 10:30 AM", text(newest, R.id.txt_date_time));
        assertEquals("Daily Bouns Earned", text(list.getChildAt(1), R.id.txt_discription));
    }

    @Test
    public void storeLinksOpenTheStorePage() {
        ActivityMain main = start().get();
        Intent rate = click(main, R.id.rate);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertTrue(rate.getDataString().startsWith("https://play.google.com/store/apps/details?id="));
        Intent details = click(main, R.id.b1);
        ActivityDetailsGame game = Robolectric.buildActivity(ActivityDetailsGame.class, details).setup().get();
        assertEquals(Intent.ACTION_VIEW, click(game, R.id.ads).getAction());
        // Back opens the exit dialog, whose rate button starts the store intent and stores Rate_Us
        // as true.
        main.onBackPressed();
        Intent store = click(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView(), R.id.btn_rate_us, main);
        assertEquals("market://details?id=com.solnenix", store.getDataString());
        assertTrue(settings.prefs.getBoolean("Rate_Us", false));
    }

    @Test
    public void backOffersExitAndOnlyExitClosesTheApp() {
        ActivityMain main = start().get();
        main.onBackPressed();
        Dialog exit = ShadowAlertDialog.getLatestAlertDialog();
        // btnRate_US only dismisses the exit dialog; btnCancel is what finishes the activity.
        exit.findViewById(R.id.btnRate_US).performClick();
        assertFalse(exit.isShowing());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.btnCancel).performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void navigationShowsALoadedInterstitialElseLoadsOne() {
        ActivityMain main = start().get();
        FBInterAds ads = FBInterAds.getInstance();
        // From not loaded, the first navigation loads an ad whose listener sets the flag; the
        // second finds it loaded, shows it and clears the flag.
        ads.isAdLoaded = false;
        click(main, R.id.liner_withdrawal);
        assertTrue(ads.isAdLoaded);
        click(main, R.id.liner_withdrawal);
        assertFalse(ads.isAdLoaded);
    }
}
