/*
 * Application subclass that sets up process-wide state when the app starts: it logs signing key
 * hashes, stores the application context in a static field, and initializes Realm and the job
 * manager. The static resource helpers read that stored context, so they work only after onCreate
 * has run. It also holds static login-state flags and a notification id that other screens read
 * and write.
 */
package com.brinetia.medbrief.drawer.ui;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.Base64;
import android.util.Log;

import com.brinetia.medbrief.drawer.sync.jobs.JobManagerFactory;

import io.realm.Realm;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class App extends Application {
    static Context context;
    private static String notificationId = null;
    public static boolean LOGGED_IN = false;
    public static boolean EXPLORING = false;
    /**
     * Takes the value LOGGED_IN has when the class loads, which is false; it is a copy, so later
     * changes to LOGGED_IN do not change it.
     */
    public static boolean LOGIN_STATUS = LOGGED_IN;

    public static String getNotificationId() {
        return notificationId;
    }

    public static void setNotificationId(String notificationId) {
        App.notificationId = notificationId;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        printHashKey();
        // Must be set before any static helper below is used, because each one reads this field.
        context = getApplicationContext();
        Realm.init(getApplicationContext());
        JobManagerFactory.init(this);
    }


    public static Context getContext() {
        return context;
    }

    public static String getStringFromResource(int resId) {
        // Throws a NullPointerException if called before onCreate has set context.
        return context.getResources().getString(resId);
    }

    public static int getColorFromResource(int resId) {
        return ContextCompat.getColor(context, resId);
    }

    public void printHashKey() {
        try {
            // For each signing certificate of the named package, hashes its bytes with SHA and
            // logs the Base64 result; on failure it only prints the stack trace and startup
            // continues.
            PackageInfo info = getPackageManager().getPackageInfo("com.brinetia.medbrief", PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                Log.d("KeyHash:", Base64.encodeToString(md.digest(), Base64.DEFAULT));
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
    }

    public static Drawable getDrawableFromResource(int resId) {
        return ContextCompat.getDrawable(context, resId);
    }

}
