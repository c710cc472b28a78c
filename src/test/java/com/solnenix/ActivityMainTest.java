package com.solnenix;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import app.scratch.AppPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActivityMainTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private ActivityMain launch() {
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        return Robolectric.buildActivity(ActivityMain.class, launcher).setup().get();
    }

    @Test
    public void startShowsTheCoinTotal() {
        new AppPrefs(context).setWinPrice(120);
        ActivityMain main = launch();
        assertEquals("120", ((TextView) main.findViewById(R.id.txt_total_coin)).getText().toString());
    }
}
