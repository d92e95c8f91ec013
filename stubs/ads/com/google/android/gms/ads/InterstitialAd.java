// Stand-in for the Google Mobile Ads SDK, which no registry here serves: see README.md. An ad
// service is not rebuilt: every request ends unfilled, so no ad is ever shown.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public final class InterstitialAd {

    private String adUnitId;
    private AdListener adListener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /** Asks for an ad for the unit; no ad comes, and the listener is told so. */
    public void loadAd(AdRequest request) {
        Log.i("Ads", "Interstitial request for " + adUnitId + ": no fill");
        if (adListener != null) {
            // This stub reports the failure synchronously inside loadAd; the SDK reports it later,
            // once the request completes.
            adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
        }
    }

    /** Never loaded, so there is nothing to show. */
    public void show() {
    }
}
