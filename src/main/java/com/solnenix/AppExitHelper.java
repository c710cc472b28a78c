package com.solnenix;

/**
 * The back step that leaving a screen runs: shows the interstitial if one is ready, otherwise
 * starts loading one for a later call.
 */
public class AppExitHelper {
    public static void handleExit() {
        if (FBInterAds.getInstance().isAdLoaded) {
            FBInterAds.getInstance().showAd();
        } else {
            FBInterAds.getInstance().loadAd();
        }
    }
}
