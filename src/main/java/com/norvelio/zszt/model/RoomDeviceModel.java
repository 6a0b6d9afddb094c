/*
 * Public-field device record. phonourl starts as an empty string rather than null, unlike the
 * other String fields.
 */
package com.norvelio.zszt.model;

public class RoomDeviceModel extends BaseModel {

    public String phonourl = "";
    public String decivename;
    public String decivetime;
    public String 温度;
    public String 湿度;
    public int 门禁开关;
    public String ordernum;
}
