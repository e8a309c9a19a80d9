/*
 * Drives the messaging services that the manifest registers. start() resolves a service by intent
 * action and starts it with the extras as message data. push() sends a message, then polls the
 * notification manager's shadow until a notification whose ticker matches the title appears,
 * because posting happens off the main thread. The tests cover storing the token, the small and
 * big notifications, an image fetched from a local HTTP server or missing, and the wrap of small
 * notification ids.
 */
package com.belritro.urdunews.fcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belritro.urdunews.MainActivity;
import com.belritro.urdunews.R;
import com.google.firebase.iid.FirebaseInstanceId;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;

/** The messaging token and pushed messages, through the services that the manifest registers. */
@RunWith(RobolectricTestRunner.class)
public class MessagingTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final ShadowNotificationManager notifications = shadowOf(app.getSystemService(NotificationManager.class));

    private void start(String action, Bundle extras) throws Exception {
        Intent intent = new Intent(action).setPackage(app.getPackageName()).putExtras(extras);
        // Takes the first service the manifest declares for the action; with none, get(0) throws.
        String service = app.getPackageManager().queryIntentServices(intent, 0).get(0).serviceInfo.name;
        // Creates the service, then delivers one start with flags 0 and startId 1, as the system
        // would.
        Robolectric.buildService(Class.forName(service).asSubclass(Service.class), intent).create().startCommand(0, 1);
    }

    /** Pushes a message and waits for the notification that the service posts off the main thread. */
    private Notification push(String title, String image) throws Exception {
        Bundle data = new Bundle();
        data.putString("title", title);
        data.putString("message", "Details inside");
        if (image != null) {
            data.putString("image", image);
        }
        start("com.google.firebase.MESSAGING_EVENT", data);
        // Polls every 20 ms for up to 10 s; a single check could run before the worker thread has
        // posted.
        for (long deadline = System.currentTimeMillis() + 10000; System.currentTimeMillis() < deadline; Thread.sleep(20)) {
            for (Notification notification : notifications.getAllNotifications()) {
                // String.valueOf turns a null ticker into "null", so notifications without a
                // ticker are skipped instead of throwing.
                if (title.equals(String.valueOf(notification.tickerText))) {
                    return notification;
                }
            }
        }
        // Reached only after the deadline passes without a matching notification.
        throw new AssertionError("no notification for " + title);
    }

    @Test
    public void tokenRefreshStoresTheToken() throws Exception {
        start("com.google.firebase.INSTANCE_ID_EVENT", new Bundle());
        // The stored value must equal the instance-id token, which stays the same for the process
        // once made.
        assertEquals(FirebaseInstanceId.getInstance().getToken(), app.getSharedPreferences(SharedPrefManager.PREFS_NAME,
                Context.MODE_PRIVATE).getString(SharedPrefManager.KEY_DEVICE_TOKEN, null));
        assertTrue(MyFirebaseInstanceIDService.flag);
    }

    @Test
    public void messageWithoutImagePostsSmallNotificationThatOpensList() throws Exception {
        Notification notification = push("Budget passed", null);
        // The small notification's title is fixed, and the pushed title becomes its text.
        assertEquals("Urdu News", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Budget passed", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // A null contentView shows the small style uses no custom layout.
        assertEquals(null, notification.contentView);
        assertEquals(MainActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void messageWithImagePostsBigNotificationEvenWhenTheImageFails() throws Exception {
        // The path is relative, so the test must run from the module directory.
        byte[] png = Files.readAllBytes(Paths.get("src/main/res/mipmap/ic_launcher.png"));
        // Port 0 lets the system pick a free port, which is read back through getAddress().
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/flood.png", exchange -> {
            exchange.sendResponseHeaders(200, png.length);
            exchange.getResponseBody().write(png);
            exchange.close();
        });
        server.start();
        try {
            for (String path : new String[]{"/flood.png", "/missing.png"}) {
                // Only "/flood.png" has a context; "/missing.png" gets a 404 from the server.
                Notification notification = push("Flood " + path, "http://127.0.0.1:" + server.getAddress().getPort() + path);
                // Inflating the custom view shows what the big notification displays.
                View view = notification.contentView.apply(app, null);
                assertEquals("Flood " + path, ((TextView) view.findViewById(R.id.text)).getText().toString());
                // The image has a positive width only when the fetch succeeded; on a 404 the
                // notification must still be posted, with an empty image.
                assertEquals(path.equals("/flood.png"), ((ImageView) view.findViewById(R.id.Bigimage)).getDrawable().getIntrinsicWidth() > 0);
            }
        } finally {
            // Stops at once, in finally, so the port is freed even if an assertion fails.
            server.stop(0);
        }
    }

    @Test
    public void smallNotificationIdsWrapFromTwentyNineToTwenty() {
        // Starts the static counter well outside 20 to 29 to prove it wraps into that range; the
        // value is not reset afterward.
        MyNotificationManager.ID_SMALL_NOTIFICATION = 235;
        MyNotificationManager manager = new MyNotificationManager(app);
        for (int i = 0; i <= 10; i++) {
            manager.showSmallNotification("News " + i, "", new Intent(app, MainActivity.class));
        }
        // Eleven posts leave ten notifications, because one id is used twice and a second post
        // under the same id replaces the first.
        assertEquals(10, notifications.size());
        assertEquals("News 9", notifications.getNotification(29).tickerText.toString());
        // After 29 the id wraps to 20, replacing whatever was posted there.
        assertEquals("News 10", notifications.getNotification(20).tickerText.toString());
    }
}
