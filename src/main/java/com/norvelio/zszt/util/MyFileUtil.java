/*
 * Turns an image file into size-limited JPEG data encoded as one line of Base64 text.
 */
package com.norvelio.zszt.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

public class MyFileUtil {

    /**
     * Decodes the image file and compresses it as JPEG, lowering the quality in steps of 10 until
     * it is at most maxSize KB (or the quality reaches 10), then returns it as Base64 text.
     * A file that is not an image gives "".
     */
    public static String getBase64Compress(String path, int maxSize) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            return "";
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        // Integer division drops the remainder, so with maxSize 200 anything up to 205,823 bytes
        // passes. At most nine lower-quality passes run, stopping at quality 10 even if the data
        // is still too large.
        while (out.size() / 1024 > maxSize && quality > 10) {
            quality -= 10;
            out.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        // The bytes are already in out, so the bitmap's pixel memory can be freed before encoding.
        bitmap.recycle();
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
