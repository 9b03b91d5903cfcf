package com.torberen.entity;

/**
 * One bound bank card of loadBindCardList. defaultFlag 1 marks the default card;
 * cardCodeSub is the tail of the card number shown behind a mask.
 */
public class BankCardBean {

    private long dataId;
    private String bankName;
    private String bankThumbnail;
    private String cardCodeSub;
    private int defaultFlag;

    public long getDataId() {
        return dataId;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankThumbnail() {
        return bankThumbnail;
    }

    public String getCardCodeSub() {
        return cardCodeSub;
    }

    public int getDefaultFlag() {
        return defaultFlag;
    }
}
