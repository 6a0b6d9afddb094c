/*
 * BaseModel subclass holding one device's work-status parameter as public fields.
 */
package com.norvelio.zszt.model.test;

import com.norvelio.zszt.model.BaseModel;

public class WorkStatusBranchDevModel extends BaseModel {

    public int 工作状态;
    public String DeviceID;
    public String DATA_NUMBER;
    public String 参数名称;
}
