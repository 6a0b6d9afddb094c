/*
 * Adds eight int counters to what HomeModel provides: four prefixed 未指派 and four prefixed 进行中.
 */
package com.norvelio.zszt.model;

public class ServiceInfoModel extends HomeModel {

    public int 未指派申请;
    public int 未指派提醒;
    public int 未指派工单;
    public int 未指派事件;

    public int 进行中申请;
    public int 进行中提醒;
    public int 进行中工单;
    public int 进行中事件;
}
