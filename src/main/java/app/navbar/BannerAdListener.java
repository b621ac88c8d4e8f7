package app.navbar;

import android.view.View;

import com.google.android.gms.ads.a_2;

class BannerAdListener extends a_2 {
    final AdManager helper;

    BannerAdListener(AdManager adManager) {
        this.helper = adManager;
    }

    @Override
    public void a() {
        // adView is set in loadBanner before this listener is registered, so it is non-null here.
        this.helper.adView.setVisibility(View.VISIBLE);
        super.a();
    }
}
