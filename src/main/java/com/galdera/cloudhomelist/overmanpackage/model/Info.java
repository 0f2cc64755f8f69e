/*
 * Serializable record with public username, tel, time, content and reason Strings and an ArrayList
 * of ImageInfo.
 */
package com.galdera.cloudhomelist.overmanpackage.model;

import java.io.Serializable;
import java.util.ArrayList;

public class Info implements Serializable {
    public String username;
    public String tel;
    public String time;
    public String content;
    public String reason;
    public ArrayList<ImageInfo> data;

}
