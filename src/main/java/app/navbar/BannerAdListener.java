package app.navbar;

import android.view.View;

import com.google.android.gms.ads.AdListener;

class BannerAdListener extends AdListener {
    final AdManager helper;

    BannerAdListener(AdManager adManager) {
        this.helper = adManager;
    }

    @Override
    public void onAdLoaded() {
        // adView is set in loadBanner before this listener is registered, so it is non-null here.
        this.helper.adView.setVisibility(View.VISIBLE);
        super.onAdLoaded();
    }
}
