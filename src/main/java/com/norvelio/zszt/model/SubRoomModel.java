/*
 * Three public String fields, including DeviceID, so the id is held as text rather than as a
 * number.
 */
package com.norvelio.zszt.model;

public class SubRoomModel extends BaseModel {
    public String DeviceID;
    public String 设备名称;
    public String ROW_NUMBER;
}
