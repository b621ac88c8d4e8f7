// Stand-in for the ad SDK (not served): the builder of ad requests.
package com.google.android.gms.ads;

public class f {

    public d_2 a() {
        return new d_2();
    }
}
