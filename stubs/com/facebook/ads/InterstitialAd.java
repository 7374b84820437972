// Stand-in for the ad network's SDK: no network, nothing is fetched or shown from outside.
package com.facebook.ads;

import android.content.Context;

/**
 * A full-screen ad: loading always succeeds at once; a loaded ad shows once, which only tells the
 * listener.
 */
public class InterstitialAd implements Ad {
    private InterstitialAdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        loaded = true;
        if (listener != null) {
            listener.onAdLoaded(this);
        }
    }

    /** Returns false, and shows nothing, unless an ad has loaded since the last show. */
    public boolean show() {
        if (!loaded) {
            return false;
        }
        loaded = false;
        if (listener != null) {
            // onInterstitialDismissed is never called here, unlike the SDK, which calls it when
            // the user closes the ad.
            listener.onInterstitialDisplayed(this);
        }
        return true;
    }

    /** Forgets the listener and any loaded ad: a destroyed ad tells no one of anything. */
    public void destroy() {
        listener = null;
        loaded = false;
    }
}
