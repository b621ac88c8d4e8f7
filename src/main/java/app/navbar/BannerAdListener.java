/*
 * Makes the banner view visible once its ad loads, reaching the view through the shared AdManager.
 */
package app.navbar;

import android.view.View;

import com.google.android.gms.ads.AdListener;

class BannerAdListener extends AdListener {
    final AdManager adManager;

    BannerAdListener(AdManager adManager) {
        this.adManager = adManager;
    }

    @Override
    public void onAdLoaded() {
        this.adManager.adView.setVisibility(View.VISIBLE);
        super.onAdLoaded();
    }
}
