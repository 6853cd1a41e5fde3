/*
 * Builds and posts a high-priority notification that is removed when tapped and opens MainActivity
 * with a Parcelable stored under the extra key "data". buildNotification sets up the builder and
 * gets the tap action from createAction. It then passes the builder to showNotification, which
 * posts it. The PendingIntent request code and the notification id are both taken from the current
 * time in milliseconds cast to int. So calls in different milliseconds post separate entries
 * instead of replacing one another.
 */
package com.brinetia.medbrief.drawer.ui.notification;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.NotificationCompat;

import com.brinetia.medbrief.R;
import com.brinetia.medbrief.drawer.ui.activity.MainActivity;

public class NotificationCreator {
    Context context;

    public NotificationCreator(Context context) {
        this.context= context;
    }

    public void buildNotification(String title, String description, Parcelable feeds) {
        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(context)
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setPriority(NotificationCompat.PRIORITY_HIGH)
                        .setContentTitle(title)
                        .setContentText(description)
                        .setAutoCancel(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mBuilder.setVibrate(new long[0]);
        }
        PendingIntent resultPendingIntent= createAction(feeds);

        mBuilder.setContentIntent(resultPendingIntent);
        showNotification(mBuilder);
    }

    public PendingIntent createAction(Parcelable feeds)
    {
        Intent resultIntent = new Intent(context, MainActivity.class);

        Bundle bundle=  new Bundle();
        bundle.putParcelable("data", feeds);
        resultIntent.putExtras(bundle);
        // The time-based request code keeps each notification's PendingIntent apart. If two codes
        // matched, FLAG_UPDATE_CURRENT would overwrite the older intent's extras with the newer
        // feeds.
        PendingIntent resultPendingIntent =
                PendingIntent.getActivity(
                        context,
                        (int)System.currentTimeMillis(),
                        resultIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT
                );

        return resultPendingIntent;
    }

    public void showNotification(NotificationCompat.Builder mBuilder)
    {
        // The cast drops the high bits of the millisecond count, so the value can be negative.
        // Only its difference from earlier ids matters here.
        int mNotificationId = (int) System.currentTimeMillis();
        // Gets an instance of the NotificationManager service
        NotificationManager mNotifyMgr = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);

        mNotifyMgr.notify(mNotificationId, mBuilder.build());
    }

}
