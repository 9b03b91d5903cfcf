/*
 * Read-only session data: a token plus the user's pwd, name, ID number, nickname and head image
 * URL, each returned unchanged by its getter and null if never filled.
 */
package com.torberen.entity;

/**
 * The session a login, register or real-name call returns.
 */
public class LoginEntity {

    private String token;
    private String pwd;
    private String name;
    private String idCard;
    private String nickName;
    private String head_Img_Url;

    public String getToken() {
        return token;
    }

    public String getPwd() {
        return pwd;
    }

    public String getName() {
        return name;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getNickName() {
        return nickName;
    }

    public String getHead_Img_Url() {
        return head_Img_Url;
    }
}
