/*
 * Extends no base class; 电压 and 电流 are Strings, not numbers.
 */
package com.norvelio.zszt.model;

public class ZuJianModel {

    public int 组件状态;
    public String 组件名;
    public String 电压;
    public String 电流;

}
