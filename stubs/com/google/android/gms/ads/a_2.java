// Stand-in for the ad SDK (not served): the listener that hears how an ad load ends.
package com.google.android.gms.ads;

public class a_2 {

    // The ad has loaded.
    public void a() {
    }

    // The ad failed to load.
    public void a(int errorCode) {
    }
}
