/*
 * downloadImage passes the url to the shared ImageLoader and reacts in its listener. On success it
 * writes the bitmap to disk and toasts the path; on failure it toasts an error. The activity is
 * kept only for the toasts.
 */
package com.norvelio.zszt.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片下载: loads the image through Universal-Image-Loader and saves it as name.jpg in the public
 * pictures folder. The result is shown as a toast.
 */
public class DownloadUtil {
    private Activity activity;

    public DownloadUtil(Activity activity) {
        this.activity = activity;
    }

    public void downloadImage(String url, final String name) {
        ImageLoader.getInstance().loadImage(url, new SimpleImageLoadingListener() {
            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
                File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                // Creates the pictures folder when missing. Its result is ignored; a folder that
                // still cannot be used surfaces as an IOException when the file opens.
                dir.mkdirs();
                // A second download under the same name overwrites the earlier file.
                File file = new File(dir, name + ".jpg");
                try (FileOutputStream out = new FileOutputStream(file)) {
                    // Quality 100 is the highest JPEG setting. The stream is closed by the try
                    // block whether or not writing fails.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                    ToastUtil.showToast(activity, "图片已保存到" + file.getPath());
                } catch (IOException e) {
                    ToastUtil.showToast(activity, "图片保存失败");
                }
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                ToastUtil.showToast(activity, "图片下载失败");
            }
        });
    }
}
