package com.brinetia.medbrief.drawer.ui;

import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.content.pm.Signature;

/**
 * Robolectric takes this class as the application in place of App (its name is "Test" + App's).
 * Robolectric leaves the package's signatures null, which App.printHashKey walks: give it one.
 */
public class TestApp extends App {

    @Override
    public void onCreate() {
        PackageInfo info = shadowOf(getPackageManager()).getInternalMutablePackageInfo(getPackageName());
        info.signatures = new Signature[]{new Signature(new byte[]{1, 2, 3, 4})};
        super.onCreate();
    }
}
