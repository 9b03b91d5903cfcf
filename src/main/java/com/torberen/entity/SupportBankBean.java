package com.torberen.entity;

/**
 * One bank that cards can be bound to (loadSupportBank).
 */
public class SupportBankBean {

    private String bankCode;
    private String bankName;
    private String thumbnail;

    public String getBankCode() {
        return bankCode;
    }

    public String getBankName() {
        return bankName;
    }

    public String getThumbnail() {
        return thumbnail;
    }
}
