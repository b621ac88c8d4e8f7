package app.navbar;

import android.app.Activity;
import android.content.Context;

import com.custom.navigationbar.R;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.d_2;
import com.google.android.gms.ads.f;
import com.google.android.gms.ads.j;

public class AdManager {

    private final String adUnitId = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
    private Context context;
    j interstitial;
    AdView adView;

    public AdManager(Context context) {
        this.context = context;
    }

    /**
     * A new builder is created on every call, so no request state carries over between loads.
     */
    final d_2 buildAdRequest() {
        f adRequestBuilder = new f();
        return adRequestBuilder.a();
    }

    public void loadBanner() {
        // The context must be an Activity whose layout contains R.id.adView. Otherwise the cast or
        // the following call throws.
        adView = (AdView)((Activity)context).findViewById(R.id.adView);
        adView.a(this.buildAdRequest());
        adView.a(new BannerAdListener(this));
    }

    public void loadInterstitial() {
        interstitial = new j(context);
        interstitial.a(adUnitId);
        interstitial.a(this.buildAdRequest());
        interstitial.a(new InterstitialAdListener(this));
    }

    public void showInterstitial() {

        // This does nothing until loadInterstitial has run.
        if(interstitial != null && interstitial.a()) {
            interstitial.b();
        }
    }

    public AdView getAdView() {
        return adView;
    }
}
