/*
 * Follows the start chain: splash, permission screen, channel list. Each test sets up one activity
 * and checks, through its shadow's record of started intents, which screen comes next and that the
 * current one is finishing.
 */
package com.belritro.urdunews;

import static android.Manifest.permission.POST_NOTIFICATIONS;
import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.WindowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

/** The splash, then the permission screen, then the channel list. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Both conditions are needed: the next screen must be `next`, and the caller must finish so it
     * does not stay on the back stack.
     */
    private static void assertLeftFor(Class<? extends Activity> next, Activity activity) {
        assertEquals(next.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void splashLeavesForPermissionScreen3sAfterNoFill() {
        Splash_Activity splash = Robolectric.setupActivity(Splash_Activity.class);
        // The splash must run with the fullscreen window flag set.
        assertTrue((splash.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // Waiting 2999 ms and then 1 ms pins the switch to exactly 3000 ms: nothing may start
        // before that point, and the permission screen must start at it.
        looper.idleFor(Duration.ofMillis(2999));
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());
        looper.idleFor(Duration.ofMillis(1));
        assertLeftFor(Give_Permission.class, splash);
    }

    @Test
    public void permissionScreenAsksThenOpensListWhateverTheAnswer() {
        // Runs once per answer on a fresh screen; granted or denied, the screen must ask for
        // exactly POST_NOTIFICATIONS, wait, then open the list.
        for (int answer : new int[]{PERMISSION_GRANTED, PERMISSION_DENIED}) {
            Give_Permission screen = Robolectric.setupActivity(Give_Permission.class);
            PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
            assertArrayEquals(new String[]{POST_NOTIFICATIONS}, request.requestedPermissions);
            // Until the answer arrives the screen must stay open.
            assertFalse(screen.isFinishing());
            screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{answer});
            assertLeftFor(MainActivity.class, screen);
        }
    }

    @Test
    public void permissionScreenOpensListAtOnceWhenAlreadyGranted() {
        // Granting before setup makes checkSelfPermission pass, so no request is recorded and the
        // list opens straight from onCreate.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(POST_NOTIFICATIONS);
        Give_Permission screen = Robolectric.setupActivity(Give_Permission.class);
        assertNull(shadowOf(screen).getLastRequestedPermission());
        assertLeftFor(MainActivity.class, screen);
    }
}
