/*
 * Lets GalleryFinal show local pictures through Universal-Image-Loader.
 */
package com.norvelio.zszt.util.gallerfinal;

import android.app.Activity;
import android.widget.ImageView;

import cn.finalteam.galleryfinal.ImageLoader;

import com.nostra13.universalimageloader.core.assist.ImageSize;

/**
 * GalleryFinal image loader backed by Universal-Image-Loader. Paths are local files, so they
 * are turned into "file://" uris.
 */
public class UILImageLoader implements ImageLoader {

    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
        // Uses the shared loader, which must already be initialised with a configuration; the
        // ImageSize asks it to decode close to the view's width and height rather than at full
        // size.
        com.nostra13.universalimageloader.core.ImageLoader.getInstance()
                .displayImage("file://" + path, imageView, new ImageSize(width, height));
    }
}
