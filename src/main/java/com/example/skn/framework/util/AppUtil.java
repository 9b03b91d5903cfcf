/*
 * Static helpers for app-wide actions. gotoAppStoreDetail builds a market: intent for this package
 * and toasts when nothing can open it; destroyApp hands off to BaseActivity.finishAll;
 * getChannelName reads the CHANNEL meta-data through appContext, which SpUtil.init or
 * ToastUtil.init must set first, or it returns "".
 */
package com.example.skn.framework.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;

import com.example.skn.framework.base.BaseActivity;

/**
 * App-wide actions: app store page, closing every screen, the publishing channel.
 */
public class AppUtil {
    /** the application context, recorded by SpUtil.init / ToastUtil.init */
    static Context appContext;

    /** Opens this app's page in an app store (market://details?id=package). */
    public static void gotoAppStoreDetail(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
        // Starting an activity from a context that is not an Activity, such as the application
        // context, needs FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            // Checked before starting, so a device with no store gets a toast instead of an
            // exception; the catch covers a target that still fails to start.
            if (intent.resolveActivity(context.getPackageManager()) == null) {
                ToastUtil.show("未找到应用市场");
                return;
            }
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtil.show("未找到应用市场");
        }
    }

    /** Finishes every open screen. */
    public static void destroyApp() {
        BaseActivity.finishAll();
    }

    /** The publishing channel (manifest meta-data CHANNEL). */
    public static String getChannelName() {
        Context context = appContext;
        if (context == null) {
            return "";
        }
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            // Meta-data values keep their parsed type: numbers come back as Integer and text as
            // String.
            Object value = metaData == null ? null : metaData.get("CHANNEL");
            if (value == null) {
                return "";
            }
            // A resource id has a non-zero package byte in its top 8 bits (app ids start 0x7f),
            // while a plain number such as 1001 has 0 there and falls through to toString, giving
            // "1001".
            if (value instanceof Integer && ((Integer) value >>> 24) != 0) {
                // android:value="@string/..." is kept as the resource id
                return context.getString((Integer) value);
            }
            String text = value.toString();
            // Text spelled out as "@string/name" is looked up by name; an unknown name gives id 0
            // and so "".
            if (text.startsWith("@string/")) {
                int id = context.getResources().getIdentifier(text.substring(8), "string", context.getPackageName());
                return id == 0 ? "" : context.getString(id);
            }
            return text;
        } catch (Exception e) {
            return "";
        }
    }
}
