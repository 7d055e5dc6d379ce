// Stand-in for the ads consent library (not served): no consent form runs here, so the status
// stays UNKNOWN.
package com.google.ads.consent;

import android.content.Context;

public class ConsentInformation {
    private static ConsentInformation instance;

    public static synchronized ConsentInformation getInstance(Context context) {
        if (instance == null)
            instance = new ConsentInformation();
        return instance;
    }

    public ConsentStatus getConsentStatus() {
        // Always UNKNOWN here; the library returns the stored status.
        return ConsentStatus.UNKNOWN;
    }
}
