/*
 * Holds one record as plain mutable state: every private field has a public getter and setter that
 * read or overwrite it directly, with no validation, parsing or derived values. Timestamps and
 * ROW_NUMBER are kept as Strings exactly as given, while status, type, counts and user IDs are
 * ints. No accessor depends on another, so fields can be filled in any order.
 */
package com.norvelio.zszt.model;

public class WorkReportModel extends BaseModel {

    private String 工单编号;
    private String EventId;
    /**
     * The int fields, from 工单类型 through 时限, start at 0 until set, so a 0 read back cannot be told
     * apart from a field that was never filled.
     */
    private int 工单类型;
    private int 工单状态;
    private int 等级;
    private String 工单描述;
    private String 工单定位;
    private String 工单内容;
    /**
     * Time fields are opaque Strings with no format check, so comparing or sorting them needs
     * parsing by the caller, and null means never set.
     */
    private String 已处理时间;
    private String 已确认时间;
    private String 已评论时间;
    /**
     * 评论星数 accepts any int; nothing here bounds it to a range.
     */
    private int 评论星数;
    private int 确认UserID;
    private int 评价UserID;
    private String 工单更新时间;
    private String 指派人员;
    private int 时限;
    private String 设备定位;
    private String 预执行时间;
    private String 配电房名称;
    /**
     * ROW_NUMBER is held as a String, so ordering by it is textual unless the caller parses it:
     * "10" sorts before "9".
     */
    private String ROW_NUMBER;
    private String 专变用户;


    public String get工单编号() {
        return 工单编号;
    }

    public void set工单编号(String 工单编号) {
        this.工单编号 = 工单编号;
    }

    public String getEventId() {
        return EventId;
    }

    /**
     * The parameter shares the capitalized field name, so this.EventId is needed to reach the
     * field instead of reassigning the parameter.
     */
    public void setEventId(String EventId) {
        this.EventId = EventId;
    }

    public int get工单类型() {
        return 工单类型;
    }

    public void set工单类型(int 工单类型) {
        this.工单类型 = 工单类型;
    }

    public String get配电房名称() {
        return 配电房名称;
    }

    public void set配电房名称(String 配电房名称) {
        this.配电房名称 = 配电房名称;
    }

    public int get工单状态() {
        return 工单状态;
    }

    public void set工单状态(int 工单状态) {
        this.工单状态 = 工单状态;
    }

    public String get指派人员() {
        return 指派人员;
    }

    public void set指派人员(String 指派人员) {
        this.指派人员 = 指派人员;
    }

    public String get已处理时间() {
        return 已处理时间;
    }

    public void set已处理时间(String 已处理时间) {
        this.已处理时间 = 已处理时间;
    }

    public String get工单更新时间() {
        return 工单更新时间;
    }

    public void set工单更新时间(String 工单更新时间) {
        this.工单更新时间 = 工单更新时间;
    }


    public int get评论星数() {
        return 评论星数;
    }

    public void set评论星数(int 评论星数) {
        this.评论星数 = 评论星数;
    }




    public String get工单描述() {
        return 工单描述;
    }

    public void set工单描述(String 工单描述) {
        this.工单描述 = 工单描述;
    }

    public String get工单定位() {
        return 工单定位;
    }

    public void set工单定位(String 工单定位) {
        this.工单定位 = 工单定位;
    }

    public String get工单内容() {
        return 工单内容;
    }

    public void set工单内容(String 工单内容) {
        this.工单内容 = 工单内容;
    }

    public int get等级() {
        return 等级;
    }

    public void set等级(int 等级) {
        this.等级 = 等级;
    }




    public String get预执行时间() {
        return 预执行时间;
    }

    public void set预执行时间(String 预执行时间) {
        this.预执行时间 = 预执行时间;
    }

    public int get时限() {
        return 时限;
    }

    public void set时限(int 时限) {
        this.时限 = 时限;
    }



    public String get已确认时间() {
        return 已确认时间;
    }

    public void set已确认时间(String 已确认时间) {
        this.已确认时间 = 已确认时间;
    }

    public String get已评论时间() {
        return 已评论时间;
    }

    public void set已评论时间(String 已评论时间) {
        this.已评论时间 = 已评论时间;
    }

    public int get确认UserID() {
        return 确认UserID;
    }

    public void set确认UserID(int 确认UserID) {
        this.确认UserID = 确认UserID;
    }

    public int get评价UserID() {
        return 评价UserID;
    }

    public void set评价UserID(int 评价UserID) {
        this.评价UserID = 评价UserID;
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

    public String get专变用户() {
        return 专变用户;
    }

    public void set专变用户(String 专变用户) {
        this.专变用户 = 专变用户;
    }
}
