/*
 * Groups an int 当月跳闸次数, a String count, a nested DeviceWorkStatusModel, a TransformerModel list
 * and two text fields.
 */
package com.norvelio.zszt.model;

import java.util.List;

public class ElectricitySafeModel extends BaseModel{
    //安全用电：本月跳闸次数,当月维修元器件次数,设备工况,电房环境,系统自动生成意见,安全用电建议
    public int 当月跳闸次数;
    public String 当月维修更换元器件次数;

    public DeviceWorkStatusModel 设备工况;
    public List<TransformerModel> 电房环境;

    public String 系统自动生成意见;

    public String 安全用电建议;



}
