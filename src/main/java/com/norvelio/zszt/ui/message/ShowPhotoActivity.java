/*
 * Full-screen image viewer that takes a location from the "imgUrl" extra and shows it in the bound
 * ImageView. Web addresses go through the application's shared display helper, and other values go
 * to Universal Image Loader as file URIs. A missing extra leaves the view empty.
 */
package com.norvelio.zszt.ui.message;

import android.widget.ImageView;

import butterknife.BindView;

import com.norvelio.zszt.JXTApplication;
import com.norvelio.zszt.MyBaseActivity;
import com.norvelio.zszt.R;
import com.nostra13.universalimageloader.core.ImageLoader;

public class ShowPhotoActivity extends MyBaseActivity{
    @BindView(R.id.img)
    ImageView img;

    private String imgUrl;

    @Override
    protected int inFlateView() {
        return R.layout.activity_show_photo;
    }

    @Override
    protected void onInitView() {
        imgUrl = getIntent().getStringExtra("imgUrl");
        if (imgUrl != null) {
            // Values not starting with "http" are treated as local paths and loaded through a
            // "file:" URI.
            if (imgUrl.startsWith("http")) {
                JXTApplication.disPlayImage(imgUrl, img);
            } else {
                ImageLoader.getInstance().displayImage((imgUrl.startsWith("/") ? "file://" : "file:/") + imgUrl, img);
            }
        }
    }
}
