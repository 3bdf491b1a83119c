// Stand-in for the Google Mobile Ads SDK, which is not served here: ad services are not rebuilt.
// It only lets the app build a request and hand it to its banner.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        /**
         * Always returns a new empty request, while the real builder's request carries the options
         * added to it.
         */
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
