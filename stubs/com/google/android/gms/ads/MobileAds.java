// Stand-in for Google Mobile Ads (not served in a resolvable form): no ad network is reached here.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    /**
     * Does nothing here.
     */
    public static void initialize(Context context) {
    }
}
