// Stand-in for the ad network's SDK: no network, nothing is fetched or shown from outside.
package com.facebook.ads;

/** What an InterstitialAd tells of its load and display. */
public interface InterstitialAdListener {
    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);

    /**
     * These last four are declared here directly; the SDK inherits them from AdListener.
     */
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
