/*
 * Stand-in for the megvii (Face++) ID-card quality SDK's licence holder. No licence can be had here,
 * so none is ever cached: checkCachedLicense() is 0 and the app keeps the ID-card scanner closed.
 */
package com.megvii.idcardquality;

import android.content.Context;

public class IDCardQualityLicenseManager {
    public IDCardQualityLicenseManager(Context context) {
    }

    /** Expiry time of the cached licence; 0 = no licence. */
    public long checkCachedLicense() {
        return 0;
    }
}
