package com.belritro.urdunews.fcm;

import android.content.Intent;

import com.belritro.urdunews.MainActivity;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

/**
 * Posts each pushed message as a notification that opens MainActivity: the big one when the data
 * names an image, else the small one.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Map<String, String> data = remoteMessage.getData();
        String title = data.get("title");
        String message = data.get("message");
        String imageUrl = data.get("image");

        MyNotificationManager notificationManager = new MyNotificationManager(getApplicationContext());
        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        if (imageUrl == null) {
            notificationManager.showSmallNotification(title, message, intent);
        } else {
            notificationManager.showBigNotification(title, imageUrl, intent);
        }
    }
}
