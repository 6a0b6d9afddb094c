/*
 * Process-wide helper that runs one low-power location fix with address lookup through the AMap
 * SDK. startLocation builds a fresh client and options on each call and registers
 * mLocationListener. On success the listener copies the city, coordinates and address into static
 * fields of JXTApplication, then notifies the optional OnFinishedListener. On failure it logs the
 * error code and passes a user-facing message to that listener. Callers share one instance from
 * getInstance, so the listener set by the last startLocation(listener) call receives every later
 * result, including those started through the no-argument overload.
 */
package com.norvelio.zszt.util;

import android.content.Context;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.norvelio.zszt.JXTApplication;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 	高德Sdk定位工具类.
 */

public class LocationUtil {
    private static LocationUtil instance;
    private Context mContext;
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;

    private LocationUtil(Context context) {
        this.mContext = context;
    }

    /**
     * Lazy singleton: the context from the first call is stored, and contexts passed in later
     * calls are ignored.
     */
    public static LocationUtil getInstance(Context context) {
        if (instance == null) {
            instance = new LocationUtil(context);
        }
        return instance;
    }

    /**
     * Does nothing before the first startLocation, since the option and the client are created
     * there together.
     */
    public void stopLocation(){
        if (mLocationOption != null) {
            mlocationClient.stopLocation();
        }
    }
    /**
     * The listener stays on the shared instance after this call and is not cleared when a result
     * arrives.
     */
    public void startLocation(OnFinishedListener onFinishedListener){
        this.onFinishedListener = onFinishedListener;
        startLocation();
    }

    /**
     * Each call replaces the client and option fields, so a later stopLocation acts only on the
     * newest client.
     */
    public void startLocation() {
        //初始化定位
        mlocationClient = new AMapLocationClient(mContext);
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        mLocationOption.setNeedAddress(true);
        //设置定位回调监听
        mlocationClient.setLocationListener(mLocationListener);
        //设置定位模式为低功耗模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
        //true表示只定位一次
        mLocationOption.setOnceLocation(true);
        //设置定位参数
        mlocationClient.setLocationOption(mLocationOption);
        //启动定位
        mlocationClient.startLocation();
    }

    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            // A null result is ignored entirely, so the OnFinishedListener gets neither callback
            // in that case.
            if (amapLocation != null) {
                // The code treats error code 0 as success; every other code goes to the failure
                // branch.
                if (amapLocation.getErrorCode() == 0) {
                    //可在其中解析amapLocation获取相应内容。
                    amapLocation.getLocationType();//获取当前定位结果来源
                    // These static fields are the only place this class publishes the fix, and
                    // each successful callback overwrites them.
                    JXTApplication.city = amapLocation.getCity();
                    JXTApplication.lat = amapLocation.getLatitude();
                    JXTApplication.lng = amapLocation.getLongitude();
                    LogUtil.logI("onLocationChanged city=>"+ JXTApplication.city);
                    amapLocation.getAccuracy();//获取精度信息
                    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    Date date = new Date(amapLocation.getTime());
                    df.format(date);//定位时间
                    JXTApplication.address = amapLocation.getAddress();//地址
                    amapLocation.getCountry();//国家信息
                    amapLocation.getProvince();//省信息
                    amapLocation.getDistrict();//城区信息
                    amapLocation.getStreet();//街道信息
                    amapLocation.getStreetNum();//街道门牌号信息
                    amapLocation.getCityCode();//城市编码
                    amapLocation.getAdCode();//地区编码
                    // onSuccess runs after the static fields are updated, so the listener can read
                    // them as well as the passed result.
                    if (onFinishedListener!=null){
                        onFinishedListener.onSuccess(amapLocation);
                    }
                } else {
                    //定位失败
                    Log.e("AmapError", "location Error, ErrCode:" + amapLocation.getErrorCode() + ", errInfo:" + amapLocation.getErrorInfo());
                    if (onFinishedListener!=null){
                        // Codes 1 through 12 each map to a message; any other non-zero code leaves
                        // failInfo empty, and onFail is still called with that empty string.
                        String failInfo = "";
                        switch (amapLocation.getErrorCode()){
                            case 1:failInfo = "请求失败,请重试";
                                break;
                            case 2:failInfo = "请求失败,请重试";
                                break;
                            case 3:failInfo = "请求失败,请重试";
                                break;
                            case 4:failInfo = "网络连接异常,请打开网络重试";
                                break;
                            case 5:failInfo = "请求失败,请重试";
                                break;
                            case 6:failInfo = "定位结果错误,请打开定位";
                                break;
                            case 7:failInfo = "请求失败,请重试";
                                break;
                            case 8:failInfo = "请求失败,请重试";
                                break;
                            case 9:failInfo = "请求失败,请重试";
                                break;
                            case 10:failInfo = "定位服务启动失败,请打开定位";
                                break;
                            case 11:failInfo = "错误的基站信息，请检查是否插入SIM卡";
                                break;
                            case 12:failInfo = "缺少定位权限,请打开定位权限";
                                break;
                        }
                        onFinishedListener.onFail(failInfo);
                    }
                }
            }
        }
    };
    public interface OnFinishedListener {
        void onFail(String msg);
        void onSuccess(AMapLocation aMapLocation);
    }
    OnFinishedListener onFinishedListener;
}
