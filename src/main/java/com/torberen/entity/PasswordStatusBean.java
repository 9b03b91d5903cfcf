/*
 * Holds one flag, isSetPwd, as a String rather than a boolean, so callers compare its text.
 */
package com.torberen.entity;

public class PasswordStatusBean {

    private String isSetPwd;

    public String getIsSetPwd() {
        return isSetPwd;
    }

    public void setIsSetPwd(String isSetPwd) {
        this.isSetPwd = isSetPwd;
    }
}
