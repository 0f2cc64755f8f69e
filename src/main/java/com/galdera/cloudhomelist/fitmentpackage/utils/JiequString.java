package com.galdera.cloudhomelist.fitmentpackage.utils;

public class JiequString {
	
	/**
	 * 获取一个字符串中分隔符前面的部分
	 * @param string 原字符串
	 * @param fenge 分隔符
	 * @return 分隔符之前的内容
	 */
	public static String QianSub(String string , String fenge){
		
		String Qian = string.substring(0, string.indexOf(fenge)+1-1);
		return  Qian;
		
	}

	/**
	 * 截取一个字符串的后面
	 * @param string 原字符串
	 * @param fenge 分隔符
	 * @return 分隔符第一个字符之后的内容
	 */
	public static String HouSub(String string , String fenge){
		
		int index=string.indexOf(fenge)+1;
		String Hou=string.substring(index);
		return  Hou;
		
	}
}
