// Stand-in for the Google Mobile Ads SDK's full-screen ad, which is not served here: ad services
// are not rebuilt. The app only declares a field of this type.
package com.google.android.gms.ads;

/**
 * Empty, unlike the real class, which loads and shows a full-screen ad.
 */
public class InterstitialAd {
}
