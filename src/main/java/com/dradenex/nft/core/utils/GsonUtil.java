/*
 * Converts between JSON and objects with one shared Gson instance, including JSON arrays into
 * typed arrays.
 */
package com.dradenex.nft.core.utils;

import com.google.gson.Gson;

import java.lang.reflect.Array;

/**
 * json 与对象互转
 */
public class GsonUtil {

    private static final Gson gson = new Gson();

    /**
     * json 转对象，调用方自行强转
     */
    public static Object StringToObject(String json, Class<?> clazz) {
        return gson.fromJson(json, clazz);
    }

    public static String ObjectToString(Object object) {
        return gson.toJson(object);
    }

    /**
     * json 数组转对象数组，返回的是 clazz 类型的数组（如 CheckInBean[]），调用方可直接强转
     */
    public static Object[] json2ObjectArray(String json, Class<?> clazz) {
        // A zero-length array of clazz yields its array class, such as String[].class, so Gson
        // builds a typed array that can be cast.
        return (Object[]) gson.fromJson(json, Array.newInstance(clazz, 0).getClass());
    }
}
