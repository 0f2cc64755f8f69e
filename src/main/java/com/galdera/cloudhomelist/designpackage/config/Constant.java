/*
 * Holds the application name and integer codes that split head-icon and ID-card handling by
 * platform level: one code for below KitKat and one for KitKat and above.
 */
package com.galdera.cloudhomelist.designpackage.config;

/**
 * 系统常用的常量
 */
public class Constant {
	//============ 系统应用名称==================
	public static final String App = "ZR";
	
	//============ 根据版本（API19及以上）来区分====================================
	public static final int HEADICON_KITKAT_LESS = 1;//4.4以下
	public static final int HEADICON_KITKAT_ABOVE = 11;//4.4及以上
	
	public static final int IDCARD_KITKAT_LESS = 2;//4.4以下
	public static final int IDCARD_KITKAT_ABOVE = 12;//4.4及以上
}
