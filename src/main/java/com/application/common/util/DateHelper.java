package com.application.common.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/**
 * This Date Helper calss is used to convert the time and date string in read format required by app
 */
public class DateHelper {

    public static String getCurrentDate() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
        Date date = new Date();
        return dateFormat.format(date);
    }

    /**
     * This method is used to convert the json date to a Date.
     *
     * @param dateInJson date in the form /Date(millis)/
     */
    public static Date getDateFromJson(String dateInJson) throws Exception {


        String date = dateInJson
                .replace("/Date(", "")
                .replace(")/", "");
        Date createdOn = new Date(Long.parseLong(date));
        if (createdOn == null) {
            throw new Exception("Invalid date in the json");
        }

        return createdOn;
    }


    public static String formatDate(String date) {
        try {
            String format = "dd/MM/yy HH:mm:ss";
            Date created =getDateFromJson(date);
            SimpleDateFormat sdf = new SimpleDateFormat(format);
            sdf.setTimeZone(TimeZone.getDefault());
            return sdf.format(created);
        } catch (Exception e) {
            e.printStackTrace();
            return "Date Error";
        }
    }

    public static String getTime(String date) {
        try {
            String format = "HH:mm";
            Date created =getDateFromJson(date);
            SimpleDateFormat sdf = new SimpleDateFormat(format);
            sdf.setTimeZone(TimeZone.getDefault());
            return sdf.format(created);
        } catch (Exception e) {
            e.printStackTrace();
            return "Date Error";
        }
    }

}
