/*
 * Web page screen for payment that is started for a result, adding one rule for the back key: when
 * toMain is set, back returns RESULT_OK to the caller and closes instead of using the base web
 * view's back handling.
 */
package com.torberen.activity;

import android.content.Intent;

import com.example.skn.framework.base.BaseActivity;
import com.example.skn.framework.base.BaseWebViewActivity;

public class GoToPayPageActivity extends BaseWebViewActivity {

    public static void show(BaseActivity activity, String url, String title, boolean isInnerOpen, boolean isToMain, int requestCode) {
        Intent intent = new Intent(activity, GoToPayPageActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.putExtra("isInnerOpen", isInnerOpen);
        intent.putExtra("toMain", isToMain);
        activity.startActivityForResult(intent, requestCode);
    }

    private boolean toMain;

    @Override
    protected void initVar() {
        // The base initialization runs before toMain is read from the same Intent.
        super.initVar();

        toMain = getIntent().getBooleanExtra("toMain", false);
    }

    @Override
    public void onBackPressed() {
        // With toMain true the caller's onActivityResult receives RESULT_OK, so it can react, for
        // example by moving to the main screen.
        if (toMain) {
            setResult(RESULT_OK);
            finish();
        } else {
            super.onBackPressed();
        }
    }
}
