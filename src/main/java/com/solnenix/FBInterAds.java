package com.solnenix;

import android.content.Context;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.InterstitialAd;

/**
 * The app's one interstitial ad. ScratchApplication hands it the application context at start;
 * isAdLoaded tells the screens whether showAd() has an ad to show or loadAd() should fetch one.
 */
public class FBInterAds implements AdListener {
    public static FBInterAds instance;
    public InterstitialAd interstitialAd;
    public boolean isAdLoaded;

    public static FBInterAds getInstance() {
        if (instance == null) {
            instance = new FBInterAds();
        }
        return instance;
    }

    public void init(Context context) {
        interstitialAd = new InterstitialAd(context, "YOUR_INTERSTITIAL_PLACEMENT_ID");
    }

    public void loadAd() {
        interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(this).build());
    }

    // An interstitial is shown once, so the next navigation loads a fresh one.
    public void showAd() {
        isAdLoaded = false;
        interstitialAd.show();
    }

    @Override
    public void onAdLoaded(Ad ad) {
        isAdLoaded = true;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        isAdLoaded = false;
    }
}
