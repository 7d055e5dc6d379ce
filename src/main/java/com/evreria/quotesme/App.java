/*
 * Sets up the app process at launch: it initializes Mobile Ads, starts OneSignal push only when
 * the stored "prefNotification" flag is true, and prepares one shared banner and one shared
 * interstitial held in static fields. Both ad requests carry the static extras bundle, which marks
 * them non-personalized when the stored consent status says so. The interstitial reloads itself
 * from its listener after every close or failed load. loadAd lets any screen borrow the single
 * banner view by moving it into that screen's layout.
 */
package com.evreria.quotesme;

import android.app.Application;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.onesignal.OneSignal;
import com.evreria.quotesme.helper.MyNotificationOpenedHandler;
import com.evreria.quotesme.helper.TinyDB;

public class App extends Application {

    /**
     * Network extras attached to every banner and interstitial request; onCreate fills it before
     * the first request is built.
     */
    static Bundle extras;
    TinyDB tinyDB;
    public static AdView banner;
    public static InterstitialAd interstitialAd;
    public static int counter = 4;

    @Override
    public void onCreate() {
        super.onCreate();

        MobileAds.initialize(getApplicationContext());

        tinyDB = new TinyDB(App.this);
        if (tinyDB.getBoolean("prefNotification"))
            OneSignal.startInit(this).inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
                    .setNotificationOpenedHandler(new MyNotificationOpenedHandler(this))
                    .unsubscribeWhenNotificationsAreDisabled(true)
                    .init();

        extras = new Bundle();
        // A consent status of NON_PERSONALIZED adds npa=1, which asks AdMob for non-personalized
        // ads; any other status leaves the bundle empty.
        if (ConsentInformation.getInstance(getApplicationContext()).getConsentStatus().equals(ConsentStatus.NON_PERSONALIZED))
            extras.putString("npa", "1");

        App.banner = new AdView(getApplicationContext());
        App.interstitialAd = new InterstitialAd(getApplicationContext());
        App.interstitialAd.setAdUnitId(getApplicationContext().getString(R.string.interstitial_ad_unit_id));
        App.banner.setAdUnitId(getApplicationContext().getString(R.string.banner_ad_unit_id));
        requestBanner();
        App.interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                // Loads the next interstitial as soon as the shown one closes, so a later show
                // call can find one ready.
                requestInterstitial();
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                // Asks again at once, whatever the failure code.
                requestInterstitial();
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }
        });
        requestInterstitial();
    }

    public static void requestInterstitial() {
        // Skips the request while an ad is already loaded, so a ready ad is not replaced.
        if (!interstitialAd.isLoaded())
            App.interstitialAd.loadAd(new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build());
    }

    private static void requestBanner() {
        App.banner.setAdSize(AdSize.BANNER);
        App.banner.loadAd(new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build());
    }

    public static void loadAd(LinearLayout adLayout) {
        try {
            // A view can have only one parent, so the shared banner is detached from the previous
            // screen's layout before it is added here.
            if (App.banner.getParent() != null)
                ((ViewGroup) App.banner.getParent()).removeView(App.banner);
            adLayout.setVisibility(View.VISIBLE);
            adLayout.addView(App.banner);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

}
