/*
 * Plain data holder pairing one bitmap and text label with a click listener.
 */
package com.galdera.cloudhomelist.cn.sharesdk.onekeyshare;

import android.graphics.Bitmap;
import android.view.View;

/**
 * 自定义的图标
 */
public class CustomerLogo {
    public Bitmap logo;
    public String label;
    public View.OnClickListener listener;
}
