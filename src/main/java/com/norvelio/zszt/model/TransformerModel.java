/*
 * Public double fields for one transformer entry plus two strings. Unset doubles read 0.0, so a
 * missing reading looks the same as a zero.
 */
package com.norvelio.zszt.model;

public class TransformerModel extends BaseModel {

    public double N相温度;
    public double A相温度;
    public double B相温度;
    public double C相温度;
    //变压器损耗评估值
    public double 变压器损耗评估值;
    //变压器室名称
    public String 变压器室名称;
    public double 当月平均湿度;
    public double 当月平均温度;
    public double 当月最低温度;
    public double 当月最低湿度;
    public double 当月最高温度;
    public double 当月最高湿度;
    public double 当月变压器平均负载率;
    public String 设备名称;
}
