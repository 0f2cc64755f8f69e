/*
 * Integer codes, paired below and above Android 4.4 as their comments say, plus one String
 * constant.
 */
package com.galdera.cloudhomelist.fitmentpackage.config;

/**
 * App中使用到的常量
 */
public class Constant {
    public static final int HEADICON_KITKAT_LESS = 1; // 4.4以下

    public static final int HEADICON_KITKAT_ABOVE = 11; // 4.4以上

    public static final int IDCARD_KITKAT_LESS = 2; // 4.4以下

    public static final int IDCARD_KITKAT_ABOVE = 12; // 4.4以上

    public static final String App = "ZR";

}
