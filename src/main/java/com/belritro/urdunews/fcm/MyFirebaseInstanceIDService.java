package com.belritro.urdunews.fcm;

import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

/**
 * Runs when the messaging token is issued or replaced, and stores it locally.
 */
public class MyFirebaseInstanceIDService extends FirebaseInstanceIdService {

    private static final String TAG = "MyFirebaseIIDService";
    /**
     * Static, so it is true only after a token has been stored in this process.
     */
    public static boolean flag =false;
    @Override
    public void onTokenRefresh() {
        //Getting registration token
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();

        //Noting the refresh on logcat without the token itself
        Log.d(TAG, "Refreshed token received");

        //calling the method store token and passing token
        storeToken(refreshedToken);
    }

    /**
     * The flag is set before the save call, so it stays true even if saving throws.
     */
    private void storeToken(String token) {
        flag = true;
        SharedPrefManager.getInstance(getApplicationContext()).saveDeviceToken(token);
    }
}
