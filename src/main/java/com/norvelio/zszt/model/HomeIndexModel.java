/*
 * Read-only model of the home response. Every field is private with a getter and no setter, and
 * both nested beans extend BaseModel like the outer class.
 */
package com.norvelio.zszt.model;

import java.util.List;

/**
 * 首页数据 (Index/zsindex): the user's info, consumption totals and series, and the event
 * statistics.
 */
public class HomeIndexModel extends BaseModel {

    private 用户信息Bean 用户信息;
    /**
     * Like the three totals below, this is a primitive double that reads 0 when the parsed data
     * leaves it unset.
     */
    private double 功率因数;
    private List<事件统计Bean> 事件统计;
    private double 当日总用电量;
    private double 当月总用电量;
    private double 当年总用电量;
    /**
     * Series entries are kept as strings, while the MPChartsUtil electricity charts take
     * List<Float>, so each entry must be converted before charting.
     */
    private List<String> 每小时用电量;
    private List<String> 每日用电量;
    private List<String> 每月用电量;

    public 用户信息Bean get用户信息() {
        return 用户信息;
    }

    public double get功率因数() {
        return 功率因数;
    }

    public List<事件统计Bean> get事件统计() {
        return 事件统计;
    }

    public double get当日总用电量() {
        return 当日总用电量;
    }

    public double get当月总用电量() {
        return 当月总用电量;
    }

    public double get当年总用电量() {
        return 当年总用电量;
    }

    public List<String> get每小时用电量() {
        return 每小时用电量;
    }

    public List<String> get每日用电量() {
        return 每日用电量;
    }

    public List<String> get每月用电量() {
        return 每月用电量;
    }

    /**
     * 用户信息
     */
    public static class 用户信息Bean extends BaseModel {
        private String 用户名称;
        private String 用户所在地;
        /**
         * Primitive ints, so capacity and count read 0 when absent.
         */
        private int 变压器总容量;
        private int 变压器数量;
        private List<String> 我的配电房;

        public String get用户名称() {
            return 用户名称;
        }

        public String get用户所在地() {
            return 用户所在地;
        }

        public int get变压器总容量() {
            return 变压器总容量;
        }

        public int get变压器数量() {
            return 变压器数量;
        }

        public List<String> get我的配电房() {
            return 我的配电房;
        }
    }

    /**
     * 事件统计: one event, counted by its title.
     */
    public static class 事件统计Bean extends BaseModel {
        private String 提示标题;

        public String get提示标题() {
            return 提示标题;
        }
    }
}
