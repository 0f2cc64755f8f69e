/*
 * Turns a JSON string into an instance of the given class with Gson, creating a new Gson on each
 * call.
 */
package com.galdera.cloudhomelist.fitmentpackage.utils;

import com.google.gson.Gson;

/**
 * Json解析：把服务器返回的Json字符串解析成对应的Bean
 */
public class JsonParser {

    public static <T> T getParseBean(String json, Class<T> clazz) {
        return new Gson().fromJson(json, clazz);
    }
}
