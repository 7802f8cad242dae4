/*
 * Static wrappers that pass straight through to fastjson's JSON.parseObject, parseArray and
 * toJSONString, with no handling of their own.
 */
package com.branelix.park.utils;

import com.alibaba.fastjson.JSON;

import java.util.List;

/**
 * fastjson 封装
 */
public class FastJsonUtils {

    public static <T> T parseObject(String json, Class<T> clazz) {
        return JSON.parseObject(json, clazz);
    }

    public static <T> List<T> getObjectsList(String json, Class<T> clazz) {
        return JSON.parseArray(json, clazz);
    }

    public static String toJSONString(Object object) {
        return JSON.toJSONString(object);
    }
}
