/*
 * Serializable record of user and text fields plus an ArrayList of ImageInfo. All of these types
 * are Serializable, so the whole object serializes.
 */
package com.galdera.cloudhomelist.fitmentpackage.ui.ShensuWeibao.fangda;

import java.io.Serializable;
import java.util.ArrayList;

public class Info implements Serializable{
    public String userimg;
    public String username;
    public String tel;
    public String content;
    public String time;
    public String reason;

    public ArrayList<ImageInfo> data;
}
