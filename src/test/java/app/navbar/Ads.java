package app.navbar;

import com.google.android.gms.ads.j;

/**
 * Lets the main screen's tests see the interstitial that AdManager keeps.
 */
public class Ads {

    public static j interstitial(AdManager manager) {
        return manager.interstitial;
    }
}
