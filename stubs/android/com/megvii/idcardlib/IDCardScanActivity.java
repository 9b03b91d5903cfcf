/*
 * Stand-in for the megvii (Face++) ID-card scanner screen. Without a licence there is no scanner: it
 * closes at once with RESULT_CANCELED (the app only opens it when a licence is cached, which the
 * stand-in licence server never allows).
 */
package com.megvii.idcardlib;

import android.app.Activity;
import android.os.Bundle;

public class IDCardScanActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
