/*
 * Collects photo picker options in public fields and fluent setters, then create() turns them into
 * a FunctionConfig and initializes GalleryFinal with it. The open methods launch the gallery in
 * single or multi mode, or the camera, each passing that functionConfig and the caller's result
 * callback. create() must run before any open method because functionConfig stays null until then,
 * and options changed later apply only after create() runs again.
 */
package com.norvelio.zszt.util.gallerfinal;

import android.app.Activity;
import android.content.Context;

import cn.finalteam.galleryfinal.CoreConfig;
import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.ImageLoader;
import cn.finalteam.galleryfinal.PauseOnScrollListener;
import cn.finalteam.galleryfinal.ThemeConfig;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import java.util.List;

public class GallerFinalUtil {


    /**
     * Request codes passed to GalleryFinal to tag each launch; single and multi gallery modes
     * share 1001.
     */
    private final int REQUEST_CODE_CAMERA = 1000;
    private final int REQUEST_CODE_GALLERY = 1001;
    private final int REQUEST_CODE_CROP = 1002;
    private final int REQUEST_CODE_EDIT = 1003;
    /**
     * Handed to the builder as the multi-select limit; defaults to one photo.
     */
    public int selectMaxSize = 1;// 可选择的最大图片数，默认1张

    public boolean isCameraEnable = false;// 单选/多选状态下是否支持拍照
    /**
     * When non-null, passed to the builder as the preselected photos; null leaves the builder's
     * own default.
     */
    public List<PhotoInfo> selectedList;//选择框默认被选中状态

    private FunctionConfig functionConfig;

    public boolean isEdite = false;
    public boolean isCrop = false;
    public boolean isForceCrop = false;
    /**
     * isCropSquare defaults to true, while the other option flags default to false.
     */
    public boolean isCropSquare = true;
    public boolean isPreview = false;
    private Activity activity;

    public GallerFinalUtil(Activity activity) {
        this.activity = activity;
    }

    /**
     * 打开相册(多选)
     */
    public void openGalleryMuti(GalleryFinal.OnHanlderResultCallback hanlderResultCallback) {
        GalleryFinal.openGalleryMuti(REQUEST_CODE_GALLERY, functionConfig, hanlderResultCallback);
    }

    /**
     * 打开单选
     */

    public void openGallerySingle( GalleryFinal.OnHanlderResultCallback hanlderResultCallback) {
        GalleryFinal.openGallerySingle(REQUEST_CODE_GALLERY, functionConfig, hanlderResultCallback);
    }


    /**
     * 打开相机
     */

    public void openCamera(GalleryFinal.OnHanlderResultCallback hanlderResultCallback) {
        GalleryFinal.openCamera(REQUEST_CODE_CAMERA, functionConfig, hanlderResultCallback);
    }


    /**
     * Builds a new FunctionConfig from the current fields on each call and calls GalleryFinal.init
     * with it. Uses the default theme, a UIL-backed loader, a scroll listener built with (false,
     * true), and disabled activity animations. Returns this, so a chain such as new
     * GallerFinalUtil(a).setSelectMaxSize(9).create().openGalleryMuti(cb) works.
     */
    public GallerFinalUtil create() {

        ThemeConfig theme = ThemeConfig.DEFAULT;
        ImageLoader uil = new UILImageLoader();

        PauseOnScrollListener pauseOnScrollListener = new UILPauseOnScrollListener(false, true);

        FunctionConfig.Builder functionConfigBuilder = new FunctionConfig.Builder();
        functionConfigBuilder.setMutiSelectMaxSize(selectMaxSize);
        functionConfigBuilder.setEnableEdit(isEdite);
        functionConfigBuilder.setEnableCrop(isCrop);
        functionConfigBuilder.setForceCrop(isForceCrop);
        functionConfigBuilder.setCropSquare(isCropSquare);
        functionConfigBuilder.setEnableCamera(isCameraEnable);
        functionConfigBuilder.setEnablePreview(isPreview);
        if (selectedList != null) {
            functionConfigBuilder.setSelected(selectedList);//添加过滤集合
        }
        functionConfig = functionConfigBuilder.build();

        CoreConfig coreConfig = new CoreConfig.Builder(activity, uil, theme)
                .setFunctionConfig(functionConfig)
                .setPauseOnScrollListener(pauseOnScrollListener)
                .setNoAnimcation(true) // 去除Activity动画
                .build();
        GalleryFinal.init(coreConfig);
        return this;
    }

    /**
     * Configures Universal Image Loader with lowered thread priority, one cached size per image in
     * memory, MD5-named files in a 50 MiB (52,428,800-byte) disk cache, and LIFO order so the
     * newest requests load first. Debug logging is turned on, then the singleton is initialized.
     */
    private void initImageLoader(Context context) {
        ImageLoaderConfiguration.Builder config = new ImageLoaderConfiguration.Builder(context);
        config.threadPriority(Thread.NORM_PRIORITY - 2);
        config.denyCacheImageMultipleSizesInMemory();
        config.diskCacheFileNameGenerator(new Md5FileNameGenerator());
        config.diskCacheSize(50 * 1024 * 1024); // 50 MiB
        config.tasksProcessingOrder(QueueProcessingType.LIFO);
        config.writeDebugLogs();

        // Initialize ImageLoader with configuration.
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().init(config.build());
    }


    /**
     * These setters only change fields; call create() afterwards so they take effect.
     */
    public GallerFinalUtil setSelectMaxSize(int selectMaxSize) {
        this.selectMaxSize = selectMaxSize;
        return this;
    }

    public GallerFinalUtil setCameraEnable(boolean cameraEnable) {
        isCameraEnable = cameraEnable;
        return this;
    }


    public GallerFinalUtil setSelectedList(List<PhotoInfo> selectedList) {
        this.selectedList = selectedList;
        return this;
    }

    public int getSelectMaxSize() {
        return selectMaxSize;
    }

    public boolean isCameraEnable() {
        return isCameraEnable;
    }

    public List<PhotoInfo> getSelectedList() {
        return selectedList;
    }

    public boolean isEdite() {
        return isEdite;
    }


    public boolean isCrop() {
        return isCrop;
    }


    public boolean isCropSquare() {
        return isCropSquare;
    }

    public boolean isForceCrop() {
        return isForceCrop;
    }


    public GallerFinalUtil setEdite(boolean edite) {
        isEdite = edite;
        return this;
    }


    public GallerFinalUtil setCrop(boolean crop) {
        isCrop = crop;
        return this;
    }


    public GallerFinalUtil setForceCrop(boolean forceCrop) {
        isForceCrop = forceCrop;
        return this;
    }


    public GallerFinalUtil setCropSquare(boolean cropSquare) {
        isCropSquare = cropSquare;
        return this;
    }

    /**
     * Sets the preview flag that create() passes to the builder.
     */
    public GallerFinalUtil serPreview(boolean isPreview) {
        this.isPreview = isPreview;
        return this;
    }
}
