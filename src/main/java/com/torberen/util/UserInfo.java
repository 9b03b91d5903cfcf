package com.torberen.util;

import android.text.TextUtils;

import com.example.skn.framework.util.SpUtil;

/**
 * The login session, kept in static fields and saved in SpUtil so that it survives a restart
 * (initUserInfo reads it back). Logged in means a non-empty token. The head image is saved per
 * phone under phone + "headImg", the key MeFragment writes after an upload.
 */
public class UserInfo {
    private static final String KEY_PHONE = "phone";
    private static final String KEY_TOKEN = "loginToken";
    private static final String KEY_NAME = "name";
    private static final String KEY_ID_CARD = "idCard";
    private static final String KEY_NICK_NAME = "nickName";
    private static final String HEAD_IMG = "headImg";

    public static String phone = "";
    public static String loginToken = "";
    public static String name = "";
    public static String idCard = "";
    public static String nickName = "";
    public static String headImg = "";

    public static void initUserInfo() {
        phone = SpUtil.getStringData(KEY_PHONE);
        loginToken = SpUtil.getStringData(KEY_TOKEN);
        name = SpUtil.getStringData(KEY_NAME);
        idCard = SpUtil.getStringData(KEY_ID_CARD);
        nickName = SpUtil.getStringData(KEY_NICK_NAME);
        headImg = SpUtil.getStringData(phone + HEAD_IMG);
    }

    public static boolean isLogin() {
        return !TextUtils.isEmpty(loginToken);
    }

    /**
     * Saves the phone and token of a new login. The password the server returns is not kept.
     */
    public static void saveUserInfo(String phone, String token, String pwd) {
        UserInfo.phone = nonNull(phone);
        UserInfo.loginToken = nonNull(token);
        SpUtil.setData(KEY_PHONE, UserInfo.phone);
        SpUtil.setData(KEY_TOKEN, UserInfo.loginToken);
    }

    public static void setNameAndIdCard(String name, String idCard) {
        UserInfo.name = nonNull(name);
        UserInfo.idCard = nonNull(idCard);
        SpUtil.setData(KEY_NAME, UserInfo.name);
        SpUtil.setData(KEY_ID_CARD, UserInfo.idCard);
    }

    /**
     * An empty headImg keeps the head image saved for this phone.
     */
    public static void setNickNameAndHeadImg(String nickName, String headImg) {
        UserInfo.nickName = nonNull(nickName);
        SpUtil.setData(KEY_NICK_NAME, UserInfo.nickName);
        if (TextUtils.isEmpty(headImg)) {
            UserInfo.headImg = SpUtil.getStringData(phone + HEAD_IMG);
        } else {
            UserInfo.headImg = headImg;
            SpUtil.setData(phone + HEAD_IMG, headImg);
        }
    }

    /**
     * Logout: forgets the session, here and in SpUtil. The per-phone head image stays saved.
     */
    public static void clearUserInfo() {
        phone = "";
        loginToken = "";
        name = "";
        idCard = "";
        nickName = "";
        headImg = "";
        SpUtil.setData(KEY_PHONE, "");
        SpUtil.setData(KEY_TOKEN, "");
        SpUtil.setData(KEY_NAME, "");
        SpUtil.setData(KEY_ID_CARD, "");
        SpUtil.setData(KEY_NICK_NAME, "");
    }

    private static String nonNull(String s) {
        return s == null ? "" : s;
    }
}
