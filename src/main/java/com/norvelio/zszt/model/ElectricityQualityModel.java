/*
 * Public-field monthly summary with double values for phases A, B and C, a String 发生时间 beside each
 * 最大值, two int totals and a String 电能质量建议.
 */
package com.norvelio.zszt.model;

public class ElectricityQualityModel extends BaseModel {
    //电能质量：当月电压合格率(A相,B相,C相),当月电压谐波含有率(A相,B相,C相)
    // 平均总谐波含有率(A,B,C),电压谐波含有率最大值(A,B,C),电压谐波含有率发生时间(A,B,C)
    // 当月停电次数,当月停电时长

    public double 当月A相电压合格率;
    public double 当月B相电压合格率;
    public double 当月C相电压合格率;
    public double 当月A相电压平均总谐波含有率;
    public double 当月B相电压平均总谐波含有率;
    public double 当月C相电压平均总谐波含有率;
    public double 当月A相电压谐波含有率最大值;
    public String 当月A相电压谐波含有率最大值发生时间;
    public double 当月B相电压谐波含有率最大值;
    public String 当月B相电压谐波含有率最大值发生时间;
    public double 当月C相电压谐波含有率最大值;
    public String 当月C相电压谐波含有率最大值发生时间;
    /**
     * Both ints read 0 when never set, the same as a genuine zero.
     */
    public int 当月停电次数;
    public int 当月停电时长;

    public String  电能质量建议;
}
