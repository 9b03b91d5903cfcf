/*
 * Shows short toasts on the application context stored by init, which also hands that context to
 * AppUtil. Calls made before init, or with null or empty text, do nothing. From a background
 * thread the toast is posted to the main looper, because a Toast needs a looper thread.
 */
package com.example.skn.framework.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Short toasts on the application context (ToastUtil.init in the Application), from any thread.
 */
public class ToastUtil {
    private static Context context;

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
        AppUtil.appContext = context;
    }

    public static void show(final String msg) {
        if (context == null || TextUtils.isEmpty(msg)) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
