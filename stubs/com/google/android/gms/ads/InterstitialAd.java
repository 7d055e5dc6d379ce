// Stand-in for Google Mobile Ads: a full-screen ad that loads at once and closes as soon as shown.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    private AdListener adListener = new AdListener() {
    };
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void loadAd(AdRequest request) {
        loaded = true;
        adListener.onAdLoaded();
    }

    public void show() {
        if (!loaded)
            return;
        loaded = false;
        // Closes at once; the library waits for the user.
        adListener.onAdOpened();
        adListener.onAdClosed();
    }
}
