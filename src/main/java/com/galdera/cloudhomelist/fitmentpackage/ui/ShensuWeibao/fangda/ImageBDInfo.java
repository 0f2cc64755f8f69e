package com.galdera.cloudhomelist.fitmentpackage.ui.ShensuWeibao.fangda;

import java.io.Serializable;

/**
 * Where the tapped thumbnail sits on screen (x, y) and its size, passed to PreviewImage as
 * "bdinfo".
 */
public class ImageBDInfo implements Serializable {
    public float x;
    public float y;
    public float width;
    public float height;
}
