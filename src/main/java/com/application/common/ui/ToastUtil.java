package com.application.common.ui;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

    /** Show a toast message */
    public static void showShortToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /** Show a toast message */
    public static void showLongToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    /** Show a toast message */
    public static void showShortToast(Context context, int message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /** Show a toast message */
    public static void showLongToast(Context context, int message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    /** Show a toast message */
    public static void showTempShortToast(Context context,String message) {
        showShortToast(context, message);
    }

    /** Show a toast message */
    public static void showTempLongToast(Context context,String message) {
        showLongToast(context, message);
    }
}
