/*
 * Pairs a time string with a boxed Float data array and a String datas array. Float elements can
 * be null, so check them before unboxing.
 */
package com.norvelio.zszt.model;

public class TjBanModel extends HomeModel {

    public String time;
    public Float[] data;
    public String[] datas;
}
