/*
 * Carries device history as nineteen series, each a List of String values, with one getter and one
 * setter per series. The accessors only hand over references: getters return the stored list
 * itself and setters keep the caller's list, so edits on either side are shared. Each series is
 * null until it is set. The series match DeviceHourHistoryModel apart from W小时用电量, which this
 * class does not have.
 */
package com.norvelio.zszt.model;

import java.util.List;

public class DeviceMinHistoryModel extends BaseModel {

    /**
     * 设备上报时间 : []
     * BA相电压 : []
     * BB相电压 : []
     * BC相电压 : []
     * BA相电流 : []
     * BB相电流 : []
     * BC相电流 : []
     * P总功率因数 : []
     * QA相电压谐波 : []
     * QB相电压谐波 : []
     * QC相电压谐波 : []
     * QA相电流谐波 : []
     * QB相电流谐波 : []
     * QC相电流谐波 : []
     * P总有功功率 : []
     * P总无功功率 : []
     * T温度 : []
     * W正向有功总电能 : []
     * W正向无功总电能 : []
     */

    private List<String> 设备上报时间;
    /**
     * Nothing aligns this list with 设备上报时间 or the other series; readers that pair values by index
     * must check each list for null and for its own length.
     */
    private List<String> BA相电压;
    private List<String> BB相电压;
    private List<String> BC相电压;
    private List<String> BA相电流;
    private List<String> BB相电流;
    private List<String> BC相电流;
    private List<String> P总功率因数;
    private List<String> QA相电压谐波;
    private List<String> QB相电压谐波;
    private List<String> QC相电压谐波;
    private List<String> QA相电流谐波;
    private List<String> QB相电流谐波;
    private List<String> QC相电流谐波;
    private List<String> P总有功功率;
    private List<String> P总无功功率;
    private List<String> T温度;
    private List<String> W正向有功总电能;
    private List<String> W正向无功总电能;

    /**
     * Gives back the stored list or null, never a copy.
     */
    public List<String> get设备上报时间() {
        return 设备上报时间;
    }

    /**
     * Keeps the caller's list reference; passing null clears the series.
     */
    public void set设备上报时间(List<String> 设备上报时间) {
        this.设备上报时间 = 设备上报时间;
    }

    public List<String> getBA相电压() {
        return BA相电压;
    }

    public void setBA相电压(List<String> BA相电压) {
        this.BA相电压 = BA相电压;
    }

    public List<String> getBB相电压() {
        return BB相电压;
    }

    public void setBB相电压(List<String> BB相电压) {
        this.BB相电压 = BB相电压;
    }

    public List<String> getBC相电压() {
        return BC相电压;
    }

    public void setBC相电压(List<String> BC相电压) {
        this.BC相电压 = BC相电压;
    }

    public List<String> getBA相电流() {
        return BA相电流;
    }

    public void setBA相电流(List<String> BA相电流) {
        this.BA相电流 = BA相电流;
    }

    public List<String> getBB相电流() {
        return BB相电流;
    }

    public void setBB相电流(List<String> BB相电流) {
        this.BB相电流 = BB相电流;
    }

    public List<String> getBC相电流() {
        return BC相电流;
    }

    public void setBC相电流(List<String> BC相电流) {
        this.BC相电流 = BC相电流;
    }

    /**
     * Entries are strings, so numeric use needs parsing, and a non-numeric entry fails only at
     * that point.
     */
    public List<String> getP总功率因数() {
        return P总功率因数;
    }

    public void setP总功率因数(List<String> P总功率因数) {
        this.P总功率因数 = P总功率因数;
    }

    public List<String> getQA相电压谐波() {
        return QA相电压谐波;
    }

    public void setQA相电压谐波(List<String> QA相电压谐波) {
        this.QA相电压谐波 = QA相电压谐波;
    }

    public List<String> getQB相电压谐波() {
        return QB相电压谐波;
    }

    public void setQB相电压谐波(List<String> QB相电压谐波) {
        this.QB相电压谐波 = QB相电压谐波;
    }

    public List<String> getQC相电压谐波() {
        return QC相电压谐波;
    }

    public void setQC相电压谐波(List<String> QC相电压谐波) {
        this.QC相电压谐波 = QC相电压谐波;
    }

    public List<String> getQA相电流谐波() {
        return QA相电流谐波;
    }

    public void setQA相电流谐波(List<String> QA相电流谐波) {
        this.QA相电流谐波 = QA相电流谐波;
    }

    public List<String> getQB相电流谐波() {
        return QB相电流谐波;
    }

    public void setQB相电流谐波(List<String> QB相电流谐波) {
        this.QB相电流谐波 = QB相电流谐波;
    }

    public List<String> getQC相电流谐波() {
        return QC相电流谐波;
    }

    public void setQC相电流谐波(List<String> QC相电流谐波) {
        this.QC相电流谐波 = QC相电流谐波;
    }

    public List<String> getP总有功功率() {
        return P总有功功率;
    }

    public void setP总有功功率(List<String> P总有功功率) {
        this.P总有功功率 = P总有功功率;
    }

    public List<String> getP总无功功率() {
        return P总无功功率;
    }

    public void setP总无功功率(List<String> P总无功功率) {
        this.P总无功功率 = P总无功功率;
    }

    public List<String> getT温度() {
        return T温度;
    }

    public void setT温度(List<String> T温度) {
        this.T温度 = T温度;
    }

    public List<String> getW正向有功总电能() {
        return W正向有功总电能;
    }

    public void setW正向有功总电能(List<String> W正向有功总电能) {
        this.W正向有功总电能 = W正向有功总电能;
    }

    /**
     * Each getter and setter carries its field name unchanged after get or set, so a renamed field
     * needs both accessors renamed with it.
     */
    public List<String> getW正向无功总电能() {
        return W正向无功总电能;
    }

    public void setW正向无功总电能(List<String> W正向无功总电能) {
        this.W正向无功总电能 = W正向无功总电能;
    }
}
