/*
 * Stand-in for GalleryFinal's ImageLoader (photo picker, not served by any registry here):
 * the image loading the picker hands to the app (the app backs it with Universal-Image-Loader).
 */
package cn.finalteam.galleryfinal;

import android.app.Activity;
import android.widget.ImageView;

public interface ImageLoader {
    /** Shows the image file at path in imageView, decoded at about width x height pixels. */
    void displayImage(Activity activity, String path, ImageView imageView, int width, int height);
}
