/*
 * Compresses a Bitmap to PNG bytes in memory and returns them as a Base64 string using the default
 * flags, which break lines.
 */
package com.galdera.cloudhomelist.fitmentpackage.utils;

import android.graphics.Bitmap;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

public class Base64Bitmap {
	public static String GetSting(Bitmap bitmap) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		// PNG is lossless and ignores the quality argument of 100, and the whole encoded image is
		// held in the buffer before encoding.
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
		String imgStr = Base64
				.encodeToString(baos.toByteArray(), Base64.DEFAULT);
		return imgStr;
	}

}
