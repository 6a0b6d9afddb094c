/*
 * Public-field card record; is_select starts at 0 and every other field stays null until assigned.
 */
package com.norvelio.zszt.model;

public class CardModel  extends BaseModel{
    public String id;
    public String 名称;
    public String value;
    public String title;
    public String type;
    public String texttitle;
    public String texttype;
    public int is_select = 0;
    public String UserID;

}
