/*
 * Holds three record totals as Strings, exactly as received; they need parsing before numeric
 * comparison, and they stay null until set.
 */
package com.torberen.entity;

public class RecordCountBean {

    private String applyCount;
    private String enchashmentRecordCount;
    /**
     * Same String form as the two counts above; no conversion happens here.
     */
    private String paybindAccount;

    public String getApplyCount() {
        return applyCount;
    }

    public void setApplyCount(String applyCount) {
        this.applyCount = applyCount;
    }

    public String getEnchashmentRecordCount() {
        return enchashmentRecordCount;
    }

    public void setEnchashmentRecordCount(String enchashmentRecordCount) {
        this.enchashmentRecordCount = enchashmentRecordCount;
    }

    public String getPaybindAccount() {
        return paybindAccount;
    }

    public void setPaybindAccount(String paybindAccount) {
        this.paybindAccount = paybindAccount;
    }
}
