// Stand-in for the ad SDK (not served): an interstitial that shows no ad. A load reports
// "loaded" to its listener, posted to the main looper; showing it uses it up.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class j {

    private a_2 listener;
    private boolean loaded;

    public j(Context context) {
    }

    public void a(String adUnitId) {
    }

    public void a(d_2 request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded = true;
            if (listener != null) {
                listener.a();
            }
        });
    }

    public void a(a_2 listener) {
        this.listener = listener;
    }

    public boolean a() {
        return loaded;
    }

    public void b() {
        loaded = false;
    }
}
