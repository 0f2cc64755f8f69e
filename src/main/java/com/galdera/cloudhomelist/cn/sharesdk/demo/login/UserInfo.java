package com.galdera.cloudhomelist.cn.sharesdk.demo.login;

/**
 * 第三方登录后注册的用户信息, passed to OnLoginListener.onRegister. No caller reads a field of it
 * yet, so it holds none.
 */
public class UserInfo {
}
