/*
 * Shared codes for run status, sub-menu presence, device connection state, chart click types,
 * client device types and photo-capture modes, kept as static final fields so callers compare
 * against one fixed set of values.
 */
package com.norvelio.zszt.util;

public class ConstantsUtil {

    /*运行状态*/
    public static final int RUN_STATUS_DAIJIZIJIAN = 0, RUN_STATUS_BINGWANGYUNXING = 1, RUN_STATUS_GAOJINGGUZHANG = 2;

    /*二级菜单:无、有*/
    public static final int ERJICAIDAN_WU = 0;
    /**
     * The sub-menu flag uses 0 for none and 1 for present, so a stored value outside that pair
     * matches neither constant.
     */
    public static final int ERJICAIDAN_YOU = 1;


    /**
     * Connection states start at 1, so an int field left at its default of 0 equals none of them.
     */
    public static final int ONLINE = 1;   //在线
    public static final int COMMUNI_BROKEN = 2; //通信中断
    public static final int NO_SINGONAL = 3;    //无信号
    public static final int OFFLINE = 4;  //离线
    public static final int OTHER = 5;  //其他

    /*有多个图表的点击类型*/
    public static final int CHART_TYPE_THREE_V = 1;
    public static final int CHART_TYPE_THREE_A = 2;
    public static final int CHART_TYPE_THREE_WAVE = 3;
    public static final int CHART_TYPE_TWO_P = 4;/*有功功率、无功功率*/

    /**
     * Codes 5 to 7 are the single-series counterparts of the voltage, current and power chart
     * codes 1, 2 and 4.
     */
    public static final int CHART_TYPE_ONE_V = 5; /*仅仅一个点的图形*/
    public static final int CHART_TYPE_ONE_A = 6; /*仅仅一个点的图形*/
    public static final int CHART_TYPE_ONE_P = 7; /*仅仅一个点的图形*/

    public static final int CHART_TYPE_ONE_TOTAL_PYS = 8; //功率因素
    public static final int CHART_TYPE_ONE_Temp = 9; //温度
    public static final int CHART_TYPE_ONE_FADIANLIANG = 10; //某天的发电量
    public static final int CHART_TYPE_ALL_FADIANLIANG = 11; //总的发电量


    /****
     * 客户端 设备类型
     ****/
    public static final int DEV_PROTECT_10kV = 1; //10kV保护装置
    /**
     * Device type codes are not contiguous (1, 2, 45, 50, 99, 100), so they cannot serve as array
     * indexes.
     */
    public static final int DEV_MUXIAN_380V = 2; //380v母线装置
    public static final int DEV_CEWENDIAN = 50; //测温点
    public static final int DEV_NIBIANQI = 45; //交流逆变器
    public static final int DEV_JIAOLIU_HUILIUXIANG = 100; //交流汇流箱
    public static final int DEV_ZHILIU_HUILIUXIANG = 99; //直流汇流箱

    /**
     * Photo modes are String codes rather than ints, so compare them with equals, not ==.
     */
    public static final String TYPE_PHOTOWALL = "0"; //监拍 -照片墙
    public static final String TYPE_PHOTOTIMER = "1"; //监拍-定时拍照
    public static final String TYPE_PHOTOALERT = "2"; //监拍-报警拍照

}
