/*
 * Loads AdMob banner and interstitial ads, both gated by the shared AdStatus switch and a
 * connectivity check. Get_Banner adds a new banner view to the activity's adView container and
 * starts loading it. Get_Full creates an interstitial whose listener shows it as soon as loading
 * finishes. isTestAppAds picks which pair of unit ids both methods use. Any exception is printed
 * and swallowed, so a failure leaves no ad and reports nothing to the caller.
 */
package com.belritro.urdunews;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class Ad_Global {
    /**
     * Holds only the most recently created banner; each Get_Banner call replaces the reference.
     */
    public static AdView adView;
    public static Boolean full_Ad = false;
    public static String AD_Banner_ID_TEST = "ca-app-pub-3940256099942544/6300978111";
    public static String AD_Full_ID_Test = "ca-app-pub-3940256099942544/1033173712";
    public static String AD_Banner = "ca-app-pub-0000000000000000/0000000000";
    public static String AD_Full = "ca-app-pub-0000000000000000/1111111111";
    public static boolean isTestAppAds = false; // Use the test ad unit ids when true.
    /**
     * When false, both Get_Banner and Get_Full return without doing anything.
     */
    public static boolean AdStatus = true;

    /* Banner Display*/
    public static void Get_Banner(final Context context) {

        try {
            if (AdStatus) {

                // The context must be an Activity whose layout has this container; otherwise the
                // cast or a null container throws, and the catch below absorbs it.
                RelativeLayout r_lay = ((Activity) context).findViewById(R.id.adView);


                if (isOnline(context)) {

                    AdRequest adRequest = new AdRequest.Builder().build();
                    Log.e("Ad_Test: ", "" + adRequest);

                    // The container is only made visible when online; offline it keeps whatever
                    // visibility the layout gave it.
                    r_lay.setVisibility(View.VISIBLE);

                    adView = new AdView(context);
                    adView.setAdSize(AdSize.BANNER);
                    adView.setAdUnitId(isTestAppAds ? AD_Banner_ID_TEST : AD_Banner);
                    // Each call adds another banner to the same container, since earlier ones are
                    // not removed.
                    r_lay.addView(adView);
                    adView.loadAd(adRequest);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /* Full Screen Display*/
    public static void Get_Full(final Context context) {

        try {
            if (AdStatus) {
                if (isOnline(context)) {
                    AdRequest adRequest = new AdRequest.Builder().build();

                    InterstitialAd interstitialAd = new InterstitialAd(context);
                    interstitialAd.setAdUnitId(isTestAppAds ? AD_Full_ID_Test : AD_Full);
                    interstitialAd.loadAd(adRequest);
                    interstitialAd.setAdListener(new Ad_Listener_Class(interstitialAd));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Keeps the interstitial so onAdLoaded can show that same instance; the other callbacks do
     * nothing.
     */
    static class Ad_Listener_Class extends AdListener {
        private final InterstitialAd interstitialAd;

        Ad_Listener_Class(InterstitialAd interstitialAd) {
            this.interstitialAd = interstitialAd;
        }


        @Override
        public void onAdLoaded() {
            // Shows the ad only if the SDK reports it is ready.
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            }
        }

        @Override
        public void onAdFailedToLoad(int errorCode) {
        }

        @Override
        public void onAdLeftApplication() {
        }

        @Override
        public void onAdClosed() {
        }
    }


    /**
     * Returns false when there is no active network; otherwise a network that is still connecting
     * also counts as online.
     */
    public static boolean isOnline(Context context) {
        ConnectivityManager cManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean result = false;
        if (cManager.getActiveNetworkInfo() == null) {
            result = false;
        } else {
            result = cManager.getActiveNetworkInfo().isConnectedOrConnecting();
        }
        return result;
    }
}
