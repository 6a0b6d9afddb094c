/*
 * Holds a work order's summary as private fields with get/set pairs that store and return values
 * unchanged, with no validation, parsing or copying. Compared with WorkOrderDetailModel2 it leaves
 * out 工单更新时间, SOE事件分析, 工单描述, picurl, 设备名称 and 事件关联照片文件1, and adds 提示标题, 设备定位 and 时限. Timestamps
 * and telemetry values are all Strings, so any date or numeric handling belongs to the caller.
 */
package com.norvelio.zszt.model;

public class WorkOrderModel2 extends BaseModel {

    /**
     * RoomID is an int, so an order without a room reads as 0 rather than null.
     */
    private int RoomID;
    /**
     * 工单编号 is a String here but an int in WorkOrderModel and WorkOrderReportModel, so values moved
     * between them need explicit conversion.
     */
    private String 工单编号;
    private String EventId;
    private String 生成时间;
    private String 提示标题;
    private String 变位前遥测值;
    private String 设备定位;
    private String 当前遥测值;
    private String 单位;
    private String 预执行时间;
    /**
     * 工单状态, together with 等级 and 工单类型 below, is an int that starts at 0, so 0 can't be told apart
     * from a value that was never set.
     */
    private int 工单状态;
    private String 配电房名称;
    /**
     * 时限 is a String here but an int in WorkOrderDetailModelTwo.OrderBean, so copying between them
     * means parsing or formatting it explicitly.
     */
    private String 时限;

    private String 事件发生时间;
    private String 已到达时间;
    private String 已处理时间;
    private String 已确认时间;
    private String 已评论时间;

    private int 等级;
    private String 应完成时间;
    private int 工单类型;
    private String 遥测门限值;
    private String 遥测额定值;
    /**
     * ROW_NUMBER is a String, so numeric ordering on it requires parsing first.
     */
    private String ROW_NUMBER;
    private String 工单定位;
    private String 工单内容;
    private String 领取时间;
    private String 指派时间;
    private String 指派人员;
    /**
     * 指派人员ID is a String here but an int in OrderBean, so the two can't be assigned to each other
     * directly.
     */
    private String 指派人员ID;

    public String get设备定位() {
        return 设备定位;
    }

    public void set设备定位(String 设备定位) {
        this.设备定位 = 设备定位;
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

    public String get已到达时间() {
        return 已到达时间;
    }

    public void set已到达时间(String 已到达时间) {
        this.已到达时间 = 已到达时间;
    }

    public String get领取时间() {
        return 领取时间;
    }

    public void set领取时间(String 领取时间) {
        this.领取时间 = 领取时间;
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

    public String get指派人员ID() {
        return 指派人员ID;
    }

    public void set指派人员ID(String 指派人员ID) {
        this.指派人员ID = 指派人员ID;
    }

    public String get时限() {
        return 时限;
    }

    public void set时限(String 时限) {
        this.时限 = 时限;
    }


    public String get工单编号() {
        return 工单编号;
    }

    public void set工单编号(String 工单编号) {
        this.工单编号 = 工单编号;
    }

    public int get工单类型() {
        return 工单类型;
    }

    public void set工单类型(int 工单类型) {
        this.工单类型 = 工单类型;
    }

    public String getEventId() {
        return EventId;
    }

    /**
     * The parameter eventId differs in case from the field EventId, which is what lets this
     * unqualified assignment reach the field.
     */
    public void setEventId(String eventId) {
        EventId = eventId;
    }

    public int getRoomID() {
        return RoomID;
    }

    public void setRoomID(int roomID) {
        RoomID = roomID;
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

    public String get变位前遥测值() {
        return 变位前遥测值;
    }

    public void set变位前遥测值(String 变位前遥测值) {
        this.变位前遥测值 = 变位前遥测值;
    }

    public String get当前遥测值() {
        return 当前遥测值;
    }

    public void set当前遥测值(String 当前遥测值) {
        this.当前遥测值 = 当前遥测值;
    }


    public String get指派人员() {
        return 指派人员;
    }

    public void set指派人员(String 指派人员) {
        this.指派人员 = 指派人员;
    }

    public String get事件发生时间() {
        return 事件发生时间;
    }

    public void set事件发生时间(String 事件发生时间) {
        this.事件发生时间 = 事件发生时间;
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


    public String get应完成时间() {
        return 应完成时间;
    }

    public void set应完成时间(String 应完成时间) {
        this.应完成时间 = 应完成时间;
    }

    public String get遥测门限值() {
        return 遥测门限值;
    }

    public void set遥测门限值(String 遥测门限值) {
        this.遥测门限值 = 遥测门限值;
    }

    public String get遥测额定值() {
        return 遥测额定值;
    }

    public void set遥测额定值(String 遥测额定值) {
        this.遥测额定值 = 遥测额定值;
    }

    public String get提示标题() {
        return 提示标题;
    }

    public void set提示标题(String 提示标题) {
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
}
