/*
 * Public fields; Integer 安全运行天数 can be null, while int 星数 starts at 0.
 */
package com.norvelio.zszt.model;

public class YyGaikuangModel extends HomeModel {

    public int 星数;
    public Integer 安全运行天数;
    public double 对比上月;

}
