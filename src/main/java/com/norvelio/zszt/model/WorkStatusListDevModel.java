/*
 * Public-field holder without accessors; the String IDs start null and the int fields start at 0.
 */
package com.norvelio.zszt.model;

public class WorkStatusListDevModel extends BaseModel {

    public String 设备名称;
    public String 上层设备ID;
    public String DeviceID;
    public String TerminalID;
    public int 设备通信状态;
    public int 设备类型;
    public int 二级菜单;
    public String ROW_NUMBER;
}
