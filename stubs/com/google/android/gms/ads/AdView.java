/*
 * Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt here): it lets the app's own
 * code run and asks no network.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** A banner slot that stays empty. */
public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Ignored here, while the SDK's AdView fetches and shows a banner.
     */
    public void loadAd(AdRequest request) {
    }
}
