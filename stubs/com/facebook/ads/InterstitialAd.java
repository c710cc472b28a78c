// Stand-in for the ad SDK (com.facebook.ads), which is an outside ad service: every load serves
// an empty interstitial, reported at once as loaded, and showing it shows nothing.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {
    public InterstitialAd(Context context, String placementId) {
    }

    public InterstitialLoadAdConfig buildLoadAdConfig() {
        return new InterstitialLoadAdConfig();
    }

    public void loadAd(InterstitialLoadAdConfig config) {
        config.listener.onAdLoaded(this);
    }

    public boolean show() {
        return true;
    }

    public static class InterstitialLoadAdConfig {
        public AdListener listener;

        public InterstitialLoadAdConfig withAdListener(AdListener listener) {
            this.listener = listener;
            return this;
        }

        public InterstitialLoadAdConfig build() {
            return this;
        }
    }
}
