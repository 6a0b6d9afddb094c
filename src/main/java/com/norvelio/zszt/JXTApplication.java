/*
 * Process-wide setup and shared state, kept in static fields that other screens read directly. On
 * create it sets the Logger tag, the activity list, the global ImageLoader and the cached screen
 * metrics. disPlayImage and the screen-size getters depend on onCreate having run first; before
 * that, imageLoader is null and width and height are 0.
 */
package com.norvelio.zszt;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.widget.ImageView;

import cn.jpush.android.api.JPushInterface;

import com.norvelio.zszt.util.TextUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

public class JXTApplication extends Application
{
	public static String selectedCity;
	public static double selectedLat;
	public static double selectedLng;
	public static String city;
	public static String address;
	public static double lat;
	public static double lng;
	public static ImageLoader	imageLoader;
	/**
	 * Prefix joined to relative image paths in disPlayImage.
	 */
	private static final String	IMAGE_URL	= "http://www.image-host.example/";
	public static int			width;
	public static int			height;
	public static int			densityDpi;
	public static float			density;
	//是否自动更新已开启
	public static boolean		isAutoUpdate	= false;
	public static List<String>	manageCities	= new ArrayList<String>();
	public static List<Activity> activityList;

	@Override
	public void onCreate()
	{
		super.onCreate();
		Logger.init(getResources().getString(R.string.app_name));     // 设置APP_TAG
		activityList = new ArrayList<Activity>();
		initImageLoader();
		getDensity();
	}

	private void initJPush(){
		JPushInterface.init(this);
		JPushInterface.setDebugMode(true);
	}
	private void initImageLoader()
	{
		// RGB_565 stores 2 bytes per pixel instead of 4 for ARGB_8888 and drops alpha. The same
		// placeholder shows while an image loads and when it fails.
		DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true)
				.bitmapConfig(Bitmap.Config.RGB_565).imageScaleType(ImageScaleType.EXACTLY).showImageOnFail(R.drawable.img_holde)
				.showImageOnLoading(R.drawable.img_holde).build();
		// At most 3 threads load images at once.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(getApplicationContext())
				.defaultDisplayImageOptions(options).threadPoolSize(3).build();
		imageLoader = ImageLoader.getInstance();
		imageLoader.init(config);
	}

	public static void disPlayImage(String paths, ImageView imageView)
	{
		if(!TextUtil.isEmpty(paths)){
			// A path starting with http, which includes https, is used as is. A relative path such
			// as a/b.jpg loads from IMAGE_URL followed by a/b.jpg. When TextUtil.isEmpty reports
			// the path empty, the ImageView is left unchanged.
			if(!paths.startsWith("http")){
				imageLoader.displayImage(IMAGE_URL+paths,imageView);
			}else{
				imageLoader.displayImage(paths,imageView);
			}
		}

	}

	public void getDensity(){
		DisplayMetrics  dm = new DisplayMetrics();
        // The metrics come from the application resources, so width and height are in pixels.
        dm = getApplicationContext().getResources().getDisplayMetrics();
        width=dm.widthPixels;
        height=dm.heightPixels;
        density = dm.density;
        densityDpi = dm.densityDpi;
	}

	public static int getScreenWidth(){
		return width;
	}

	public static int getScreenHeight(){
		return height;
	}

}
