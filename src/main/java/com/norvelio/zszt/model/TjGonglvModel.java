/*
 * Holds a time string and one boxed Float array, 总功率因数, whose elements can be null.
 */
package com.norvelio.zszt.model;

public class TjGonglvModel extends HomeModel {

    public String time;
    public Float[] 总功率因数;
}
