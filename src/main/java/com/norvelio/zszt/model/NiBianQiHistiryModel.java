/*
 * Groups twelve List<String> series: 设备上报时间, the NU, NV and NW triples, and single W, Z and H
 * series. Each getter returns the stored list itself and each setter keeps the caller's list, so
 * changes made through either reference show up in the model. Nothing here checks that the lists
 * have the same length or that their strings parse as numbers.
 */
package com.norvelio.zszt.model;

import java.util.List;

public class NiBianQiHistiryModel extends BaseModel {


    /**
     * Values stay as strings, so any numeric use must parse them and handle text that does not
     * parse. A list that was never set is null, not empty.
     */
    private List<String> 设备上报时间;

    private List<String> NU相电网电压;

    private List<String> NV相电网电压;

    private List<String> NW相电网电压;

    private List<String> NU相电流;


    private List<String> NV相电流;

    private List<String> NW相电流;


    /**
     * From here on the setters take a parameter whose first letter is lowercase and assign it
     * without this. This works only because each field name starts with an uppercase letter and so
     * differs from its parameter.
     */
    private List<String> W日发电量;
    private List<String> W累计发电量;
    private List<String> Z直流输入电压;
    private List<String> Z直流输入电流;
    private List<String> Z直流输入功率;
    private List<String> H电网频率;

    public List<String> get设备上报时间() {
        return 设备上报时间;
    }

    public void set设备上报时间(List<String> 设备上报时间) {
        this.设备上报时间 = 设备上报时间;
    }

    public List<String> getNU相电网电压() {
        return NU相电网电压;
    }

    public void setNU相电网电压(List<String> NU相电网电压) {
        this.NU相电网电压 = NU相电网电压;
    }

    public List<String> getNV相电网电压() {
        return NV相电网电压;
    }

    public void setNV相电网电压(List<String> NV相电网电压) {
        this.NV相电网电压 = NV相电网电压;
    }

    public List<String> getNW相电网电压() {
        return NW相电网电压;
    }

    public void setNW相电网电压(List<String> NW相电网电压) {
        this.NW相电网电压 = NW相电网电压;
    }

    public List<String> getNU相电流() {
        return NU相电流;
    }

    public void setNU相电流(List<String> NU相电流) {
        this.NU相电流 = NU相电流;
    }

    public List<String> getNV相电流() {
        return NV相电流;
    }

    public void setNV相电流(List<String> NV相电流) {
        this.NV相电流 = NV相电流;
    }

    public List<String> getNW相电流() {
        return NW相电流;
    }

    public void setNW相电流(List<String> NW相电流) {
        this.NW相电流 = NW相电流;
    }

    public List<String> getW日发电量() {
        return W日发电量;
    }

    public void setW日发电量(List<String> w日发电量) {
        W日发电量 = w日发电量;
    }

    public List<String> getW累计发电量() {
        return W累计发电量;
    }

    public void setW累计发电量(List<String> w累计发电量) {
        W累计发电量 = w累计发电量;
    }

    public List<String> getZ直流输入电压() {
        return Z直流输入电压;
    }

    public void setZ直流输入电压(List<String> z直流输入电压) {
        Z直流输入电压 = z直流输入电压;
    }

    public List<String> getZ直流输入电流() {
        return Z直流输入电流;
    }

    public void setZ直流输入电流(List<String> z直流输入电流) {
        Z直流输入电流 = z直流输入电流;
    }

    public List<String> getZ直流输入功率() {
        return Z直流输入功率;
    }

    public void setZ直流输入功率(List<String> z直流输入功率) {
        Z直流输入功率 = z直流输入功率;
    }

    public List<String> getH电网频率() {
        return H电网频率;
    }

    public void setH电网频率(List<String> h电网频率) {
        H电网频率 = h电网频率;
    }
}
