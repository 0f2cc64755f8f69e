/*
 * Global settings: a compile-time debug flag and a shared, unsynchronized String-to-Long map.
 */
package com.galdera.cloudhomelist.fitmentpackage.config;

import java.util.HashMap;

/**
 * App的配置
 * 全局的静态变量和一些初始化的东西
 */
public class AppConfig {
    //开发式debug
    public static final boolean DEBUG = true;

    public static final HashMap<String, Long> Session = new HashMap<String, Long>();
}
