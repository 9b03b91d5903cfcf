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

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }
}
