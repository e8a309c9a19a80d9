/*
 * Shows a full-screen splash and tries to display an interstitial before moving on. The Ad_Show
 * flag is a one-time gate between competing paths. Loading starts in onCreate, and if the ad loads
 * while Ad_Show is still true it is shown; closing it moves on. A failed load moves on after
 * TIME_OUT, and a 15-second fallback timer moves on if nothing else has. GoToMainScreen and
 * onDestroy both clear Ad_Show, so later timers and a late load do nothing.
 */
package com.belritro.urdunews;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class Splash_Activity extends Activity {

    private InterstitialAd interstitialAd;

    InterstitialAd interstitial;
    Boolean full_Ad = false;
    /**
     * Delay in milliseconds, here 3 seconds, before moving on after a failed load.
     */
    private int TIME_OUT = 3000;
    private Boolean isLoaded = true;
    boolean Ad_Show = false;

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        // Must run before setContentView, or the window feature request throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_activity);

        final Handler handler = new Handler();
        // Fallback of 15000 ms in case no load callback arrives; it does nothing once Ad_Show is
        // cleared.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (Ad_Show)
                    GoToMainScreen();
            }
        }, 15000);

        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd = new InterstitialAd(this);
        // Always uses AD_Full here, regardless of Ad_Global.isTestAppAds.
        interstitialAd.setAdUnitId(Ad_Global.AD_Full);
        interstitialAd.loadAd(adRequest);
        // Set before the listener is attached, so a load arriving in time can pass the check in
        // onAdLoaded.
        Ad_Show = true;
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                if (interstitialAd.isLoaded() && Ad_Show) {

                    // Cleared before showing, so the fallback timer cannot navigate away while the
                    // ad is on screen.
                    Ad_Show = false;
                    interstitialAd.show();

                }

            }

            @Override
            public void onAdFailedToLoad(int errorCode) {

                final Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (Ad_Show)
                            GoToMainScreen();
                    }
                }, TIME_OUT);

            }

            @Override
            public void onAdClosed() {
                GoToMainScreen();


            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
            }
        });


    }

    private void GoToMainScreen() {

        Ad_Show = false;

        // On API 23 and above the app goes to Give_Permission; below that it opens MainActivity
        // directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Intent i = new Intent(Splash_Activity.this, Give_Permission.class);
            startActivity(i);
            finish();
        } else {
            Intent i = new Intent(Splash_Activity.this, MainActivity.class);
            startActivity(i);
            finish();
        }

    }

    /** Leaving early, e.g. with back, turns the pending timers into no-ops too. */
    @Override
    protected void onDestroy() {
        Ad_Show = false;
        super.onDestroy();
    }


}
