/*
 * Stand-in for the megvii (Face++) licence manager. It stands for the licence server, which here
 * always refuses: takeLicenseFromNetwork gets no licence (null) and nothing is cached, so the
 * registered IDCardQualityLicenseManager keeps reporting 0.
 */
package com.megvii.licensemanager;

import android.content.Context;

import com.megvii.idcardquality.IDCardQualityLicenseManager;

public class Manager {
    private final Context context;
    private IDCardQualityLicenseManager licenseManager;

    public Manager(Context context) {
        this.context = context.getApplicationContext();
    }

    public void registerLicenseManager(IDCardQualityLicenseManager licenseManager) {
        this.licenseManager = licenseManager;
    }

    /** Asks the licence server for a licence for this device: refused, so null. */
    public String takeLicenseFromNetwork(String uuid) {
        return null;
    }

    /** What a licence request for this device would carry (for the caller's log). */
    public String getContext(String uuid) {
        return "uuid=" + uuid + ";package=" + context.getPackageName()
                + ";licence=" + (licenseManager == null ? "none" : "refused");
    }
}
