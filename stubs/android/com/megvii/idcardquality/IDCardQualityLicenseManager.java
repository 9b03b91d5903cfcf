/*
 * Stand-in for the megvii (Face++) ID-card quality SDK's licence holder. No licence can be had here,
 * so none is ever cached: checkCachedLicense() is 0 and the app keeps the ID-card scanner closed.
 */
package com.megvii.idcardquality;

import android.content.Context;

public class IDCardQualityLicenseManager {
    private final Context context;

    public IDCardQualityLicenseManager(Context context) {
        this.context = context.getApplicationContext();
    }

    /** Expiry time of the cached licence; 0 = no licence. */
    public long checkCachedLicense() {
        return 0;
    }
}
