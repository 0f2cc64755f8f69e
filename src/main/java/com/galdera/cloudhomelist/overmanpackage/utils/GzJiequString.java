package com.galdera.cloudhomelist.overmanpackage.utils;

public class GzJiequString {

    /**
     * 以string字符串中以fenge字符 截取前面的字符串
     * @param string 源字符串
     * @param fenge 分隔字符
     */
    public static String QianSub(String string,String fenge){
        // Returns the text before the first fenge. If fenge is absent, indexOf gives -1 and
        // substring throws.
        String Qian = string.substring(0,string.indexOf(fenge)+1-1);
        return Qian;
    }
    /**
     * 以string字符串中以fenge字符 截取后面的字符串
     * @param string 源字符串
     * @param fenge 分隔字符
     */
    public static String HouSub(String string,String fenge){
        // Only one character past the start of fenge is skipped. An absent fenge returns the whole
        // string. For example, "a-b-c" with "-" gives "b-c".
        int i = string.indexOf(fenge)+1;
        String Hou = string.substring(i);
        return Hou;
    }
}
