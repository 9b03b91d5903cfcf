package com.example.skn.framework.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings store (SharedPreferences "torberen"); SpUtil.init(context) runs in the Application.
 */
public class SpUtil {
    private static final String NAME = "torberen";
    private static SharedPreferences sp;

    public static void init(Context context) {
        AppUtil.appContext = context.getApplicationContext();
        sp = AppUtil.appContext.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /** The stored text, "" when missing. */
    public static String getStringData(String key) {
        return sp.getString(key, "");
    }

    /** The stored number, 0 when missing. */
    public static int getIntData(String key) {
        return sp.getInt(key, 0);
    }

    public static void setData(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public static void setData(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }
}
