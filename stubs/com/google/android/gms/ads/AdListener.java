/*
 * Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt here): it lets the app's own
 * code run and asks no network.
 */
package com.google.android.gms.ads;

/** Does nothing until the app overrides it. */
public class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClosed() {
    }
}
