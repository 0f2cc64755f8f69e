/*
 * Serializable record of public String fields plus an ArrayList of ImageInfo. The list stays null
 * until it is assigned.
 */
package com.galdera.cloudhomelist.userpackage.usermypg.model;

import java.io.Serializable;
import java.util.ArrayList;

public class Info2 implements Serializable {

    public String weiBaoId;
    public String name;
    public String type;
    public String miaoShu;
    public String time;
    public String mark;
    public String detail;
    public String tel;

    public ArrayList<ImageInfo> data;
}
