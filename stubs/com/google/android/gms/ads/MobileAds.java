// Stand-in for the Google Mobile Ads SDK (no served version has these classes): it serves no ad.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    /**
     * Does nothing here, unlike the SDK, which starts itself.
     */
    public static void initialize(Context context, String applicationCode) {
    }
}
