package com.application.common.util;

/**
 * Helping class for log statements; output is disabled in this build.
 */
public class PrintUtil {

    /**
     * name of the log to identify
     */
    private static String TAG = "NewsApp";

    public static void systemPrint(String message) {
    }

    public static void logVerbose(String message) {
    }

    public static void logError(String message) {
    }

    public static void logDebug(String message) {
    }

    public static void logVerbose(String tag, String message) {
    }

    public static void logError(String tag, String message) {
    }

    public static void logDebug(String tag, String message) {
    }

    public static void printStackTrace(Exception e){
    }
}
