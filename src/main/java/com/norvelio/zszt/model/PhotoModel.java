/*
 * Plain holder of six public String fields, time, phonourl and four others, with no logic of its
 * own.
 */
package com.norvelio.zszt.model;

public class PhotoModel extends BaseModel {

    public String time;
    public String phonourl;
    public String phonotype;
    public String decivename;
    public String ordernum;
    public String decivetime;
}
