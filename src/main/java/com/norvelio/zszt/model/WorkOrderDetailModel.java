/*
 * Flat public-field record whose fields are set out in groups separated by blank lines. Most are
 * strings, including ReportID and TerminalID. Ints are used only for RoomID, is_fun, AlarmMsgID,
 * 工单编号, 月报编号 and 损坏次数.
 */
package com.norvelio.zszt.model;

public class WorkOrderDetailModel extends BaseModel {

    public String SOE事件分析;
    public int RoomID;
    public int is_fun;
    public String title;
    public String 事件发生时间;
    public String 变位前遥测值;
    public String 当前遥测值;
    public String 评估损坏;
    public String ROW_NUMBER;
    public String ReportID;
    public String TerminalID;
    public String 附加备注;
    public String 配电房名称;

    public String 告警发生时间;
    public String 告警定位;
    public String 告警详情;
    public int AlarmMsgID;
    public String  工单状态时间;
    public String  工单类型;
    public int  工单编号;
    public String  工单状态;
    public String  工单状态描述;
    public String  工单操作;
    public String  工具领用;
    public String  工单主题;
    public String  工单描述;
    public String  工单定位;

    /**
     * 提醒类型 is a String here but an int in RemindModel, so values copied between the two types need
     * conversion.
     */
    public String 提醒类型;
    public int 月报编号;
    public int 损坏次数;
    public String 申请联系人;
    public String 申请联系电话;
    public String 联系电话提示;
    public String 指派人员;
    public String 生成时间;

    public String 服务类型名称;
}
