/*
 * Saves the device messaging token under one key of a private preferences file, through a lazily
 * created singleton that keeps the application context.
 */
package com.belritro.urdunews.fcm;

import android.content.Context;

/**
 * Keeps the messaging token in the app's SharedPreferences. One instance for the app.
 */
public class SharedPrefManager {
    /**
     * MessagingTest reads this file and key directly, so renaming either breaks it.
     */
    static final String PREFS_NAME = "fcm";
    static final String KEY_DEVICE_TOKEN = "device_token";

    private static SharedPrefManager instance;
    private final Context context;

    private SharedPrefManager(Context context) {
        this.context = context;
    }

    public static synchronized SharedPrefManager getInstance(Context context) {
        if (instance == null) {
            // Keeping the application context means the singleton never holds on to a caller's
            // Activity.
            instance = new SharedPrefManager(context.getApplicationContext());
        }
        return instance;
    }

    public void saveDeviceToken(String token) {
        // apply() writes asynchronously and reports no failure.
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit()
                .putString(KEY_DEVICE_TOKEN, token)
                .apply();
    }
}
