/*
 * The anchored pattern must match the whole string, so a trailing space or a +86 prefix fails, as
 * does null.
 */
package com.galdera.cloudhomelist.utils;

import java.util.regex.Pattern;

/**
 * 字符格式校验。
 */
public class CharCheckUtil {
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    /** 是否为 11 位手机号(1 开头, 第二位 3-9) */
    public static boolean isPhoneNum(String phone) {
        return phone != null && PHONE.matcher(phone).matches();
    }
}
