/*
 * Public-field monthly summary in which each 最大值 or 最小值 is a double paired with a String 发生时间
 * field, and each 越限时长 is an int that stays 0 when unset.
 */
package com.norvelio.zszt.model;

public class DeviceWorkStatusModel extends BaseModel {
    //设备工况：当月电压最大值,当月电压最小值,当月电压越限时长,
    // 变压器母线有功功率最大值,变压器母线有功功率最大值发生时间,变压器母线有功功率越限时长,
    // 当月有功功率最大值,当月有功功率最大值发生时间,当月有功功率越限时长

    public double 当月电压最大值;
    public String 当月电压最大值发生时间;
    public double 当月电压最小值;
    public String 当月电压最小值发生时间;
    public int 当月电压越限时长;

    public double 变压器母线有功功率最大值;
    public String 变压器母线有功功率最大值发生时间;
    public int 变压器母线有功功率越限时长;

    public double 当月有功功率最大值;
    public String 当月有功功率最大值发生时间;
    public int 当月有功功率越限时长;
}
