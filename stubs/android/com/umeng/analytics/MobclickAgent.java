/*
 * Stand-in for Umeng analytics' com.umeng.analytics.MobclickAgent (a tracking service): it records
 * nothing and sends nothing.
 */
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {
    /** An analytics event; the stand-in drops it. */
    public static void onEvent(Context context, String eventId) {
    }
}
