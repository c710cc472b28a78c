package com.solnenix;

import android.app.Application;

/**
 * The app's start: hands the interstitial ad its application context before any screen opens.
 */
public class ScratchApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        FBInterAds.getInstance().init(this);
    }
}
