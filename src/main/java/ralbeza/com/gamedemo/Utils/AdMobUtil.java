package ralbeza.com.gamedemo.Utils;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class AdMobUtil {

    /** Asks for an interstitial ad for the unit and shows it once it has loaded. */
    public static void loadInterestial(Context context, String adUnitId) {
        final InterstitialAd interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(adUnitId);
        // The ad is shown only from onAdLoaded, so a failed load shows nothing. Each call creates
        // a new ad.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                interstitialAd.show();
            }
        });
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }
}
