/*
 * Turns a Bitmap into text by writing it to memory as lossless PNG, then Base64-encoding those
 * bytes.
 */
package com.galdera.cloudhomelist.designpackage.util;

import android.graphics.Bitmap;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

public class Base64Bitmap {
    public static String GetSting(Bitmap b){
        ByteArrayOutputStream bStream=new ByteArrayOutputStream();
        b.compress(Bitmap.CompressFormat.PNG,100,bStream);
        byte[]bytes=bStream.toByteArray();
        // Base64.DEFAULT wraps the output with line breaks.
        return Base64.encodeToString(bytes,Base64.DEFAULT);
    }
}
