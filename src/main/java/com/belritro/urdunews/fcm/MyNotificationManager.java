package com.belritro.urdunews.fcm;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;

import com.belritro.urdunews.R;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Posts notifications. The ID counters are static and shared by all instances.
 */
public class MyNotificationManager {

    private Context mCtx;
    /**
     * Both start above the wrap limit, so the first call resets each to its lowest ID. After that,
     * big IDs cycle from 0 to 9 and small IDs from 20 to 29, so neither kind replaces the other.
     */
    public static int ID_BIG_NOTIFICATION =10, ID_SMALL_NOTIFICATION=235;
    private static final String CHANNEL_ID = "news";

    public MyNotificationManager(Context mCtx) {
        this.mCtx = mCtx;
        // Android 8 and later drop notifications without a channel; creating it again changes nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            ((NotificationManager) mCtx.getSystemService(Context.NOTIFICATION_SERVICE)).createNotificationChannel(
                    new NotificationChannel(CHANNEL_ID, "Urdu News", NotificationManager.IMPORTANCE_DEFAULT));
    }

    //the method will show a big notification with an image
    //parameters are title for message title, url of the big image and an intent that will open
    //when you will tap on the notification
    public void showBigNotification(String title, String url, Intent intent) {
        RemoteViews contentView = new RemoteViews(mCtx.getApplicationContext().getPackageName(), R.layout.custom_notification);
        contentView.setImageViewResource(R.id.image, R.mipmap.ic_launcher);
        contentView.setTextViewText(R.id.title, "Urdu News");
        contentView.setTextViewText(R.id.text, title);
        // The image is downloaded on the calling thread, which must not be the main thread. If the
        // download fails, the image view gets null.
        contentView.setImageViewBitmap(R.id.Bigimage, getBitmapFromURL(url));


        // The request code is the counter before it advances, e.g. 10 and then 0.
        // FLAG_UPDATE_CURRENT overwrites the extras of a pending intent that already uses that
        // code.
        PendingIntent resultPendingIntent = PendingIntent.getActivity(mCtx, ID_BIG_NOTIFICATION, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        // The same custom view is used for both the collapsed and the expanded layout.
        Notification notification = new NotificationCompat.Builder(mCtx, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_stat_name)
                .setTicker(title)
                .setWhen(0)
                .setAutoCancel(true)
                .setContentTitle("Urdu News")
                .setContentText(title)
                .setContentIntent(resultPendingIntent)
                .setCustomContentView(contentView)
                .setCustomBigContentView(contentView)
                .setSound(defaultSoundUri)
                .setLargeIcon(BitmapFactory.decodeResource(mCtx.getResources(), R.mipmap.ic_launcher))
                .build();

        notification.flags |= Notification.FLAG_AUTO_CANCEL;

        // Wraps after 9. For example 8 becomes 9, then 9 becomes 0. The eleventh notification
        // replaces the first.
        if(ID_BIG_NOTIFICATION < 9)
            ID_BIG_NOTIFICATION = ID_BIG_NOTIFICATION+1;
        else
            ID_BIG_NOTIFICATION=0;

        NotificationManager notificationManager = (NotificationManager) mCtx.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(ID_BIG_NOTIFICATION, notification);
    }

    //the method will show a small notification
    //parameters are title for message title, message for message text and an intent that will open
    //when you will tap on the notification
    public void showSmallNotification(String title, String message, Intent intent) {

        // Same scheme as the big notification, starting with request code 235 and notification ID
        // 20.
        PendingIntent resultPendingIntent = PendingIntent.getActivity(mCtx, ID_SMALL_NOTIFICATION, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(mCtx, CHANNEL_ID);

        Notification notification = mBuilder.setSmallIcon(R.drawable.ic_stat_name)
                .setTicker(title)
                .setWhen(0)
                .setSound(defaultSoundUri)
                .setAutoCancel(true)
                .setContentIntent(resultPendingIntent)
                .setContentTitle("Urdu News")
                .setStyle(new NotificationCompat.BigTextStyle().bigText(title))
                .setSmallIcon(R.drawable.ic_stat_name)
                .setContentText(title)
                .setLargeIcon(BitmapFactory.decodeResource(mCtx.getResources(), R.mipmap.ic_launcher))
                .build();
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        // Wraps like the big counter, but cycles 20 to 29.
        if(ID_SMALL_NOTIFICATION < 29)
            ID_SMALL_NOTIFICATION = ID_SMALL_NOTIFICATION+1;
        else
            ID_SMALL_NOTIFICATION = 20;
        NotificationManager notificationManager = (NotificationManager) mCtx.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(ID_SMALL_NOTIFICATION, notification);
    }

    //The method will return Bitmap from an image URL
    private Bitmap getBitmapFromURL(String strURL) {
        // Returns null on any IOException, including a malformed URL. decodeStream also returns
        // null when the data is not an image.
        HttpURLConnection connection = null;
        try {
            URL url = new URL(strURL);
            connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();
            Bitmap bitmap = BitmapFactory.decodeStream(input);
            return bitmap;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            // Also closes the input stream and releases the socket.
            if (connection != null)
                connection.disconnect();
        }
    }
}
