// Stand-in for the ad network's SDK: no network, nothing is fetched or shown from outside.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

/** A banner: a plain grey strip as wide as it is offered and as high as its AdSize. */
public class AdView extends View {
    private final AdSize adSize;

    /**
     * The placement id is ignored, unlike the SDK, whose AdView requests an ad for it.
     */
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.adSize = adSize;
        setBackgroundColor(Color.LTGRAY);
    }

    /** There is no network to load from: the strip stays as it is. */
    public void loadAd() {
    }

    /** Nothing is fetched or held for the strip, so there is nothing to release. */
    public void destroy() {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = Math.round(adSize.getHeight() * getResources().getDisplayMetrics().density);
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }
}
