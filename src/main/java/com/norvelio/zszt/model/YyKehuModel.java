/*
 * Adds four public int counters to HomeModel, each starting at 0.
 */
package com.norvelio.zszt.model;

public class YyKehuModel extends HomeModel {

    public int 用户数;
    public int 电房数;
    public int 本月新增;
    public int 电房本月新增;

}
