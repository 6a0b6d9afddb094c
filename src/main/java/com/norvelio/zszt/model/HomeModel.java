/*
 * Carries four public String fields, read and written directly, without accessors.
 */
package com.norvelio.zszt.model;

public class HomeModel extends BaseModel {
    public String title;
    public String texttitle;
    public String datatype;
    public String UserID;
}
