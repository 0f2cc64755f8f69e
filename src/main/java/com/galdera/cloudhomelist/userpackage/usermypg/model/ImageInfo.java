/*
 * Holds an image URL with a float width and height. toString prints all three, for example
 * ImageInfo{url='a', width=1.0, height=2.0}.
 */
package com.galdera.cloudhomelist.userpackage.usermypg.model;

import java.io.Serializable;

public class ImageInfo implements Serializable {

    public String url;
    public float width;
    public float height;

    @Override
    public String toString() {
        return "ImageInfo{" +
                "url='" + url + '\'' +
                ", width=" + width +
                ", height=" + height +
                '}';
    }
}
