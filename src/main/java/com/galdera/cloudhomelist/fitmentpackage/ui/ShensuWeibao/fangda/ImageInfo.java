/*
 * Serializable record of one image: its url plus width and height as floats, with toString listing
 * all three.
 */
package com.galdera.cloudhomelist.fitmentpackage.ui.ShensuWeibao.fangda;

import java.io.Serializable;

public class ImageInfo implements Serializable {
    public String url;
    public float  width;
    public float  height;

    @Override public String toString() {
        return "ImageInfo{" +
                "url='" + url + '\'' +
                ", width=" + width +
                ", height=" + height +
                '}';
    }
}
