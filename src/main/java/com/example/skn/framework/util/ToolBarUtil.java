/*
 * A one-shot builder: getInstance makes a new instance on each call, the setters record values,
 * and build applies them to the support action bar. build does nothing for an activity that is not
 * an AppCompatActivity or that has no action bar, for example under a NoActionBar theme.
 */
package com.example.skn.framework.util;

import android.app.Activity;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;

/**
 * Sets up the screen's action bar: getInstance(activity).setTitle("…").isShow(true).build();
 * isShow shows the back arrow (default true), which BaseActivity turns into onBackPressed().
 */
public class ToolBarUtil {
    private final Activity activity;
    private String title;
    private boolean show = true;

    private ToolBarUtil(Activity activity) {
        this.activity = activity;
    }

    public static ToolBarUtil getInstance(Activity activity) {
        return new ToolBarUtil(activity);
    }

    public ToolBarUtil setTitle(String title) {
        this.title = title;
        return this;
    }

    public ToolBarUtil isShow(boolean show) {
        this.show = show;
        return this;
    }

    public void build() {
        if (!(activity instanceof AppCompatActivity)) {
            return;
        }
        ActionBar actionBar = ((AppCompatActivity) activity).getSupportActionBar();
        if (actionBar == null) {
            return;
        }
        // A null title leaves the bar's current title, such as the activity label, as it is.
        if (title != null) {
            actionBar.setTitle(title);
        }
        actionBar.setDisplayHomeAsUpEnabled(show);
    }
}
