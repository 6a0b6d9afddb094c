/*
 * Bean of twelve private fields for one RemindModel entry. It mixes ASCII names such as remindID,
 * roomID and contractID with Chinese-named fields, and each field has a getter and setter that
 * store or return the value as is. Ids and flags are ints that default to 0 when unset, while
 * times and text are kept as strings with no parsing or format check here.
 */
package com.norvelio.zszt.model;

public class RemindModel extends BaseModel {

    /**
     * ROW_NUMBER is a String although the ids below are ints, so it must be parsed before any
     * arithmetic or numeric sort.
     */
    private String ROW_NUMBER;
    private int remindID;
    private int 月报编号;
    private String 生成时间;
    /**
     * 提醒类型, 重点提醒 and 生成工单 are plain ints with no enforced range, so any integer a setter receives
     * is stored.
     */
    private int 提醒类型;
    private String 配电房名称;
    private int 重点提醒;
    private int roomID;
    private String 执行时间;
    private String 描述;
    private int 生成工单;
    private int contractID;

    public int get提醒类型() {
        return 提醒类型;
    }

    public void set提醒类型(int 提醒类型) {
        this.提醒类型 = 提醒类型;
    }

    public int get生成工单() {
        return 生成工单;
    }

    public void set生成工单(int 生成工单) {
        this.生成工单 = 生成工单;
    }

    public String get配电房名称() {
        return 配电房名称;
    }

    public void set配电房名称(String 配电房名称) {
        this.配电房名称 = 配电房名称;
    }

    public int getRemindID() {
        return remindID;
    }

    public void setRemindID(int remindID) {
        this.remindID = remindID;
    }

    public String get描述() {
        return 描述;
    }

    public void set描述(String 描述) {
        this.描述 = 描述;
    }

    public int getRoomID() {
        return roomID;
    }

    public void setRoomID(int roomID) {
        this.roomID = roomID;
    }

    public int getContractID() {
        return contractID;
    }

    public void setContractID(int contractID) {
        this.contractID = contractID;
    }

    public int get月报编号() {
        return 月报编号;
    }

    public void set月报编号(int 月报编号) {
        this.月报编号 = 月报编号;
    }

    public String get生成时间() {
        return 生成时间;
    }

    public void set生成时间(String 生成时间) {
        this.生成时间 = 生成时间;
    }

    public String get执行时间() {
        return 执行时间;
    }

    public void set执行时间(String 执行时间) {
        this.执行时间 = 执行时间;
    }

    public int get重点提醒() {
        return 重点提醒;
    }

    public void set重点提醒(int 重点提醒) {
        this.重点提醒 = 重点提醒;
    }

    public String getROW_NUMBER() {
        return ROW_NUMBER;
    }

    public void setROW_NUMBER(String ROW_NUMBER) {
        this.ROW_NUMBER = ROW_NUMBER;
    }
}
