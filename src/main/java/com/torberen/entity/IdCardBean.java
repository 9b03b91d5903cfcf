package com.torberen.entity;

/**
 * The real name and ID number already bound to the user (getIdCardInfo).
 */
public class IdCardBean {

    private String realName;
    private String idcardCode;

    public String getRealName() {
        return realName;
    }

    public String getIdcardCode() {
        return idcardCode;
    }
}
