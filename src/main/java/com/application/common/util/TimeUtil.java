/*
 * Turns the current moment, epoch-millisecond values and Calendar or Date instants into date-time
 * text, and parses such text back into epoch milliseconds or into the same instant shown in the
 * device's zone. Every method builds its own SimpleDateFormat on each call, so no formatter is
 * shared between calls or threads. The string parsers catch ParseException, print the trace and
 * return an empty string, zero or null instead of throwing. getTime is the clock that several of
 * the "now" methods read.
 */
package com.application.common.util;

import android.content.Context;
import android.text.format.DateFormat;
import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class TimeUtil {

  /**
   * SENT is the type value that the two-argument getHoursMinutes passes on to the three-argument
   * form.
   */
  public static int SENT = 0;
  public static int RECV = 1;

  public static String TIME_DIFFERENCE = "time_difference";

  /**
   * Several "now" methods read the clock through this method, so they all get the same millisecond
   * source.
   */
  public static long getTime() {
    return System.currentTimeMillis();
  }

  public static String UTCfromLocalTime() {
    return UTCfromLocalTimeForCall();
  }

  /**
   * Locale.ENGLISH keeps ASCII digits whatever the device locale is. Because the zone is set to
   * UTC, the literal 'Z' on the end is accurate, for example "...T14:03:07.042Z".
   */
  public static String UTCfromLocalTimeForCall() {
    Calendar cal = Calendar.getInstance();
    cal.setTimeInMillis(TimeUtil.getTime());
    Date localTime = cal.getTime();

    SimpleDateFormat converter =
        new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH);
    converter.setTimeZone(TimeZone.getTimeZone("UTC"));
    return converter.format(localTime);
  }

  public static String UTCfromLocalDateGeo() {
    Calendar cal = Calendar.getInstance();
    cal.setTimeInMillis(TimeUtil.getTime());
    Date localTime = cal.getTime();

    // Only the UTC calendar date is written, so near local midnight it can differ from the date on
    // the device.
    SimpleDateFormat converter = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    converter.setTimeZone(TimeZone.getTimeZone("UTC"));
    return converter.format(localTime);
  }

  public static String UTCfromLocalTimeGeo() {
    Calendar cal = Calendar.getInstance();
    cal.setTimeInMillis(TimeUtil.getTime());
    Date localTime = cal.getTime();

    SimpleDateFormat converter = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
    converter.setTimeZone(TimeZone.getTimeZone("UTC"));
    return converter.format(localTime);
  }

  public static String getUtcFromTimestamp(long timestamp) {
    Date date = new Date();
    date.setTime(timestamp);

    SimpleDateFormat converter =
        new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault());
    converter.setTimeZone(TimeZone.getTimeZone("UTC"));
    // The text comes from convertToUtc, which applies the same pattern and the UTC zone to this
    // instant.
    return convertToUtc(date);
  }

  public static String getUTCfromGivenDateTime(Calendar currentDate) {
    // Only the Calendar's instant is used. Its own time zone has no effect on the output.
    Date date = currentDate.getTime();

    SimpleDateFormat converter =
        new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault());
    converter.setTimeZone(TimeZone.getTimeZone("UTC"));
    return converter.format(date);
  }

  public static String convertToUtc(Date localTime) {
    SimpleDateFormat converter =
        new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault());
    converter.setTimeZone(TimeZone.getTimeZone("UTC"));
    return converter.format(localTime); //Gives displays UTC time
  }

  /**
   * No zone is set, so the trailing Z is matched as a literal and the fields are read in the
   * device's default zone. The result is epoch milliseconds as a decimal string, or "" if parsing
   * fails.
   */
  public static String getTimestamp(String dateTime) {
    SimpleDateFormat formatter =
        new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault());
    try {
      Date date = formatter.parse(dateTime);
      long output = date.getTime();
      return String.valueOf(output);
    } catch (ParseException e) {
      e.printStackTrace();
    }
    return "";
  }

  public static String getTimestampForCall(String dateTime) {
    SimpleDateFormat formatter =
        new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault());
    try {
      Date date = formatter.parse(dateTime);
      return String.valueOf(date.getTime());
    } catch (ParseException e) {
      e.printStackTrace();
    }
    return "";
  }

  /**
   * This is the same as getTimestamp without the milliseconds field. Text that has ".SSS" before
   * the Z fails here and returns "".
   */
  public static String getTimestamp1(String dateTime) {
    SimpleDateFormat formatter =
        new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault());
    try {
      Date date = formatter.parse(dateTime);
      return String.valueOf(date.getTime());
    } catch (ParseException e) {
      e.printStackTrace();
    }
    return "";
  }

  /**
   * The date is read as local midnight in the device zone. A failure returns 0, which looks the
   * same as the epoch instant itself.
   */
  public static long getTimestampOfArticle(String dateTime) {
    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    try {
      Date date = formatter.parse(dateTime);
      long output = date.getTime();
      return output;
    } catch (ParseException e) {
      e.printStackTrace();
    }
    return 0;
  }

  /**
   * The input must match the pattern exactly. A parse failure is only logged, and gives null.
   * The first formatter reads the text as UTC, and the second writes the same instant in the
   * device zone. The output still ends in a literal 'Z'.
   */
  public static String getLocalTimeFromUtc(String tm) {
    SimpleDateFormat sdf =
        new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault());
    sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
    Date dt = null;
    try {
      dt = sdf.parse(tm);
      // The instant is written back in UTC only to log it at error level; the returned value does
      // not depend on it.
      String etm = sdf.format(dt);
      Log.e("UTC TIME 2", etm);
    } catch (ParseException e) {
      e.printStackTrace();
      return null;
    }

    // A fresh Calendar carries the device's default zone, and the second formatter writes the
    // parsed instant in that zone.
    Calendar cl = Calendar.getInstance();
    TimeZone z = cl.getTimeZone();
    sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault());
    sdf.setTimeZone(z);

    return sdf.format(dt);
  }

  /**
   * This does the same conversion as getLocalTimeFromUtc, with seconds precision and no
   * milliseconds in either the input or the output.
   */
  public static String getLocalTimeFromUtc1(String tm) {
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault());
    sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
    Date dt = null;
    try {
      dt = sdf.parse(tm);
      String etm = sdf.format(dt);
      Log.e("UTC TIME 2", etm);
    } catch (ParseException e) {
      e.printStackTrace();
      return null;
    }

    Calendar cl = Calendar.getInstance();
    TimeZone z = cl.getTimeZone();
    sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault());
    sdf.setTimeZone(z);

    return sdf.format(dt);
  }

  /**
   * The steps and result match getLocalTimeFromUtc1: the UTC text is rewritten as device-zone text
   * in the same pattern, or null on a parse failure.
   */
  public static String getServerDifferenceTime(String utc) {
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault());
    sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
    Date dt = null;
    try {
      dt = sdf.parse(utc);
      String etm = sdf.format(dt);
      Log.e("UTC TIME 2", etm);
    } catch (ParseException e) {
      e.printStackTrace();
      return null;
    }

    Calendar cl = Calendar.getInstance();
    TimeZone z = cl.getTimeZone();
    sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault());
    sdf.setTimeZone(z);
    String dateTime = sdf.format(dt);
    return dateTime;
  }

  public static String getLocalTimeFromUtcForComments(String tm) {
    // Single-letter fields parse without zero padding and are written without it, so 07:04:09
    // comes back as "7:4:9".
    SimpleDateFormat sdf = new SimpleDateFormat("d-M-y H:m:s", Locale.getDefault());
    sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
    Date dt = null;
    try {
      dt = sdf.parse(tm);
      String etm = sdf.format(dt);
      Log.e("UTC TIME 2", etm);
    } catch (ParseException e) {
      e.printStackTrace();
      return null;
    }

    Calendar cl = Calendar.getInstance();
    TimeZone z = cl.getTimeZone();
    sdf = new SimpleDateFormat("d-M-y H:m:s", Locale.getDefault());
    sdf.setTimeZone(z);

    return sdf.format(dt);
  }

  public static String getLocalDateTime() {
    Date localTime = new Date();
    SimpleDateFormat converter =
        new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()); //set desired date format
    return converter.format(localTime);
  }

  public static String getCurrentTime() {
    Date localTime = new Date();
    SimpleDateFormat converter =
        new SimpleDateFormat("hh:mm aa", Locale.getDefault()); //set desired date format
    return converter.format(localTime);
  }

  public static String getHoursMinutes() {
    Calendar cal = Calendar.getInstance();
    cal.setTimeInMillis(TimeUtil.getTime());
    Date date = cal.getTime();

    // The deprecated Date getters use the default zone and add no padding, so 9:05 gives "9:5".
    String mHour = String.valueOf(date.getHours());
    String mMinute = String.valueOf(date.getMinutes());

    String time = mHour + ":" + mMinute;
    return time;
  }

  public static String getHoursMinutes(long ts, Context context) {
    return getHoursMinutes(ts, context, SENT);
  }

  public static String getHoursMinutes(long ts, Context context, int type) {
    Calendar cal = Calendar.getInstance();
    cal.setTimeInMillis(ts);
    Date date = cal.getTime();

    String mHour = String.valueOf(date.getHours());
    String mMinute = String.valueOf(date.getMinutes());
    // Both parts are logged at error level on every call.
    Log.e("HR", mHour);
    Log.e("MM", mMinute);
    String ampm = "";
    // In 12-hour mode, hour 13 becomes 1 and PM, and hour 12 stays 12 with PM. Hour 0 is not
    // changed, so midnight shows as "00:30 AM". In 24-hour mode ampm stays empty and the result
    // ends in a space, as in "13:05 ".
    if (!DateFormat.is24HourFormat(context)) {
      //AM PM section
      ampm = "AM";
      if (Integer.parseInt(mHour) >= 12) {
        ampm = "PM";
        //12 PM keeps its hour
        if (Integer.parseInt(mHour) != 12) {
          mHour = String.valueOf(Integer.parseInt(mHour) - 12);
        }
      }
    }
    //to display 09:00 instead of 9:00
    if (Integer.parseInt(mHour) < 10) {
      mHour = "0" + mHour;
    }
    if (Integer.parseInt(mMinute) < 10) {
      mMinute = "0" + mMinute;
    }
    String time = mHour + ":" + mMinute + " " + ampm;
    return time;
  }

  public static String getDate(long ts) {
    Date date = new Date(ts);
    SimpleDateFormat converter =
        new SimpleDateFormat("EEE dd MMM yyyy", Locale.getDefault()); //set desired date format
    String strDate = converter.format(date);
    return strDate;
  }

  public static String getDateForCall(long ts) {
    Date date = new Date(ts);
    // The year is written with two digits.
    SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yy", Locale.getDefault());
    String strDate = formatter.format(date);
    return strDate;
  }

  public static String getDateTimeFromMiliSeconds(long ts) {
    Date date = new Date(ts);
    SimpleDateFormat converter =
        new SimpleDateFormat("dd-MMM-yyyy hh:mm a", Locale.getDefault()); //set desired date format
    String strDate = converter.format(date);
    // Each call also prints the result to standard output.
    System.out.println("section date = " + strDate);
    return strDate;
  }

  public static String getTimestampUpcomingCall(String dateTime) {
    // This reads the same fields as getDateTimeFromMiliSeconds, but with spaces in place of
    // hyphens. The month names and the AM/PM marker must match the device locale, and a failure
    // returns "".
    SimpleDateFormat formatter =
        new SimpleDateFormat("dd MMM yyyy hh:mm a", Locale.getDefault());
    try {
      Date date = formatter.parse(dateTime);
      long output = date.getTime();
      return String.valueOf(output);
    } catch (ParseException e) {
      e.printStackTrace();
    }
    return "";
  }

  /**
   * Returns true only once more than two hours have passed since time, an epoch-millisecond
   * string. Null returns false, and a non-numeric string throws NumberFormatException.
   */
  public static boolean compareTime(String time) {
    if (time != null) {
      Calendar calBefore = Calendar.getInstance();
      calBefore.setTimeInMillis(Long.parseLong(time));
      // Adding to HOUR moves the instant forward by two hours of elapsed time. after() is strict,
      // so exactly two hours returns false.
      calBefore.add(Calendar.HOUR, 2);
      System.out.println("Cal before = " + calBefore.getTime());

      Calendar calNow = Calendar.getInstance();
      System.out.println("Cal now = " + calNow.getTime());

      if (calNow.after(calBefore))
        return true;
    }

    return false;
  }

  /**
   * pastTime is an epoch-millisecond moment. Only the largest whole unit is shown. For example,
   * 90,000 ms ago gives "1 minute ago" and 26 hours ago gives "1 day ago".
   */
  public static String getTimeinHumanReadableFormat(long pastTime) {
    String res = "";
    long temp = 0;
    long elapsed = System.currentTimeMillis() - pastTime;
    long ONE_MINUTE = 60 * 1000;
    long ONE_HOUR = ONE_MINUTE * 60;
    long ONE_DAY = ONE_HOUR * 24;
    long ONE_MONTH = ONE_DAY * 30;
    long ONE_YEAR = ONE_DAY * 365;

    StringBuffer output = new StringBuffer();

    // Less than one second, including a pastTime in the future that makes elapsed negative, gives
    // " a moment ago" with a leading space.
    if (elapsed >= 1000) {
      boolean isSet = false;
      // isSet lets only the first nonzero unit be written. The later divisions still run but
      // append nothing, so 3,725,000 ms gives "1 hour ago" and the leftover minutes are dropped.
      temp = elapsed / ONE_DAY;
      if (temp > 0 && !isSet) {
        elapsed -= temp * ONE_DAY;
        output.append(temp).append(" day").append(temp > 1 ? "s" : "");
        isSet = true;
      }
      temp = elapsed / ONE_HOUR;
      if (temp > 0 && !isSet) {
        elapsed -= temp * ONE_HOUR;
        output.append(temp).append(" hour").append(temp > 1 ? "s" : "");
        isSet = true;
      }
      temp = elapsed / ONE_MINUTE;
      if (temp > 0 && !isSet) {
        elapsed -= temp * ONE_MINUTE;
        output.append(temp).append(" minute").append(temp > 1 ? "s" : "");
        isSet = true;
      }
      // This is reached only when elapsed is between 1,000 and 59,999 ms, for example 42,000 ms
      // gives "42 seconds ago".
      temp = elapsed / 1000;

      if (temp > 0 && !isSet) {
        output.append(temp).append(" second").append(temp > 1 ? "s" : "");
      }
      res = output.toString() + " ago";
    } else {
      res = " a moment ago";
    }
    return res;
  }
}
