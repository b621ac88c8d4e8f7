/*
 * Sits in AdManager's package so that tests can read its interstitial field.
 */
package app.navbar;

import com.google.android.gms.ads.InterstitialAd;

/**
 * Lets the main screen's tests see the interstitial that AdManager keeps.
 */
public class Ads {

    public static InterstitialAd interstitial(AdManager manager) {
        return manager.interstitial;
    }
}
