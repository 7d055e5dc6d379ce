// Stand-in for Google Mobile Ads: a request; no ad network reads its extras here.
package com.google.android.gms.ads;

import android.os.Bundle;

public final class AdRequest {

    public static final class Builder {
        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle extras) {
            // Extras are ignored here, unlike the library.
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
