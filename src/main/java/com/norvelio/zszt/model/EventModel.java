/*
 * Holds one event record as a mutable bean extending BaseModel. Each private field has a public
 * getter and setter that store and return the value unchanged, with no validation or checks
 * between fields. Fields never set keep Java defaults: null for String and Object, 0 for int, 0.0f
 * for float.
 */
package com.norvelio.zszt.model;

public class EventModel extends BaseModel {

    /**
     * The field keeps its capital E, so the setter assigns EventId without this, because its
     * parameter differs in case.
     */
    private String EventId;
    private String DeviceID;
    /**
     * Kept as a String, so nothing here parses or checks it as a date, and any ordering by it is
     * textual.
     */
    private String 事件发生时间;
    private int 设备类型;
    private int 遥信ID;
    /**
     * The int fields have no unset marker: an event never given 当前遥信值 reads back as 0, the same as
     * a real zero.
     */
    private int 当前遥信值;
    private int 变位前遥信值;
    private float 当前遥测值;
    private float  变位前遥测值;
    /**
     * Typed Object, so any value is accepted and readers must cast to whatever the filling code
     * stored; 提示标题 works the same way.
     */
    private Object 事件关联照片文件1;
    private String  SOE描述;
    private String SOE定位;
    private String SOE内容;
    private Object 提示标题;
    private String  单位;
    /**
     * ROW_NUMBER, 遥测门限值 and 遥测额定值 are Strings, so callers must parse them before any arithmetic
     * and must handle null or non-numeric text.
     */
    private String  ROW_NUMBER;
    private String  遥测门限值;
    private String  遥测额定值;
    //设备定位
    private String  设备定位;
    private String  配电房定位;
    //工单是否生成 标识
    private int 生成工单;

    public String get配电房定位() {
        return 配电房定位;
    }

    public void set配电房定位(String 配电房定位) {
        this.配电房定位 = 配电房定位;
    }

    public String get遥测额定值() {
        return 遥测额定值;
    }

    public void set遥测额定值(String 遥测额定值) {
        this.遥测额定值 = 遥测额定值;
    }

    public String get遥测门限值() {
        return 遥测门限值;
    }

    public void set遥测门限值(String 遥测门限值) {
        this.遥测门限值 = 遥测门限值;
    }

    /**
     * Typed int, not boolean, so the setter accepts any number, and what each value means is left
     * to callers.
     */
    public int get生成工单() {
        return 生成工单;
    }

    public void set生成工单(int 生成工单) {
        this.生成工单 = 生成工单;
    }

    public String getEventId() {
        return EventId;
    }

    public void setEventId(String eventId) {
        EventId = eventId;
    }

    public String getDeviceID() {
        return DeviceID;
    }

    public void setDeviceID(String deviceID) {
        DeviceID = deviceID;
    }

    public String get事件发生时间() {
        return 事件发生时间;
    }

    public void set事件发生时间(String 事件发生时间) {
        this.事件发生时间 = 事件发生时间;
    }

    public int get设备类型() {
        return 设备类型;
    }

    public void set设备类型(int 设备类型) {
        this.设备类型 = 设备类型;
    }

    public int get遥信ID() {
        return 遥信ID;
    }

    public void set遥信ID(int 遥信ID) {
        this.遥信ID = 遥信ID;
    }

    public int get当前遥信值() {
        return 当前遥信值;
    }

    public void set当前遥信值(int 当前遥信值) {
        this.当前遥信值 = 当前遥信值;
    }

    public int get变位前遥信值() {
        return 变位前遥信值;
    }

    public void set变位前遥信值(int 变位前遥信值) {
        this.变位前遥信值 = 变位前遥信值;
    }

    public float get当前遥测值() {
        return 当前遥测值;
    }

    public void set当前遥测值(float 当前遥测值) {
        this.当前遥测值 = 当前遥测值;
    }

    public float get变位前遥测值() {
        return 变位前遥测值;
    }

    public void set变位前遥测值(float 变位前遥测值) {
        this.变位前遥测值 = 变位前遥测值;
    }

    public Object get事件关联照片文件1() {
        return 事件关联照片文件1;
    }

    public void set事件关联照片文件1(Object 事件关联照片文件1) {
        this.事件关联照片文件1 = 事件关联照片文件1;
    }

    public String getSOE描述() {
        return SOE描述;
    }

    public void setSOE描述(String SOE描述) {
        this.SOE描述 = SOE描述;
    }

    public String getSOE定位() {
        return SOE定位;
    }

    public void setSOE定位(String SOE定位) {
        this.SOE定位 = SOE定位;
    }

    public String getSOE内容() {
        return SOE内容;
    }

    public void setSOE内容(String SOE内容) {
        this.SOE内容 = SOE内容;
    }

    public Object get提示标题() {
        return 提示标题;
    }

    public void set提示标题(Object 提示标题) {
        this.提示标题 = 提示标题;
    }

    public String get单位() {
        return 单位;
    }

    public void set单位(String 单位) {
        this.单位 = 单位;
    }

    public String getROW_NUMBER() {
        return ROW_NUMBER;
    }

    public void setROW_NUMBER(String ROW_NUMBER) {
        this.ROW_NUMBER = ROW_NUMBER;
    }

    public String get设备定位() {
        return 设备定位;
    }

    public void set设备定位(String 设备定位) {
        this.设备定位 = 设备定位;
    }
}
