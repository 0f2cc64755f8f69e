/*
 * Callback contract with two boolean-returning hooks: one receives a platform name with a result
 * map, the other a UserInfo.
 */
package com.galdera.cloudhomelist.cn.sharesdk.demo.login;

import java.util.HashMap;

/** 登陆状况回调接口 */
public interface OnLoginListener {
	boolean onLogin(String platform,HashMap<String, Object> res);
	boolean onRegister(UserInfo info);
}
