/*
 * Attached by AdManager.loadInterstitial, so the manager's interstitial field is already set when
 * a failure arrives. Each failure starts one new load with a fresh request.
 */
package app.navbar;

import com.google.android.gms.ads.AdListener;

class InterstitialAdListener extends AdListener {
    final AdManager adManager;

    InterstitialAdListener(AdManager adManager) {
        this.adManager = adManager;
    }

    // Reloads the interstitial after a failed load
    @Override
    public void onAdFailedToLoad(int errorCode) {
        this.adManager.interstitial.loadAd(this.adManager.buildAdRequest());
    }
}
