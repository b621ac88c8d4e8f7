package app.navbar;

import com.google.android.gms.ads.a_2;

class InterstitialAdListener extends a_2 {
    final AdManager helper;

    InterstitialAdListener(AdManager adManager) {
        this.helper = adManager;
    }

    // Reloads the interstitial after a failed load
    @Override
    public void a(int errorCode) {
        // No delay or retry limit is applied; every call re-requests at once.
        this.helper.interstitial.a(this.helper.buildAdRequest());
    }
}
