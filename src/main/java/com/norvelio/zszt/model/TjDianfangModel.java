/*
 * Holds a 状态 string and a boxed Integer 安全运行天数 that stays null, not 0, when unset.
 */
package com.norvelio.zszt.model;

public class TjDianfangModel extends HomeModel {

    public String 状态;
    public Integer 安全运行天数;
}
