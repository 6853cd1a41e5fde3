package com.application.common.util;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;

/**
 * This class contains some helper method to get the GPS data.
 */
public class GpsUtil {

    /**
     * This method tells that if the GPS is enabled or not
     * @param context app context
     * @return true if the GPS provider is enabled
     */
    public static boolean isGPSEnabled(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * This start the setting for gps if it is not enabled
     */
    public static void gotToGPSSetting(Context context) {
        Intent gpsOptionsIntent = new Intent(
                android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        context.startActivity(gpsOptionsIntent);
    }


}
