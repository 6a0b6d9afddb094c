/*
 * Adds four public int totals to HomeModel; unset ones read as 0.
 */
package com.norvelio.zszt.model;

public class YyShebeiModel extends HomeModel {

    public int 变压器总数;
    public int 高压柜总数;
    public int 低压柜总数;
    public int 变压器总容量;

}
