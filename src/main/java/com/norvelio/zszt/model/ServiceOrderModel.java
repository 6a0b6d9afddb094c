/*
 * Holds the same seven status counts as ServiceModel and copies them, in that order, into a newly
 * built array on each getCountArray call.
 */
package com.norvelio.zszt.model;

public class ServiceOrderModel extends HomeModel {
    public int 未指派;
    public int 已指派;
    public int 已领取;
    public int 已到达;
    public int 已处理;
    public int 已确认;
    public int 已完成;

    int[] array;

    public int[] getCountArray() {
        array = new int[]{未指派, 已指派, 已领取, 已到达, 已处理, 已确认, 已完成};
        return array;
    }
}
