// Stand-in for the ad SDK (not served): an ad request.
package com.google.android.gms.ads;

public class d_2 {
}
