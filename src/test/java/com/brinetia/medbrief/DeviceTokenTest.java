/*
 * Checks that a token handed to the messaging service is sent to the backend's
 * notification/adddeviceinfo endpoint when MainActivity next starts, once per token. If that call
 * fails, the token must be sent again at a later start. backend.calls and backend.deviceTokens
 * report what the server received.
 */
package com.brinetia.medbrief;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.brinetia.medbrief.drawer.firebase_.CustomFirebaseMessagingService;
import com.brinetia.medbrief.drawer.ui.activity.MainActivity;
import com.brinetia.medbrief.drawer.ui.activity.SplashActivity;
import com.google.firebase.messaging.FirebaseMessagingService;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;
import java.util.Collections;

public class DeviceTokenTest extends BackendTestBase {

    /**
     * Counts requests whose path names the device-info endpoint, whether or not they succeeded.
     */
    private long registrations() {
        return backend.calls().stream().filter(c -> c.contains("notification/adddeviceinfo")).count();
    }

    /** Bounded wait for the n-th registration call and its answer on the worker thread. */
    private void awaitRegistration(int n) {
        // Settles up to ten times until n calls have arrived, then settles once more so the answer
        // gets handled.
        for (int i = 0; i < 10 && registrations() < n; i++) settle();
        settle();
    }

    private static void newToken(String token) {
        // Delivers the token as a new-token intent through the app messaging service's
        // onStartCommand.
        Robolectric.buildService(CustomFirebaseMessagingService.class, new Intent(FirebaseMessagingService.ACTION_NEW_TOKEN)
                .putExtra(FirebaseMessagingService.EXTRA_TOKEN, token)).create().startCommand(0, 1);
    }

    @Test
    public void eachNewTokenIsRegisteredAtTheNextMainStartOnlyOnce() {
        newToken("fcm-token-1");
        follow(Robolectric.buildActivity(SplashActivity.class).setup().get(), MainActivity.class);
        awaitRegistration(1);
        assertEquals(Arrays.asList("fcm-token-1"), backend.deviceTokens());

        // A second start with the same token must not call the endpoint again.
        Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        assertEquals(1, registrations());

        newToken("fcm-token-3");
        Robolectric.buildActivity(MainActivity.class).setup();
        awaitRegistration(2);
        assertEquals(Arrays.asList("fcm-token-1", "fcm-token-3"), backend.deviceTokens());
    }

    @Test
    public void failedRegistrationIsTriedAgainAtTheNextStart() {
        newToken("fcm-token-2");
        String base = backend.baseUrl();
        // A path under gone/, which the server doesn't serve, makes the first registration fail.
        System.setProperty("medbrief.baseUrl", base + "gone/"); // 404
        Robolectric.buildActivity(MainActivity.class).setup();
        awaitRegistration(1);
        assertEquals(Collections.emptyList(), backend.deviceTokens());

        System.setProperty("medbrief.baseUrl", base);
        Robolectric.buildActivity(MainActivity.class).setup();
        awaitRegistration(2);
        assertEquals(Arrays.asList("fcm-token-2"), backend.deviceTokens());
    }
}
