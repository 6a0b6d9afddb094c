/*
 * Holds a time string and three boxed Float arrays prefixed A, B and C. Elements can be null, so
 * check them before unboxing.
 */
package com.norvelio.zszt.model;

public class TjDianliuModel extends HomeModel {

    public String time;
    public Float[] A相电流;
    public Float[] B相电流;
    public Float[] C相电流;
}
