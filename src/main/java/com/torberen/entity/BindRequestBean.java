/*
 * Mutable holder for one card-binding request: each of the nine fields has a plain getter and
 * setter pair, and nothing here validates, trims or converts a value. A caller fills it field by
 * field and reads it back through the getters, so the order of the setter calls does not matter.
 */
package com.torberen.entity;

/**
 * The fields of a card binding, filled from the form of AddBankCardActivity and sent as
 * request parameters. cardType is "1" for a credit card, "2" for a debit card.
 */
public class BindRequestBean {

    /**
     * Every field starts as null and stays null until its setter runs, so the getter of an unset
     * field returns null.
     */
    private String realName;
    private String idcardCode;
    private String cardCode;
    private String bankCode;
    private String phoneCode;
    private String smsCode;
    private String validDate;
    private String validNo;
    private String cardType;

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getIdcardCode() {
        return idcardCode;
    }

    public void setIdcardCode(String idcardCode) {
        this.idcardCode = idcardCode;
    }

    public String getCardCode() {
        return cardCode;
    }

    public void setCardCode(String cardCode) {
        this.cardCode = cardCode;
    }

    public String getBankCode() {
        return bankCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public String getPhoneCode() {
        return phoneCode;
    }

    public void setPhoneCode(String phoneCode) {
        this.phoneCode = phoneCode;
    }

    public String getSmsCode() {
        return smsCode;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }

    public String getValidDate() {
        return validDate;
    }

    public void setValidDate(String validDate) {
        this.validDate = validDate;
    }

    public String getValidNo() {
        return validNo;
    }

    public void setValidNo(String validNo) {
        this.validNo = validNo;
    }

    public String getCardType() {
        return cardType;
    }

    /**
     * Stores the given string as is; nothing here limits it to the two codes named above.
     */
    public void setCardType(String cardType) {
        this.cardType = cardType;
    }
}
