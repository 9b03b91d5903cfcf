/*
 * Creates an API client of the requested type, passing the login token as it stands at the moment
 * of the call.
 */
package com.torberen.util;

import com.example.skn.framework.http.Api;

/**
 * 获取Api
 */

public class HttpUtil {
    public static <T> T getDefault(Class<T> tClass){
        return Api.getDefault(tClass,UserInfo.loginToken);
    }
}
