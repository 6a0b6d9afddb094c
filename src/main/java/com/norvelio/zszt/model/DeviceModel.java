/*
 * Public-field device record that mixes three kinds of data: identity and status values, List of
 * String series under prefixed names such as Z直流输入电压 or BA相电压, and single String readings under
 * unprefixed names such as 直流输入电压. Many single-value names match a list name without its prefix,
 * yet nothing here keeps such pairs in step.
 */
package com.norvelio.zszt.model;

import java.util.List;

public class DeviceModel extends BaseModel {
    public String DeviceID;
    public String 设备上报时间;
    public String 设备名称;
    /**
     * These int status fields default to 0 when never assigned, so 0 cannot be told apart from a
     * missing value.
     */
    public int 设备类型;
    public int 设备通信状态;
    public int 设备运行状态;
    /**
     * HisDataID is a double while RealDataID is an int, so code copying between them must convert
     * explicitly.
     */
    public double HisDataID;
    public String 当日正向有功电能;
    public String 上日正向有功电能;
    public String ROW_NUMBER;
    public List<String> Z直流输入电压;
    public List<String> Z直流输入电流;
    public List<String> Z直流输入功率;
    public List<String> W日发电量;
    public List<String> W累计发电量;
    public List<String> NU相电网电压;
    public List<String> NV相电网电压;

    public List<String> NW相电网电压;
    public List<String> NU相电流;
    public List<String> NV相电流;
    public List<String> NW相电流;
    public List<String> P总功率因数;
    public List<String> P总无功功率;
    public List<String> P总有功功率;
    public List<String> T温度;

    public List<String> BA相电压;
    public List<String> BB相电压;
    public List<String> BC相电压;
    public List<String> BA相电流;
    public List<String> BB相电流;
    public List<String> BC相电流;

    public List<String> QA相电压谐波;
    public List<String> QA相电流谐波;
    public List<String> QB相电压谐波;
    public List<String> QB相电流谐波;
    public List<String> QC相电压谐波;
    public List<String> QC相电流谐波;

    public String 直流输入电压;
    public String 直流输入电流;
    public String 直流输入功率;
    public String 日发电量;
    public String 累计发电量;
    public String A相电压;
    public String B相电压;
    public String C相电压;
    public String A相电流;
    public String B相电流;
    public String C相电流;
    public String 电网频率;
    public String U相电流;
    public String V相电流;
    public String W相电流;
    public String U相电网电压;
    public String V相电网电压;
    public String W相电网电压;
    public String 总功率因数;
    public String 总无功功率;
    public String 总有功功率;
    public String 总视在功率;
    public String 正向有功总电能;
    public String 正向无功总电能;
    public String 温度;
    public int RealDataID;
    public String A相电压谐波;
    public String A相电流谐波;
    public String B相电压谐波;
    public String B相电流谐波;
    public String C相电压谐波;
    public String C相电流谐波;




}
