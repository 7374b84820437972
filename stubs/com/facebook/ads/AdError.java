// Stand-in for the ad network's SDK: no network, nothing is fetched or shown from outside.
package com.facebook.ads;

/** Why an ad failed to load. */
public class AdError {
    private final String errorMessage;

    /**
     * Takes only a message, unlike the SDK's AdError, which also carries a numeric error code.
     */
    public AdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
