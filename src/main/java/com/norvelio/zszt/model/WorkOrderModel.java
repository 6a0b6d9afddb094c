/*
 * Carries work-order data as public fields that callers read and write directly, with no accessors
 * or checks; fields left unset stay null or 0.
 */
package com.norvelio.zszt.model;

public class WorkOrderModel extends BaseModel {

    public int 月报编号;
    /**
     * RoomID and roomid are two separate fields that differ only in case, so writing one leaves
     * the other unchanged.
     */
    public int RoomID;
    public String 配电房名称;
    public String 提醒类型;
    public int 工单编号;
    public String 生成时间;
    public String 月报时间;
    public String 状态描述;
    public int 是否月报 = 0;
    public int is_fun = 0;

    public int AlarmMsgID;
    public String TerminalID;
    public String ReportID;
    public int roomid;
    public String time;
    public String title;
    public String des;


    public String 工单主题;
    public String 指派人员;
    public int 工单类型;
    public int 工单状态;
    public String 类型描述;
    public String 工单状态描述;
    public String 工单状态时间;
    public String 告警发生时间;
    public String 告警详情;
    public String 告警定位;
    public String ROW_NUMBER;
    public String 工单描述;
    public String 工单定位;
    public String 工单更新时间;
    public String 上传时间;
    public String 工单操作;
    public String 工具领用;
}
