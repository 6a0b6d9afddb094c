/*
 * Renders a number as a row of digit images: it clears a container and adds one ImageView for each
 * character of the value's string form. The Integer, String and Double overloads share the same
 * digit-to-drawable mapping. Only the Double version maps '.' to a decimal-point image. Any other
 * character without a matching image is drawn with the zero image.
 */
package com.norvelio.zszt.util;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.norvelio.zszt.R;

/**
 * 	自定义图片展示类控件工具类.
 */

public class MyViewUtil {

    /**
     * removeAllViews runs before the null check, so a null value leaves the layout empty. Example:
     * -42 becomes "-42" and draws num_0, num_4, num_2, because '-' falls back to zero.
     */
    public static void creataNumImg(Context context, Integer content, ViewGroup layout){
        layout.removeAllViews();
        if (content != null) {
            String conStr = String.valueOf(content);
            char[] chars = conStr.toCharArray();
            for (char c : chars) {
                int pic = 0;
                String str = String.valueOf(c);
                if ("0".equals(str)){
                    pic = R.drawable.num_0;
                }else if("1".equals(str)){
                    pic = R.drawable.num_1;
                }else if("2".equals(str)){
                    pic = R.drawable.num_2;
                }else if("3".equals(str)){
                    pic = R.drawable.num_3;
                }else if("4".equals(str)){
                    pic = R.drawable.num_4;
                }else if("5".equals(str)){
                    pic = R.drawable.num_5;
                }else if("6".equals(str)){
                    pic = R.drawable.num_6;
                }else if("7".equals(str)){
                    pic = R.drawable.num_7;
                }else if("8".equals(str)){
                    pic = R.drawable.num_8;
                }else if("9".equals(str)){
                    pic = R.drawable.num_9;
                }else {
                    // Fallback for any character other than '0' to '9'.
                    pic = R.drawable.num_0;
                }
                // No layout params are set, so the container's defaults apply, and images are
                // added in the string's character order.
                ImageView imageView = new ImageView(context);
                imageView.setImageResource(pic);
                layout.addView(imageView);
            }
        }
    }

    /**
     * The text is drawn character by character, so a '.' or a space in it also becomes a zero
     * image; String.valueOf returns the same string here.
     */
    public static void creataNumImg(Context context, String content, ViewGroup layout){
        layout.removeAllViews();
        if (content != null) {
            String conStr = String.valueOf(content);
            char[] chars = conStr.toCharArray();
            for (char c : chars) {
                int pic = 0;
                String str = String.valueOf(c);
                if ("0".equals(str)){
                    pic = R.drawable.num_0;
                }else if("1".equals(str)){
                    pic = R.drawable.num_1;
                }else if("2".equals(str)){
                    pic = R.drawable.num_2;
                }else if("3".equals(str)){
                    pic = R.drawable.num_3;
                }else if("4".equals(str)){
                    pic = R.drawable.num_4;
                }else if("5".equals(str)){
                    pic = R.drawable.num_5;
                }else if("6".equals(str)){
                    pic = R.drawable.num_6;
                }else if("7".equals(str)){
                    pic = R.drawable.num_7;
                }else if("8".equals(str)){
                    pic = R.drawable.num_8;
                }else if("9".equals(str)){
                    pic = R.drawable.num_9;
                }else {
                    pic = R.drawable.num_0;
                }
                ImageView imageView = new ImageView(context);
                imageView.setImageResource(pic);
                layout.addView(imageView);
            }
        }
    }

    /**
     * String.valueOf on a Double gives text such as "5.0", which draws 5, point, 0. Large or tiny
     * magnitudes come out in exponent form such as "1.0E7", where 'E' falls back to the zero
     * image.
     */
    public static void creataNumImg(Context context, Double content, ViewGroup layout){
        layout.removeAllViews();
        if (content != null) {
            String conStr = String.valueOf(content);
            char[] chars = conStr.toCharArray();
            for (char c : chars) {
                int pic = 0;
                String str = String.valueOf(c);
                if ("0".equals(str)){
                    pic = R.drawable.num_0;
                }else if(".".equals(str)){
                    pic = R.drawable.xiaoshudian;
                }else if("1".equals(str)){
                    pic = R.drawable.num_1;
                }else if("2".equals(str)){
                    pic = R.drawable.num_2;
                }else if("3".equals(str)){
                    pic = R.drawable.num_3;
                }else if("4".equals(str)){
                    pic = R.drawable.num_4;
                }else if("5".equals(str)){
                    pic = R.drawable.num_5;
                }else if("6".equals(str)){
                    pic = R.drawable.num_6;
                }else if("7".equals(str)){
                    pic = R.drawable.num_7;
                }else if("8".equals(str)){
                    pic = R.drawable.num_8;
                }else if("9".equals(str)){
                    pic = R.drawable.num_9;
                }else {
                    pic = R.drawable.num_0;
                }
                ImageView imageView = new ImageView(context);
                imageView.setImageResource(pic);
                layout.addView(imageView);
            }
        }
    }
}
