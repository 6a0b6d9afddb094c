/*
 * A plain mutable holder for one report record, with no computation, validation or cross-field
 * logic. Each field declared here is private and has exactly one public getter and one public
 * setter. Scalars are primitives or strings, and the per-item series are java.util.List fields
 * typed as String, Float or Double. Each setter stores its argument as given and each getter
 * returns the stored value or reference, so a caller can fill the object in any order. Until a
 * setter runs, primitive fields read as zero and object fields read as null.
 */
package com.norvelio.zszt.model;

import java.util.List;

/**
 * No constructor is declared, so Java supplies the implicit no-argument one, which chains to
 * BaseModel's no-argument constructor; nothing here is initialised beyond the language defaults.
 */
public class MonthReportDtRevisionModel extends BaseModel {
    /**
     * Under JavaBeans naming, getROW_NUMBER and setROW_NUMBER describe a property named
     * ROW_NUMBER, because a name whose first two letters are upper case keeps its case.
     */
    private String ROW_NUMBER;
    /**
     * As a primitive int this reads 0 when never set, so a real value of 0 cannot be told apart
     * from a missing one; the same holds for every int, float and double field below.
     */
    private int 月报编号;
    /**
     * The accessors getRoomID and setRoomID describe a JavaBeans property named roomID, because
     * the first letter is lowered when the second is lower case, so bean-based tools see a
     * different spelling from this field.
     */
    private int RoomID;
    /**
     * Time values in this class are plain Strings: nothing parses or checks their format, so any
     * text, including an empty string or null, is stored unchanged.
     */
    private String 月报时间;
    /**
     * Nothing ties these counts to the sizes of the lists below; for example, 变压器数量 may be 2 while
     * 变压器列表 holds three entries.
     */
    private int 变压器数量;
    private int 低压柜数量;
    private int 高压柜数量;
    private String 专变用户公司名称;
    private String 用电服务公司名称;
    /**
     * A float keeps about 7 significant digits, so large totals round silently: 16777217 stored
     * here reads back as 16777216.
     */
    private float 正向有功电能;
    private float 正向无功电能;
    /**
     * Unlike the numeric fields around it, this value is a String, so a caller who needs
     * arithmetic must parse it and handle text that is not a number.
     */
    private String 平均功率因数;
    /**
     * This field is a double while its neighbours are floats, so it keeps about 15 to 16
     * significant digits where they keep about 7.
     */
    private double 本月最大有功需量;
    /**
     * These two fields are stored on their own and are not computed from 正向有功电能 and 上月正向有功电能. If
     * one of those changes, this value stays as last set until a caller updates it.
     */
    private float 对比上次正向有功电能;
    private float 对比上次正向无功电能;
    /**
     * None of these rate fields checks its range: negative numbers, values above 1 or 100, and NaN
     * are all accepted as given.
     */
    private float 事件工单转化率;
    private double 工单完成率统计;
    private double 工单好评率统计;
    private String 上次月报时间;
    private float 上月正向有功电能;
    private float 上月正向无功电能;
    /**
     * Stored directly rather than derived from 本月每日用电量, so the two can disagree if only one is
     * updated.
     */
    private float 日均用电量;
    private String 配电房名称;
    private String 合同起始时间;
    private String 合同结束时间;
    private String 供电线路;
    /**
     * Every List field starts as null, not as an empty list, so a reader must check for null
     * before calling size or get.
     */
    private List<String> 房间列表;
    private List<String> 变压器列表;
    /**
     * Capacities are kept as text here, while 变压器能耗 beside it holds Float values, so each list
     * needs its own conversion.
     */
    private List<String> 变压器容量;
    /**
     * Float elements are boxed and may be null; unboxing a null element into a float throws
     * NullPointerException.
     */
    private List<Float> 变压器能耗;
    /**
     * No length is enforced, so this list may hold fewer or more entries than the days in the
     * reporting period.
     */
    private List<Float> 本月每日用电量;
    private List<Float> 本月每日有功需量;
    private List<Float> 变压器最大有功需量;
    private List<Float> 变压器A相平均谐波含有率;
    private List<Float> 变压器B相平均谐波含有率;
    private List<Float> 变压器C相平均谐波含有率;
    private List<Float> 变压器A相电压合格率;
    private List<Float> 变压器B相电压合格率;
    private List<Float> 变压器C相电压合格率;
    /**
     * The duration lists and the four billing-period lists hold Strings, so any numeric meaning
     * has to be parsed by the consumer.
     */
    private List<String> 变压器经济运行时长;
    private List<String> 变压器轻载运行时长;
    private List<String> 变压器重载运行时长;
    private List<String> 变压器过载运行时长;
    private List<String> 峰时计费用电量;
    private List<String> 平时计费用电量;
    private List<String> 谷时计费用电量;
    private List<String> 尖时计费用电量;
    /**
     * This is the only List<Double> in the class, so code that copies values between it and the
     * List<Float> fields must convert each element.
     */
    private List<Double> 变压器负载率;
    /**
     * These per-room lists have no enforced link to 房间列表: nothing guarantees equal sizes or that
     * index i refers to the same entry in each.
     */
    private List<Float> 各室最高温度;
    private List<Float> 各室最低温度;
    private List<Float> 各室平均温度;
    private List<Float> 各室最高湿度;
    private List<Float> 各室最低湿度;
    private List<Float> 各室平均湿度;
    /**
     * Each value list here has a companion time list, but the pair is set through separate
     * setters. A reader taking index i from both must check that both lists are long enough.
     */
    private List<String> 变压器功率最高值;
    private List<String> 变压器功率最高值发生时间;
    private List<String> 变压器A相越限时长;
    private List<String> 变压器B相越限时长;
    private List<String> 变压器C相越限时长;
    /**
     * Lists of entries and their statistics are stored as Strings, with no structure imposed by
     * this class.
     */
    private List<String> 事件列表;
    private List<String> 事件归类统计;
    private List<String> 事件设备列表;
    private List<String> 事件设备统计;
    private List<String> 工单来源统计;
    private List<String> 工单类型统计;
    private List<String> 提醒类型统计;
    /**
     * Neither yearly list is fixed at 12 entries; any size, including empty, is accepted.
     */
    private List<Float> 去年每月用电量;
    private List<Float> 今年每月用电量;
    /**
     * The harmonic maxima are Float values while the voltage extremes below are Strings, even
     * though both sets pair a value list with a time list.
     */
    private List<Float> 变压器A相总谐波含有率最大值;
    private List<String> 变压器A相总谐波含有率最大值发生时间;
    private List<Float> 变压器B相总谐波含有率最大值;
    private List<String> 变压器B相总谐波含有率最大值发生时间;
    private List<Float> 变压器C相总谐波含有率最大值;
    private List<String> 变压器C相总谐波含有率最大值发生时间;
    private List<String> 变压器A相电压最高值;
    private List<String> 变压器A相电压最高值发生时间;
    private List<String> 变压器A相电压最低值;
    private List<String> 变压器A相电压最低值发生时间;
    private List<String> 变压器B相电压最高值;
    private List<String> 变压器B相电压最高值发生时间;
    private List<String> 变压器B相电压最低值;
    private List<String> 变压器B相电压最低值发生时间;
    private List<String> 变压器C相电压最高值;
    private List<String> 变压器C相电压最高值发生时间;
    private List<String> 变压器C相电压最低值;
    private List<String> 变压器C相电压最低值发生时间;
    /**
     * Each of the four text fields has its own 修改时间 and 提交时间 strings further down, and nothing
     * links them.
     */
    private String 合理用电建议;
    private String 用电信息建议;
    private String 电能质量建议;
    private String 安全用电建议;
    /**
     * These time strings change only through their own setters; they are never set automatically.
     */
    private String 用电信息建议修改时间;
    private String 电能质量建议修改时间;
    private String 合理用电建议修改时间;
    private String 安全用电建议修改时间;
    private String 用电信息建议提交时间;
    private String 电能质量建议提交时间;
    private String 合理用电建议提交时间;
    private String 安全用电建议提交时间;

    public float get日均用电量() {
        return 日均用电量;
    }

    public void set日均用电量(float 日均用电量) {
        this.日均用电量 = 日均用电量;
    }

    public String get用电信息建议提交时间() {
        return 用电信息建议提交时间;
    }

    public void set用电信息建议提交时间(String 用电信息建议提交时间) {
        this.用电信息建议提交时间 = 用电信息建议提交时间;
    }

    public String get电能质量建议提交时间() {
        return 电能质量建议提交时间;
    }

    public void set电能质量建议提交时间(String 电能质量建议提交时间) {
        this.电能质量建议提交时间 = 电能质量建议提交时间;
    }

    public String get合理用电建议提交时间() {
        return 合理用电建议提交时间;
    }

    public void set合理用电建议提交时间(String 合理用电建议提交时间) {
        this.合理用电建议提交时间 = 合理用电建议提交时间;
    }

    public String get安全用电建议提交时间() {
        return 安全用电建议提交时间;
    }

    public void set安全用电建议提交时间(String 安全用电建议提交时间) {
        this.安全用电建议提交时间 = 安全用电建议提交时间;
    }

    public String get用电信息建议() {
        return 用电信息建议;
    }

    /**
     * Storing new text here does not touch 用电信息建议修改时间 or 用电信息建议提交时间, so a caller that needs those
     * times current must set them as well. The other three text setters behave the same way.
     */
    public void set用电信息建议(String 用电信息建议) {
        this.用电信息建议 = 用电信息建议;
    }

    public String get电能质量建议() {
        return 电能质量建议;
    }

    public void set电能质量建议(String 电能质量建议) {
        this.电能质量建议 = 电能质量建议;
    }

    public String get合理用电建议() {
        return 合理用电建议;
    }

    public void set合理用电建议(String 合理用电建议) {
        this.合理用电建议 = 合理用电建议;
    }

    public String get安全用电建议() {
        return 安全用电建议;
    }

    public void set安全用电建议(String 安全用电建议) {
        this.安全用电建议 = 安全用电建议;
    }

    public String get用电信息建议修改时间() {
        return 用电信息建议修改时间;
    }

    public void set用电信息建议修改时间(String 用电信息建议修改时间) {
        this.用电信息建议修改时间 = 用电信息建议修改时间;
    }

    public String get电能质量建议修改时间() {
        return 电能质量建议修改时间;
    }

    public void set电能质量建议修改时间(String 电能质量建议修改时间) {
        this.电能质量建议修改时间 = 电能质量建议修改时间;
    }

    public String get合理用电建议修改时间() {
        return 合理用电建议修改时间;
    }

    public void set合理用电建议修改时间(String 合理用电建议修改时间) {
        this.合理用电建议修改时间 = 合理用电建议修改时间;
    }

    public String get安全用电建议修改时间() {
        return 安全用电建议修改时间;
    }

    public void set安全用电建议修改时间(String 安全用电建议修改时间) {
        this.安全用电建议修改时间 = 安全用电建议修改时间;
    }

    public float get对比上次正向有功电能() {
        return 对比上次正向有功电能;
    }

    /**
     * The value is taken as given, with no check against 正向有功电能 or 上月正向有功电能.
     */
    public void set对比上次正向有功电能(float 对比上次正向有功电能) {
        this.对比上次正向有功电能 = 对比上次正向有功电能;
    }

    public float get对比上次正向无功电能() {
        return 对比上次正向无功电能;
    }

    public void set对比上次正向无功电能(float 对比上次正向无功电能) {
        this.对比上次正向无功电能 = 对比上次正向无功电能;
    }

    public int get月报编号() {
        return 月报编号;
    }

    public void set月报编号(int 月报编号) {
        this.月报编号 = 月报编号;
    }

    public int getRoomID() {
        return RoomID;
    }

    /**
     * The parameter differs from the field only in case, and Java names are case-sensitive, so
     * RoomID here is the field and no this qualifier is needed.
     */
    public void setRoomID(int roomID) {
        RoomID = roomID;
    }

    public String get月报时间() {
        return 月报时间;
    }

    public void set月报时间(String 月报时间) {
        this.月报时间 = 月报时间;
    }

    public String get配电房名称() {
        return 配电房名称;
    }

    public void set配电房名称(String 配电房名称) {
        this.配电房名称 = 配电房名称;
    }

    public String get合同起始时间() {
        return 合同起始时间;
    }

    public void set合同起始时间(String 合同起始时间) {
        this.合同起始时间 = 合同起始时间;
    }

    public String get合同结束时间() {
        return 合同结束时间;
    }

    public void set合同结束时间(String 合同结束时间) {
        this.合同结束时间 = 合同结束时间;
    }

    public String get供电线路() {
        return 供电线路;
    }

    public void set供电线路(String 供电线路) {
        this.供电线路 = 供电线路;
    }

    public int get变压器数量() {
        return 变压器数量;
    }

    public void set变压器数量(int 变压器数量) {
        this.变压器数量 = 变压器数量;
    }

    public int get高压柜数量() {
        return 高压柜数量;
    }

    public void set高压柜数量(int 高压柜数量) {
        this.高压柜数量 = 高压柜数量;
    }

    public int get低压柜数量() {
        return 低压柜数量;
    }

    public void set低压柜数量(int 低压柜数量) {
        this.低压柜数量 = 低压柜数量;
    }

    public String get用电服务公司名称() {
        return 用电服务公司名称;
    }

    public void set用电服务公司名称(String 用电服务公司名称) {
        this.用电服务公司名称 = 用电服务公司名称;
    }

    public String get专变用户公司名称() {
        return 专变用户公司名称;
    }

    public void set专变用户公司名称(String 专变用户公司名称) {
        this.专变用户公司名称 = 专变用户公司名称;
    }

    public float get正向有功电能() {
        return 正向有功电能;
    }

    public void set正向有功电能(float 正向有功电能) {
        this.正向有功电能 = 正向有功电能;
    }

    public float get正向无功电能() {
        return 正向无功电能;
    }

    public void set正向无功电能(float 正向无功电能) {
        this.正向无功电能 = 正向无功电能;
    }

    public String get平均功率因数() {
        return 平均功率因数;
    }

    public void set平均功率因数(String 平均功率因数) {
        this.平均功率因数 = 平均功率因数;
    }

    public double get本月最大有功需量() {
        return 本月最大有功需量;
    }

    public void set本月最大有功需量(double 本月最大有功需量) {
        this.本月最大有功需量 = 本月最大有功需量;
    }

    public double get工单完成率统计() {
        return 工单完成率统计;
    }

    public void set工单完成率统计(double 工单完成率统计) {
        this.工单完成率统计 = 工单完成率统计;
    }

    public double get工单好评率统计() {
        return 工单好评率统计;
    }

    public void set工单好评率统计(double 工单好评率统计) {
        this.工单好评率统计 = 工单好评率统计;
    }

    public float get事件工单转化率() {
        return 事件工单转化率;
    }

    public void set事件工单转化率(float 事件工单转化率) {
        this.事件工单转化率 = 事件工单转化率;
    }

    public String getROW_NUMBER() {
        return ROW_NUMBER;
    }

    public void setROW_NUMBER(String ROW_NUMBER) {
        this.ROW_NUMBER = ROW_NUMBER;
    }

    public String get上次月报时间() {
        return 上次月报时间;
    }

    public void set上次月报时间(String 上次月报时间) {
        this.上次月报时间 = 上次月报时间;
    }

    public float get上月正向有功电能() {
        return 上月正向有功电能;
    }

    public void set上月正向有功电能(float 上月正向有功电能) {
        this.上月正向有功电能 = 上月正向有功电能;
    }

    public float get上月正向无功电能() {
        return 上月正向无功电能;
    }

    public void set上月正向无功电能(float 上月正向无功电能) {
        this.上月正向无功电能 = 上月正向无功电能;
    }

    /**
     * Returns the stored reference itself, not a copy: adding to or removing from the returned
     * list changes this model's contents. The same holds for every List getter in the class.
     */
    public List<String> get房间列表() {
        return 房间列表;
    }

    /**
     * Keeps the caller's list object, so later changes the caller makes to that list show through
     * this model. Passing null clears the field back to its initial state.
     */
    public void set房间列表(List<String> 房间列表) {
        this.房间列表 = 房间列表;
    }

    public List<String> get变压器列表() {
        return 变压器列表;
    }

    public void set变压器列表(List<String> 变压器列表) {
        this.变压器列表 = 变压器列表;
    }

    public List<String> get变压器容量() {
        return 变压器容量;
    }

    public void set变压器容量(List<String> 变压器容量) {
        this.变压器容量 = 变压器容量;
    }

    /**
     * Summing this list unboxes each element, so a single null entry makes the whole sum fail with
     * NullPointerException.
     */
    public List<Float> get变压器能耗() {
        return 变压器能耗;
    }

    public void set变压器能耗(List<Float> 变压器能耗) {
        this.变压器能耗 = 变压器能耗;
    }

    /**
     * Returns null if the setter has never run, so code that iterates the result must guard
     * against null first.
     */
    public List<Float> get本月每日用电量() {
        return 本月每日用电量;
    }

    public void set本月每日用电量(List<Float> 本月每日用电量) {
        this.本月每日用电量 = 本月每日用电量;
    }

    public List<Float> get本月每日有功需量() {
        return 本月每日有功需量;
    }

    public void set本月每日有功需量(List<Float> 本月每日有功需量) {
        this.本月每日有功需量 = 本月每日有功需量;
    }

    public List<Float> get变压器最大有功需量() {
        return 变压器最大有功需量;
    }

    public void set变压器最大有功需量(List<Float> 变压器最大有功需量) {
        this.变压器最大有功需量 = 变压器最大有功需量;
    }

    public List<Float> get变压器A相平均谐波含有率() {
        return 变压器A相平均谐波含有率;
    }

    public void set变压器A相平均谐波含有率(List<Float> 变压器A相平均谐波含有率) {
        this.变压器A相平均谐波含有率 = 变压器A相平均谐波含有率;
    }

    public List<Float> get变压器B相平均谐波含有率() {
        return 变压器B相平均谐波含有率;
    }

    public void set变压器B相平均谐波含有率(List<Float> 变压器B相平均谐波含有率) {
        this.变压器B相平均谐波含有率 = 变压器B相平均谐波含有率;
    }

    public List<Float> get变压器C相平均谐波含有率() {
        return 变压器C相平均谐波含有率;
    }

    public void set变压器C相平均谐波含有率(List<Float> 变压器C相平均谐波含有率) {
        this.变压器C相平均谐波含有率 = 变压器C相平均谐波含有率;
    }

    public List<Float> get变压器A相电压合格率() {
        return 变压器A相电压合格率;
    }

    public void set变压器A相电压合格率(List<Float> 变压器A相电压合格率) {
        this.变压器A相电压合格率 = 变压器A相电压合格率;
    }

    public List<Float> get变压器B相电压合格率() {
        return 变压器B相电压合格率;
    }

    public void set变压器B相电压合格率(List<Float> 变压器B相电压合格率) {
        this.变压器B相电压合格率 = 变压器B相电压合格率;
    }

    public List<Float> get变压器C相电压合格率() {
        return 变压器C相电压合格率;
    }

    public void set变压器C相电压合格率(List<Float> 变压器C相电压合格率) {
        this.变压器C相电压合格率 = 变压器C相电压合格率;
    }

    public List<String> get变压器经济运行时长() {
        return 变压器经济运行时长;
    }

    public void set变压器经济运行时长(List<String> 变压器经济运行时长) {
        this.变压器经济运行时长 = 变压器经济运行时长;
    }

    public List<String> get变压器轻载运行时长() {
        return 变压器轻载运行时长;
    }

    public void set变压器轻载运行时长(List<String> 变压器轻载运行时长) {
        this.变压器轻载运行时长 = 变压器轻载运行时长;
    }

    public List<String> get变压器重载运行时长() {
        return 变压器重载运行时长;
    }

    public void set变压器重载运行时长(List<String> 变压器重载运行时长) {
        this.变压器重载运行时长 = 变压器重载运行时长;
    }

    public List<String> get变压器过载运行时长() {
        return 变压器过载运行时长;
    }

    public void set变压器过载运行时长(List<String> 变压器过载运行时长) {
        this.变压器过载运行时长 = 变压器过载运行时长;
    }

    public List<String> get峰时计费用电量() {
        return 峰时计费用电量;
    }

    public void set峰时计费用电量(List<String> 峰时计费用电量) {
        this.峰时计费用电量 = 峰时计费用电量;
    }

    public List<String> get尖时计费用电量() {
        return 尖时计费用电量;
    }

    public void set尖时计费用电量(List<String> 尖时计费用电量) {
        this.尖时计费用电量 = 尖时计费用电量;
    }

    public List<String> get平时计费用电量() {
        return 平时计费用电量;
    }

    public void set平时计费用电量(List<String> 平时计费用电量) {
        this.平时计费用电量 = 平时计费用电量;
    }

    public List<String> get谷时计费用电量() {
        return 谷时计费用电量;
    }

    public void set谷时计费用电量(List<String> 谷时计费用电量) {
        this.谷时计费用电量 = 谷时计费用电量;
    }

    /**
     * Elements are Double objects, so a null element fails on unboxing just as it does in the
     * List<Float> fields.
     */
    public List<Double> get变压器负载率() {
        return 变压器负载率;
    }

    public void set变压器负载率(List<Double> 变压器负载率) {
        this.变压器负载率 = 变压器负载率;
    }

    public List<Float> get各室最高温度() {
        return 各室最高温度;
    }

    public void set各室最高温度(List<Float> 各室最高温度) {
        this.各室最高温度 = 各室最高温度;
    }

    public List<Float> get各室最低温度() {
        return 各室最低温度;
    }

    public void set各室最低温度(List<Float> 各室最低温度) {
        this.各室最低温度 = 各室最低温度;
    }

    public List<Float> get各室平均温度() {
        return 各室平均温度;
    }

    public void set各室平均温度(List<Float> 各室平均温度) {
        this.各室平均温度 = 各室平均温度;
    }

    public List<Float> get各室最高湿度() {
        return 各室最高湿度;
    }

    public void set各室最高湿度(List<Float> 各室最高湿度) {
        this.各室最高湿度 = 各室最高湿度;
    }

    public List<Float> get各室最低湿度() {
        return 各室最低湿度;
    }

    public void set各室最低湿度(List<Float> 各室最低湿度) {
        this.各室最低湿度 = 各室最低湿度;
    }

    public List<Float> get各室平均湿度() {
        return 各室平均湿度;
    }

    public void set各室平均湿度(List<Float> 各室平均湿度) {
        this.各室平均湿度 = 各室平均湿度;
    }

    /**
     * The peak values come back as Strings, so comparing them as text orders "100" before "99";
     * numeric comparison needs parsing first.
     */
    public List<String> get变压器功率最高值() {
        return 变压器功率最高值;
    }

    public void set变压器功率最高值(List<String> 变压器功率最高值) {
        this.变压器功率最高值 = 变压器功率最高值;
    }

    public List<String> get变压器功率最高值发生时间() {
        return 变压器功率最高值发生时间;
    }

    public void set变压器功率最高值发生时间(List<String> 变压器功率最高值发生时间) {
        this.变压器功率最高值发生时间 = 变压器功率最高值发生时间;
    }

    public List<String> get变压器A相越限时长() {
        return 变压器A相越限时长;
    }

    public void set变压器A相越限时长(List<String> 变压器A相越限时长) {
        this.变压器A相越限时长 = 变压器A相越限时长;
    }

    public List<String> get变压器B相越限时长() {
        return 变压器B相越限时长;
    }

    public void set变压器B相越限时长(List<String> 变压器B相越限时长) {
        this.变压器B相越限时长 = 变压器B相越限时长;
    }

    public List<String> get变压器C相越限时长() {
        return 变压器C相越限时长;
    }

    public void set变压器C相越限时长(List<String> 变压器C相越限时长) {
        this.变压器C相越限时长 = 变压器C相越限时长;
    }

    public List<String> get事件列表() {
        return 事件列表;
    }

    public void set事件列表(List<String> 事件列表) {
        this.事件列表 = 事件列表;
    }

    public List<String> get事件归类统计() {
        return 事件归类统计;
    }

    public void set事件归类统计(List<String> 事件归类统计) {
        this.事件归类统计 = 事件归类统计;
    }

    public List<String> get事件设备列表() {
        return 事件设备列表;
    }

    public void set事件设备列表(List<String> 事件设备列表) {
        this.事件设备列表 = 事件设备列表;
    }

    public List<String> get事件设备统计() {
        return 事件设备统计;
    }

    public void set事件设备统计(List<String> 事件设备统计) {
        this.事件设备统计 = 事件设备统计;
    }

    public List<String> get工单来源统计() {
        return 工单来源统计;
    }

    public void set工单来源统计(List<String> 工单来源统计) {
        this.工单来源统计 = 工单来源统计;
    }

    public List<String> get工单类型统计() {
        return 工单类型统计;
    }

    public void set工单类型统计(List<String> 工单类型统计) {
        this.工单类型统计 = 工单类型统计;
    }

    public List<String> get提醒类型统计() {
        return 提醒类型统计;
    }

    public void set提醒类型统计(List<String> 提醒类型统计) {
        this.提醒类型统计 = 提醒类型统计;
    }

    public List<Float> get去年每月用电量() {
        return 去年每月用电量;
    }

    public void set去年每月用电量(List<Float> 去年每月用电量) {
        this.去年每月用电量 = 去年每月用电量;
    }

    public List<Float> get今年每月用电量() {
        return 今年每月用电量;
    }

    public void set今年每月用电量(List<Float> 今年每月用电量) {
        this.今年每月用电量 = 今年每月用电量;
    }

    /**
     * Index positions in this list are meant to be read against 变压器A相总谐波含有率最大值发生时间, but the two
     * are set separately and may differ in length.
     */
    public List<Float> get变压器A相总谐波含有率最大值() {
        return 变压器A相总谐波含有率最大值;
    }

    public void set变压器A相总谐波含有率最大值(List<Float> 变压器A相总谐波含有率最大值) {
        this.变压器A相总谐波含有率最大值 = 变压器A相总谐波含有率最大值;
    }

    public List<String> get变压器A相总谐波含有率最大值发生时间() {
        return 变压器A相总谐波含有率最大值发生时间;
    }

    public void set变压器A相总谐波含有率最大值发生时间(List<String> 变压器A相总谐波含有率最大值发生时间) {
        this.变压器A相总谐波含有率最大值发生时间 = 变压器A相总谐波含有率最大值发生时间;
    }

    public List<Float> get变压器B相总谐波含有率最大值() {
        return 变压器B相总谐波含有率最大值;
    }

    public void set变压器B相总谐波含有率最大值(List<Float> 变压器B相总谐波含有率最大值) {
        this.变压器B相总谐波含有率最大值 = 变压器B相总谐波含有率最大值;
    }

    public List<String> get变压器B相总谐波含有率最大值发生时间() {
        return 变压器B相总谐波含有率最大值发生时间;
    }

    public void set变压器B相总谐波含有率最大值发生时间(List<String> 变压器B相总谐波含有率最大值发生时间) {
        this.变压器B相总谐波含有率最大值发生时间 = 变压器B相总谐波含有率最大值发生时间;
    }

    public List<Float> get变压器C相总谐波含有率最大值() {
        return 变压器C相总谐波含有率最大值;
    }

    public void set变压器C相总谐波含有率最大值(List<Float> 变压器C相总谐波含有率最大值) {
        this.变压器C相总谐波含有率最大值 = 变压器C相总谐波含有率最大值;
    }

    public List<String> get变压器C相总谐波含有率最大值发生时间() {
        return 变压器C相总谐波含有率最大值发生时间;
    }

    public void set变压器C相总谐波含有率最大值发生时间(List<String> 变压器C相总谐波含有率最大值发生时间) {
        this.变压器C相总谐波含有率最大值发生时间 = 变压器C相总谐波含有率最大值发生时间;
    }

    /**
     * The voltage extremes are text, unlike the Float harmonic maxima, so consumers must parse
     * them before doing any range or threshold checks.
     */
    public List<String> get变压器A相电压最高值() {
        return 变压器A相电压最高值;
    }

    public void set变压器A相电压最高值(List<String> 变压器A相电压最高值) {
        this.变压器A相电压最高值 = 变压器A相电压最高值;
    }

    public List<String> get变压器A相电压最高值发生时间() {
        return 变压器A相电压最高值发生时间;
    }

    public void set变压器A相电压最高值发生时间(List<String> 变压器A相电压最高值发生时间) {
        this.变压器A相电压最高值发生时间 = 变压器A相电压最高值发生时间;
    }

    public List<String> get变压器A相电压最低值() {
        return 变压器A相电压最低值;
    }

    public void set变压器A相电压最低值(List<String> 变压器A相电压最低值) {
        this.变压器A相电压最低值 = 变压器A相电压最低值;
    }

    public List<String> get变压器A相电压最低值发生时间() {
        return 变压器A相电压最低值发生时间;
    }

    public void set变压器A相电压最低值发生时间(List<String> 变压器A相电压最低值发生时间) {
        this.变压器A相电压最低值发生时间 = 变压器A相电压最低值发生时间;
    }

    public List<String> get变压器B相电压最高值() {
        return 变压器B相电压最高值;
    }

    public void set变压器B相电压最高值(List<String> 变压器B相电压最高值) {
        this.变压器B相电压最高值 = 变压器B相电压最高值;
    }

    public List<String> get变压器B相电压最高值发生时间() {
        return 变压器B相电压最高值发生时间;
    }

    public void set变压器B相电压最高值发生时间(List<String> 变压器B相电压最高值发生时间) {
        this.变压器B相电压最高值发生时间 = 变压器B相电压最高值发生时间;
    }

    public List<String> get变压器B相电压最低值() {
        return 变压器B相电压最低值;
    }

    public void set变压器B相电压最低值(List<String> 变压器B相电压最低值) {
        this.变压器B相电压最低值 = 变压器B相电压最低值;
    }

    public List<String> get变压器B相电压最低值发生时间() {
        return 变压器B相电压最低值发生时间;
    }

    public void set变压器B相电压最低值发生时间(List<String> 变压器B相电压最低值发生时间) {
        this.变压器B相电压最低值发生时间 = 变压器B相电压最低值发生时间;
    }

    public List<String> get变压器C相电压最高值() {
        return 变压器C相电压最高值;
    }

    public void set变压器C相电压最高值(List<String> 变压器C相电压最高值) {
        this.变压器C相电压最高值 = 变压器C相电压最高值;
    }

    public List<String> get变压器C相电压最高值发生时间() {
        return 变压器C相电压最高值发生时间;
    }

    public void set变压器C相电压最高值发生时间(List<String> 变压器C相电压最高值发生时间) {
        this.变压器C相电压最高值发生时间 = 变压器C相电压最高值发生时间;
    }

    public List<String> get变压器C相电压最低值() {
        return 变压器C相电压最低值;
    }

    public void set变压器C相电压最低值(List<String> 变压器C相电压最低值) {
        this.变压器C相电压最低值 = 变压器C相电压最低值;
    }

    public List<String> get变压器C相电压最低值发生时间() {
        return 变压器C相电压最低值发生时间;
    }

    /**
     * Like every setter here, this assigns the reference with no copy, null check or length check
     * against 变压器C相电压最低值.
     */
    public void set变压器C相电压最低值发生时间(List<String> 变压器C相电压最低值发生时间) {
        this.变压器C相电压最低值发生时间 = 变压器C相电压最低值发生时间;
    }
}
