package com.example.skn.framework.util;

import com.alibaba.fastjson.JSON;

/**
 * JSON text of an object (fastjson).
 */
public class JsonUtil {
    public static String toJson(Object object) {
        return JSON.toJSONString(object);
    }
}
