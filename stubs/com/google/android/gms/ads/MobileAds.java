/*
 * Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt here): it lets the app's own
 * code run and asks no network.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    /** Nothing to start here. */
    public static void initialize(Context context, String applicationCode) {
    }
}
