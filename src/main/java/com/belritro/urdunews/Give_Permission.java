package com.belritro.urdunews;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * Asks for the notification permission that pushed messages need, then opens MainActivity,
 * whatever the answer. Started on API 23 and up only.
 */
public class Give_Permission extends Activity {

    private static final String PERMISSION = android.Manifest.permission.POST_NOTIFICATIONS;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (checkSelfPermission(PERMISSION) == PackageManager.PERMISSION_GRANTED) {
            GoToMainScreen();
        } else {
            requestPermissions(new String[]{PERMISSION}, 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        GoToMainScreen();
    }

    private void GoToMainScreen() {
        startActivity(new Intent(Give_Permission.this, MainActivity.class));
        finish();
    }
}
