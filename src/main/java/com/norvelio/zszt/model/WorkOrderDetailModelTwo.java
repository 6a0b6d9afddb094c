/*
 * Wraps a single work order in the nested OrderBean reached through the order field, so callers go
 * through getOrder() and then the bean's getters. The outer object holds only that reference,
 * which stays null until setOrder is called; chaining a bean getter onto getOrder() before then
 * throws a NullPointerException. OrderBean is a flat set of private fields whose get/set pairs
 * store and return values unchanged, with no validation or copying. It carries every field of
 * WorkOrderDetailModel2 and adds 申请联系人, 申请联系电话, 时限, 评论, 评论星数, 故障判断, 故障处理, 故障处理结果, 更换元器件 and
 * 上传报告图片, while typing some of the shared fields differently.
 */
package com.norvelio.zszt.model;

import java.util.List;

public class WorkOrderDetailModelTwo extends BaseModel {


    /**
     * order is the only state of the outer class; a new instance starts with it null, and setOrder
     * stores the caller's bean itself rather than a copy, so later edits made through that bean
     * show up here too.
     */
    private  OrderBean order;

    public OrderBean getOrder() {
        return order;
    }

    public void setOrder(OrderBean order) {
        this.order = order;
    }

    /**
     * OrderBean is static, so it can be built with new WorkOrderDetailModelTwo.OrderBean() on its
     * own and needs no enclosing instance.
     */
    public static class OrderBean {

        /**
         * RoomID is an int, so an order with no room set reads as 0.
         */
        private int RoomID;
        /**
         * 工单编号 is a String, as in WorkOrderDetailModel2, not the int used in WorkOrderModel.
         */
        private String 工单编号;
        private String EventId;
        private String 生成时间;
        private String 变位前遥测值;
        private String 当前遥测值;
        private String 单位;
        private String 预执行时间;
        /**
         * 工单状态 is an int that starts at 0, so a status of 0 looks the same as one never set.
         */
        private int 工单状态;
        private String 配电房名称;
        private String 申请联系人;
        private String 申请联系电话;


        private String 事件发生时间;
        private String 已到达时间;
        private String 已处理时间;
        private String 已确认时间;
        private String 已评论时间;
        private String 工单更新时间;

        private int 等级;
        private String 应完成时间;
        private int 工单类型;
        private String 遥测门限值;
        private String 遥测额定值;
        /**
         * 时限 is an int here but a String in WorkOrderModel2, so moving a value between the two
         * needs explicit conversion; unset it reads as 0.
         */
        private int 时限;
        private String 评论; //评论
        /**
         * 评论星数 is held as text, so a star count must be parsed before any arithmetic, and an unset
         * value is null rather than 0.
         */
        private String 评论星数;
        private String ROW_NUMBER;
        private String SOE事件分析;
        private String 工单描述;
        private String 工单定位;
        private String 工单内容;
        private String 领取时间;
        private String 指派时间;
        private String 指派人员;
        /**
         * 指派人员ID is an int here, unlike the String field of the same name in WorkOrderDetailModel2
         * and WorkOrderModel2, and an order with no ID set reads 0.
         */
        private int 指派人员ID;
        private String picurl;
        private String 设备名称;

        private String 故障判断;
        private String 故障处理;
        private String 故障处理结果;
        private String 更换元器件;

        /**
         * 上传报告图片 is a list here but a single String in WorkOrderReportModel; it is null until set,
         * so callers must check before iterating.
         */
        private List<String> 上传报告图片;

        public List<String> get上传报告图片() {
            return 上传报告图片;
        }

        /**
         * The setter keeps the caller's list object itself, so adding to or clearing that list
         * afterwards changes what the getter returns, and the getter hands out that same list for
         * callers to modify.
         */
        public void set上传报告图片(List<String> 上传报告图片) {
            this.上传报告图片 = 上传报告图片;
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
         * unqualified assignment reach the field instead of the parameter.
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

        /**
         * 事件关联照片文件1 is a String in this bean, whereas WorkOrderDetailModel2 types the field of the
         * same name as Object.
         */
        public String get事件关联照片文件1() {
            return 事件关联照片文件1;
        }

        public void set事件关联照片文件1(String 事件关联照片文件1) {
            this.事件关联照片文件1 = 事件关联照片文件1;
        }

        /**
         * The field is declared after its accessors; Java lets methods use fields declared later
         * in the class, so its position doesn't affect these accessors.
         */
        private String 事件关联照片文件1;


        public int get工单状态() {
            return 工单状态;
        }

        public void set工单状态(int 工单状态) {
            this.工单状态 = 工单状态;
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

        public String getSOE事件分析() {
            return SOE事件分析;
        }

        public void setSOE事件分析(String SOE事件分析) {
            this.SOE事件分析 = SOE事件分析;
        }


        public String get指派人员() {
            return 指派人员;
        }

        public void set指派人员(String 指派人员) {
            this.指派人员 = 指派人员;
        }

        public int get指派人员ID() {
            return 指派人员ID;
        }

        public void set指派人员ID(int 指派人员ID) {
            this.指派人员ID = 指派人员ID;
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

        public String get工单更新时间() {
            return 工单更新时间;
        }

        public void set工单更新时间(String 工单更新时间) {
            this.工单更新时间 = 工单更新时间;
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

        public int get时限() {
            return 时限;
        }

        public void set时限(int 时限) {
            this.时限 = 时限;
        }

        public String get评论() {
            return 评论;
        }

        public void set评论(String 评论) {
            this.评论 = 评论;
        }

        public String get评论星数() {
            return 评论星数;
        }

        public void set评论星数(String 评论星数) {
            this.评论星数 = 评论星数;
        }

        public String get申请联系人() {
            return 申请联系人;
        }

        public void set申请联系人(String 申请联系人) {
            this.申请联系人 = 申请联系人;
        }

        public String get申请联系电话() {
            return 申请联系电话;
        }

        public void set申请联系电话(String 申请联系电话) {
            this.申请联系电话 = 申请联系电话;
        }

        public String get故障判断() {
            return 故障判断;
        }

        public void set故障判断(String 故障判断) {
            this.故障判断 = 故障判断;
        }

        public String get故障处理() {
            return 故障处理;
        }

        public void set故障处理(String 故障处理) {
            this.故障处理 = 故障处理;
        }

        public String get故障处理结果() {
            return 故障处理结果;
        }

        public void set故障处理结果(String 故障处理结果) {
            this.故障处理结果 = 故障处理结果;
        }

        public String get更换元器件() {
            return 更换元器件;
        }

        public void set更换元器件(String 更换元器件) {
            this.更换元器件 = 更换元器件;
        }

        public String getROW_NUMBER() {
            return ROW_NUMBER;
        }

        public void setROW_NUMBER(String ROW_NUMBER) {
            this.ROW_NUMBER = ROW_NUMBER;
        }

        public String get设备名称() {
            return 设备名称;
        }

        public void set设备名称(String 设备名称) {
            this.设备名称 = 设备名称;
        }

        public String get单位() {
            return 单位;
        }

        public void set单位(String 单位) {
            this.单位 = 单位;
        }

        public String getPicurl() {
            return picurl;
        }

        public void setPicurl(String picurl) {
            this.picurl = picurl;
        }
    }
}
