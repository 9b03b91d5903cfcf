/*
 * Formats epoch milliseconds in the device's default time zone, with a new SimpleDateFormat on
 * each call; for example, 0 gives "1970-01-01 08:00" at UTC+8.
 */
package com.example.skn.framework.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Dates from milliseconds.
 */
public class DataUtil {
    /** "yyyy-MM-dd HH:mm" */
    public static String getDate(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(time));
    }

    /** "yyyyMMdd" */
    public static String getTime(long time) {
        return new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date(time));
    }
}
