package com.galdera.cloudhomelist.designpackage.config;

import java.util.HashMap;

/**
 * 系统参数
 */
public class AppConfig {
	/**
	 * 记录session
	 */
	public static final HashMap<String,Long> Session = new HashMap<String,Long>();
	
	/**
	 * 是否调试模式
	 */
	public static final boolean DEBUG = true;
	
}
