package com.torberen.entity;

/**
 * The name and ID number read from an ID card photo (ocrIdCardFront).
 */
public class IdCardInfoBean {

    private String name;
    private String idcardCode;

    public String getName() {
        return name;
    }

    public String getIdcardCode() {
        return idcardCode;
    }
}
