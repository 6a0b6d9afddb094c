/*
 * Holds the same three fields as TjYueModel, declared in a different order: time, datas and a
 * boxed Float data array.
 */
package com.norvelio.zszt.model;

public class TjZhouModel extends HomeModel {
    public String time;
    public String datas[];
    public Float[] data;
}
