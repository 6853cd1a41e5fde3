package com.brinetia.medbrief.drawer.ui.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.brinetia.medbrief.drawer.ui.activity.LoginActivity;
import com.brinetia.medbrief.drawer.ui.activity.MainActivity;

/**
 * Starts the app's main screens. Callers finish their own activity where they need to.
 */
public class ActivitySwitcher {

    public static void switchToMainActivity(Activity activity) {
        switchToMainActivity(activity, null);
    }

    /**
     * Opens the feeds. A non-null feedId goes in the "feeds_id" extra, which MainActivity reads
     * to bring that feed to the front. A MainActivity already in the task is brought to the top
     * and gets the intent through onNewIntent.
     */
    public static void switchToMainActivity(Activity activity, String feedId) {
        Intent intent = new Intent(activity, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if (feedId != null) {
            intent.putExtra("feeds_id", feedId);
        }
        activity.startActivity(intent);
    }

    /**
     * Opens the login screen. With clearTask true the screens behind it are dropped, as after a
     * logout, so Back can't return to them.
     */
    public static void switchToLoginActivity(Context context, boolean clearTask) {
        Intent intent = new Intent(context, LoginActivity.class);
        if (clearTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        context.startActivity(intent);
    }
}
