/*
 * Shared status strings and numeric limits used across the app.
 */
package com.application.common.util;

public class Constants {

    public static final String CANCEL_STATUS = "cancel";
    public static final String COMPLETED_CHAUFFEUR = "Completed";

    public static final String UPCOMING_CHAUFFEUR = "Upcoming";
    public static final String CURRENT_CHAUFFEUR = "Current";
   
    /**
     * LoginHelper rejects shorter passwords, and ErrorCode's message repeats the 8 separately.
     */
    public static final int PASSWORD_LENGTH = 8;
    public static final int LOCATION_INTERVAL = 5 * 1000;

    
}
