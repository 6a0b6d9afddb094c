/*
 * Holds one record of timestamps and operator names next to a 工单编号 and an int 工单状态, each private
 * field exposed through a direct getter and setter with no checks. 工单编号, 工单状态, 已处理时间, 已确认时间, 已评论时间
 * and ROW_NUMBER have the same names and types as in WorkReportModel, so values can be copied
 * across without conversion. Nothing links the fields to each other.
 */
package com.norvelio.zszt.model;

public class WorkStatusModel extends BaseModel {

    private String 工单编号;
    /**
     * Starts at 0 when never set, so 0 and unset look the same.
     */
    private int 工单状态;
    /**
     * The seven time Strings and the seven operator Strings are independent fields: setting one
     * changes no other, and nothing checks them against 工单状态, so a record may carry a time with a
     * null operator.
     */
    private String 生成时间;
    private String 指派时间;
    private String 领取时间;
    private String 已到达时间;
    private String 已处理时间;
    private String 已确认时间;
    private String 已评论时间;
    private String 生成操作人;
    private String 指派操作人;
    private String 领取操作人;
    private String 到达操作人;
    private String 处理操作人;
    private String 确认操作人;
    private String 评价操作人;
    /**
     * Held as a String, so sorting on it is textual: "10" comes before "9" unless parsed first.
     */
    private String ROW_NUMBER;

    public String get工单编号() {
        return 工单编号;
    }

    public void set工单编号(String 工单编号) {
        this.工单编号 = 工单编号;
    }

    public int get工单状态() {
        return 工单状态;
    }

    public void set工单状态(int 工单状态) {
        this.工单状态 = 工单状态;
    }

    public String get生成时间() {
        return 生成时间;
    }

    public void set生成时间(String 生成时间) {
        this.生成时间 = 生成时间;
    }

    public String get指派时间() {
        return 指派时间;
    }

    public void set指派时间(String 指派时间) {
        this.指派时间 = 指派时间;
    }

    public String get领取时间() {
        return 领取时间;
    }

    public void set领取时间(String 领取时间) {
        this.领取时间 = 领取时间;
    }

    public String get已到达时间() {
        return 已到达时间;
    }

    public void set已到达时间(String 已到达时间) {
        this.已到达时间 = 已到达时间;
    }

    public String get已处理时间() {
        return 已处理时间;
    }

    public void set已处理时间(String 已处理时间) {
        this.已处理时间 = 已处理时间;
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

    public String get生成操作人() {
        return 生成操作人;
    }

    public void set生成操作人(String 生成操作人) {
        this.生成操作人 = 生成操作人;
    }

    public String get指派操作人() {
        return 指派操作人;
    }

    public void set指派操作人(String 指派操作人) {
        this.指派操作人 = 指派操作人;
    }

    public String get领取操作人() {
        return 领取操作人;
    }

    public void set领取操作人(String 领取操作人) {
        this.领取操作人 = 领取操作人;
    }

    public String get到达操作人() {
        return 到达操作人;
    }

    public void set到达操作人(String 到达操作人) {
        this.到达操作人 = 到达操作人;
    }

    public String get处理操作人() {
        return 处理操作人;
    }

    public void set处理操作人(String 处理操作人) {
        this.处理操作人 = 处理操作人;
    }

    public String get确认操作人() {
        return 确认操作人;
    }

    public void set确认操作人(String 确认操作人) {
        this.确认操作人 = 确认操作人;
    }

    public String get评价操作人() {
        return 评价操作人;
    }

    public void set评价操作人(String 评价操作人) {
        this.评价操作人 = 评价操作人;
    }

    public String getROW_NUMBER() {
        return ROW_NUMBER;
    }

    public void setROW_NUMBER(String ROW_NUMBER) {
        this.ROW_NUMBER = ROW_NUMBER;
    }
}
