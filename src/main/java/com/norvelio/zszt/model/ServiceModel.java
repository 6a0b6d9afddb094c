/*
 * Describes one service type with seven status counts, kept in the same order as the three static
 * tables.
 */
package com.norvelio.zszt.model;

import com.norvelio.zszt.R;

public class ServiceModel extends BaseModel {
    /**
     * Index i in statusArray, statusColors, statusDrawble and getCountArray always names the same
     * status, so edit all four together.
     */
    public static String[] statusArray = new String[]{"未指派", "已指派", "已领取", "已到达", "已处理", "已确认", "已完成"};
    public static Integer[] statusColors = new Integer[]{R.color.gd_wzp, R.color.gd_yzp, R.color.gd_ylq, R.color.gd_ydd,
            R.color.gd_ycl, R.color.gd_yqr, R.color.gd_ywc};
    public static Integer[] statusDrawble = new Integer[]{R.drawable.shape_gd_wzp, R.drawable.shape_gd_yzp, R.drawable.shape_gd_ylq, R.drawable.shape_gd_ydd,
            R.drawable.shape_gd_ycl, R.drawable.shape_gd_yqr, R.drawable.shape_gd_ywc};
    public String 服务类型名称;
    public String des;
    public int 未指派;
    public int 已指派;
    public int 已领取;
    public int 已到达;
    public int 已处理;
    public int 已确认;
    public int 已完成;
    int[] array;
    public int serverid;
    public int ServerID;

    public int[] getCountArray() {
        array = new int[]{未指派, 已指派, 已领取, 已到达, 已处理, 已确认, 已完成};
        return array;
    }

    public int selected;

    /**
     * Builds the array only if getCountArray has never run, then sums it. Counts changed
     * afterwards are not seen until getCountArray is called again. For example, counts
     * 1,2,0,0,0,0,4 give 7.
     */
    public int getCount() {
        int count = 0;
        if (array == null)
            getCountArray();
        for (int i = 0; i < array.length; i++)
            count += array[i];
        return count;
    }
}
