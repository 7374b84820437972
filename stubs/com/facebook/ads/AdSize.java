// Stand-in for the ad network's SDK: no network, nothing is fetched or shown from outside.
package com.facebook.ads;

/** A banner's size: its height in dp. */
public class AdSize {
    /**
     * Only this size exists here; the SDK also defines BANNER_HEIGHT_90 and RECTANGLE_HEIGHT_250.
     */
    public static final AdSize BANNER_HEIGHT_50 = new AdSize(50);

    private final int height;

    private AdSize(int height) {
        this.height = height;
    }

    public int getHeight() {
        return height;
    }
}
