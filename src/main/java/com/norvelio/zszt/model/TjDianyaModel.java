/*
 * Holds a time string and three boxed Float arrays prefixed A, B and C. Elements can be null, so
 * unboxing needs a check.
 */
package com.norvelio.zszt.model;

public class TjDianyaModel extends HomeModel {

    public String time;
    public Float[] A相电压;
    public Float[] B相电压;
    public Float[] C相电压;
}
