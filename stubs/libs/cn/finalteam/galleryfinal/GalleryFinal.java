/*
 * Stand-in for GalleryFinal (photo picker, not served by any registry here): lets the user take
 * image files that are on the device, in the public pictures folder
 * (Environment.DIRECTORY_PICTURES; .jpg/.jpeg/.png/.gif/.bmp/.webp files directly in it,
 * newest first; the app needs storage read permission). The gallery is a plain
 * AlertDialog on the context of the CoreConfig given to init: a single-choice or multi-choice list
 * of file names (photos of FunctionConfig.setSelected checked at the start, at most
 * setMutiSelectMaxSize checked) whose "确定" button answers onHanlderSuccess with the checked
 * photos; "取消" answers nothing. openCamera takes no picture: it answers with the newest picture
 * of the folder. An empty folder answers onHanlderFailure.
 */
package cn.finalteam.galleryfinal;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Environment;
import android.widget.Toast;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class GalleryFinal {
    private static CoreConfig coreConfig;

    public interface OnHanlderResultCallback {
        void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList);

        void onHanlderFailure(int requestCode, String errorMsg);
    }

    public static void init(CoreConfig config) {
        coreConfig = config;
    }

    public static void openGallerySingle(int requestCode, FunctionConfig config, OnHanlderResultCallback callback) {
        openGallery(requestCode, config, 1, callback);
    }

    public static void openGalleryMuti(int requestCode, FunctionConfig config, OnHanlderResultCallback callback) {
        openGallery(requestCode, config, config == null ? 1 : config.getMutiSelectMaxSize(), callback);
    }

    /**
     * GalleryFinal starts the camera app and answers later with the photo it takes. Here config is
     * ignored, and the answer arrives at once, before this method returns. Failure is the only
     * other answer.
     */
    public static void openCamera(int requestCode, FunctionConfig config, OnHanlderResultCallback callback) {
        List<File> files = pictureFiles();
        if (files.isEmpty()) {
            callback.onHanlderFailure(requestCode, "没有可用的图片");
            return;
        }
        List<PhotoInfo> result = new ArrayList<>();
        result.add(toPhotoInfo(files.get(0)));
        callback.onHanlderSuccess(requestCode, result);
    }

    private static void openGallery(final int requestCode, FunctionConfig config, final int maxSize,
                                    final OnHanlderResultCallback callback) {
        final List<File> files = pictureFiles();
        if (coreConfig == null) {
            callback.onHanlderFailure(requestCode, "GalleryFinal未初始化");
            return;
        }
        if (files.isEmpty()) {
            callback.onHanlderFailure(requestCode, "没有可用的图片");
            return;
        }
        final Context context = coreConfig.getContext();
        String[] names = new String[files.size()];
        final boolean[] checked = new boolean[files.size()];
        List<String> selectedPaths = new ArrayList<>();
        if (config != null) {
            for (PhotoInfo photoInfo : config.getSelected()) {
                selectedPaths.add(photoInfo.getPhotoPath());
            }
        }
        int count = 0;
        for (int i = 0; i < files.size(); i++) {
            names[i] = files.get(i).getName();
            if (count < maxSize && selectedPaths.contains(files.get(i).getAbsolutePath())) {
                checked[i] = true;
                count++;
            }
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle("选择图片");
        if (maxSize == 1) {
            builder.setSingleChoiceItems(names, indexOf(checked), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Arrays.fill(checked, false);
                    checked[which] = true;
                }
            });
        } else {
            builder.setMultiChoiceItems(names, checked, new DialogInterface.OnMultiChoiceClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                    checked[which] = isChecked;
                    if (isChecked && countChecked(checked) > maxSize) {
                        checked[which] = false;
                        ((AlertDialog) dialog).getListView().setItemChecked(which, false);
                        Toast.makeText(context, "最多选择" + maxSize + "张图片", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
        builder.setNegativeButton("取消", null);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                List<PhotoInfo> result = new ArrayList<>();
                for (int i = 0; i < checked.length; i++) {
                    if (checked[i]) {
                        result.add(toPhotoInfo(files.get(i)));
                    }
                }
                callback.onHanlderSuccess(requestCode, result);
            }
        });
        AlertDialog dialog = builder.show();
        if (coreConfig.getPauseOnScrollListener() != null) {
            dialog.getListView().setOnScrollListener(coreConfig.getPauseOnScrollListener());
        }
    }

    /** The image files directly in the public pictures folder, newest first. */
    private static List<File> pictureFiles() {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File[] all = dir.listFiles();
        List<File> files = new ArrayList<>();
        if (all != null) {
            for (File file : all) {
                String name = file.getName().toLowerCase();
                if (file.isFile() && (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")
                        || name.endsWith(".gif") || name.endsWith(".bmp") || name.endsWith(".webp"))) {
                    files.add(file);
                }
            }
        }
        Collections.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(b.lastModified(), a.lastModified());
            }
        });
        return files;
    }

    private static PhotoInfo toPhotoInfo(File file) {
        PhotoInfo photoInfo = new PhotoInfo();
        photoInfo.setPhotoPath(file.getAbsolutePath());
        return photoInfo;
    }

    private static int indexOf(boolean[] checked) {
        for (int i = 0; i < checked.length; i++) {
            if (checked[i]) {
                return i;
            }
        }
        return -1;
    }

    private static int countChecked(boolean[] checked) {
        int count = 0;
        for (boolean c : checked) {
            if (c) {
                count++;
            }
        }
        return count;
    }
}
