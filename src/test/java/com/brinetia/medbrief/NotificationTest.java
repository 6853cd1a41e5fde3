/*
 * Feeds data messages to CustomFirebaseMessagingService and checks the posted notifications
 * through the NotificationManager shadow. push sends one message, checks its title and text, and
 * returns the intent of its content PendingIntent. The tests use that intent to create
 * MainActivity, or hand it to a running one, and then wait for the pushed feed to be page 0. A
 * switched-off setting and an empty message must post nothing.
 */
package com.brinetia.medbrief;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.brinetia.medbrief.drawer.firebase_.CustomFirebaseMessagingService;
import com.brinetia.medbrief.drawer.model.FeedsHolder;
import com.brinetia.medbrief.drawer.ui.activity.MainActivity;
import com.brinetia.medbrief.drawer.ui.utils.UtilFunction;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import alviza.VerticalViewPager;

public class NotificationTest extends BackendTestBase {

    private static void receive(RemoteMessage.Builder message) {
        Robolectric.setupService(CustomFirebaseMessagingService.class).onMessageReceived(message.build());
    }

    private static List<Notification> posted() {
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(nm).getAllNotifications();
    }

    private Intent push(String id, String title) {
        // The count taken beforehand makes the assertion demand exactly one new notification.
        // Notifications from earlier pushes stay posted, so the new one is found by its title.
        int before = posted().size();
        receive(new RemoteMessage.Builder("medbrief@fcm.googleapis.com")
                .addData("id", id).addData("title", title)
                .addData("description", "Read <b>" + title + "</b> now"));
        List<Notification> all = posted();
        assertEquals(before + 1, all.size());
        Notification n = null;
        for (Notification each : all) {
            if (title.equals(each.extras.getCharSequence(Notification.EXTRA_TITLE).toString())) n = each;
        }
        assertNotNull(n);
        // The description's markup is removed: "Read <b>X</b> now" becomes "Read X now".
        assertEquals("Read " + title + " now", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        Intent open = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
        return open;
    }

    private static void assertShownFirst(MainActivity main, String title) {
        VerticalViewPager pager = main.findViewById(R.id.double_viewpager);
        // The back end's page and the pager's refresh arrive through other threads: wait for them.
        for (int i = 0; i < 20 && (FeedsHolder.getHolder().getFeedsSize() < 2 || !title.equals(firstTitle(pager))); i++) {
            settle();
        }
        assertTrue(FeedsHolder.getHolder().getFeedsSize() > 1);
        assertEquals(0, pager.getCurrentItem());
        assertEquals(title, firstTitle(pager));
    }

    private static String firstTitle(VerticalViewPager pager) {
        return ((TextView) pager.findViewWithTag("view0").findViewById(R.id.tvTitle)).getText().toString();
    }

    @Test
    public void pushOpensMainActivityWithThatFeedFirstNewOrRunning() {
        Intent open = push("9001", "Statins in the elderly");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, open).setup();
        settle();
        assertShownFirst(main.get(), "Statins in the elderly");

        // The second push reaches the already-running activity through newIntent, not a new
        // launch.
        Intent again = push("9002", "Aspirin revisited");
        main.newIntent(again);
        settle();
        assertShownFirst(main.get(), "Aspirin revisited");
    }

    @Test
    public void notificationSwitchAndMessagesWithoutData() {
        // With the setting off, a full message posts nothing. With it back on, a message without
        // data posts nothing either, and push shows that a normal message is posted again.
        UtilFunction.setShowNotification(false);
        receive(new RemoteMessage.Builder("medbrief@fcm.googleapis.com")
                .addData("id", "9003").addData("title", "T").addData("description", "D"));
        assertEquals(0, posted().size());

        UtilFunction.setShowNotification(true);
        receive(new RemoteMessage.Builder("medbrief@fcm.googleapis.com"));
        assertEquals(0, posted().size());
        push("9004", "Back on");
    }
}
