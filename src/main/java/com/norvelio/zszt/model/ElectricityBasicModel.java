/*
 * Public-field report record that combines int counts, date and text strings, energy totals,
 * double fee figures, a list of 变压器容量 entries and several Float series.
 */
package com.norvelio.zszt.model;

import java.util.List;

public class ElectricityBasicModel extends BaseModel{

    public String title;
    public int 变压器数量;
    public String 合同有效期;
    public String 维护合同结束时间;
    public String 用电信息建议;
    public String 上次报告时间;
    public String 本次报告时间;
    public int 高压柜数量;
    public int 低压柜数量;
    public String 所属线路;
    public  String 配电房名称;


    public double 正向无功总电能;
    public float 正向有功总电能;

    public List<变压器容量> 变压器容量;


    /**
     * Nested entry type whose boxed Float fields can be null, unlike the primitive fields of the
     * outer class. The outer list field shares this class's name, which Java allows because fields
     * and types live in separate namespaces.
     */
    public static class 变压器容量 extends BaseModel {

        public Float 变压器容量;
        public String 设备名称;
        public Float 变压器能耗;

    }

    public double 总功率因数;


    public double 本月电费评估;
    public double 基本电费;
    public double 功率因数调整电费;

    public double 电度电费;

    public List<Float> 本月用电量;
    public List<Float> 最近半年用电量;
    public List<String> 最近半年月份;
    public List<Float> 去年用电量;
    public List<Float> 今年用电量;

}
