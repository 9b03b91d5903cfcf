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

    public void setToken(String token) {
        this.token = token;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHead_Img_Url() {
        return head_Img_Url;
    }

    public void setHead_Img_Url(String head_Img_Url) {
        this.head_Img_Url = head_Img_Url;
    }
}
