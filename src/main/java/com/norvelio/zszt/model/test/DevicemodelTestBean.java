/*
 * Holds one device's public fields plus a list of HuiliuxiangBean entries, which repeat the same
 * five fields but carry no further list.
 */
package com.norvelio.zszt.model.test;

import java.util.List;

public class DevicemodelTestBean  {

    public int 设备通信状态;
    public int 设备类型;
    public String DeviceID;
    public String 设备名称;
    public String ROW_NUMBER;
    public  List<HuiliuxiangBean> huiliuxiangBeanList;

    public static class HuiliuxiangBean {

        public int 设备通信状态;
        public int 设备类型;
        public String DeviceID;
        public String 设备名称;
        public String ROW_NUMBER;

    }
}
