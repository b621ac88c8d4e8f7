/*
 * Loads and shows ads. loadBanner requests a banner into a view from the host activity's layout,
 * loadInterstitial creates and loads a full-screen ad, and showInterstitial displays it once
 * ready. Both listeners read this manager's package-private fields, so each load method must run
 * before its listener's callbacks.
 */
package app.navbar;

import android.app.Activity;
import android.content.Context;

import com.custom.navigationbar.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class AdManager {

    private final String adUnitId = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
    private Context context;
    InterstitialAd interstitial;
    AdView adView;

    public AdManager(Context context) {
        this.context = context;
    }

    final AdRequest buildAdRequest() {
        return new AdRequest.Builder().build();
    }

    public void loadBanner() {
        // The cast requires the constructor's Context to be an Activity whose current layout
        // contains R.id.adView.
        adView = ((Activity)context).findViewById(R.id.adView);
        adView.loadAd(this.buildAdRequest());
        adView.setAdListener(new BannerAdListener(this));
    }

    public void loadInterstitial() {
        interstitial = new InterstitialAd(context);
        interstitial.setAdUnitId(adUnitId);
        interstitial.loadAd(this.buildAdRequest());
        interstitial.setAdListener(new InterstitialAdListener(this));
    }

    public void showInterstitial() {

        // Does nothing if loadInterstitial was never called or the ad hasn't finished loading.
        if(interstitial != null && interstitial.isLoaded()) {
            interstitial.show();
        }
    }

    public AdView getAdView() {
        return adView;
    }
}
