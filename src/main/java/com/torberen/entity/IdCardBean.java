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

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getIdcardCode() {
        return idcardCode;
    }

    public void setIdcardCode(String idcardCode) {
        this.idcardCode = idcardCode;
    }
}
