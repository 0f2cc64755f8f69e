/*
 * Serializable image record holding a url plus a float width and height.
 */
package com.galdera.cloudhomelist.overmanpackage.model;

import java.io.Serializable;

public class ImageInfo implements Serializable {
    public String url;
    public float width;
    public float height;
/**
 * A fresh instance prints ImageInfo{url='null', width=0.0, height=0.0}.
 */
@Override
public String toString() {
    return "ImageInfo{" +
            "url='" + url + '\'' +
            ", width=" + width +
            ", height=" + height +
            '}';
}


}
