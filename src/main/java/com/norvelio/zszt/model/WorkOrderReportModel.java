/*
 * Holds a work-order report as public fields with no accessors or logic, written and read
 * directly. Each of the 14 electrical reading fields has a 复电后-prefixed twin, and 变压器 has 复电后变压器,
 * so the two sets of readings are separate fields filled independently. Unset doubles read 0.0,
 * while unset lists and strings read null.
 */
package com.norvelio.zszt.model;

import java.util.List;

public class WorkOrderReportModel extends BaseModel {

    public double A相电压;
    public double B相电压;
    public double C相电压;
    public double A相电流;
    public double B相电流;
    public double C相电流;
    public double A相功率因数;
    public double B相功率因数;
    public double C相功率因数;
    public double 总有功功率;
    public double 总无功功率;
    public double 总功率因数;
    public double 正向有功总电能;
    public double 正向无功总电能;
    public String ROW_NUMBER;
    public String 是否有鼠迹;
    public String 是否有灭火器;
    public String 是否有异响;
    public String 绝缘棒有效期;
    public String 绝缘手套有效期;
    public String 巡维责任人签名确认;
    public String 巡维客户签名确认;
    public String 巡维情况;
    public String 工单操作;
    public int 工单状态;
    public int 工单类型;
    public int 工单编号;
    public String 配电房名称;
    public String title;
    public String 生成时间;
    public double 复电后A相电压;
    public double 复电后B相电压;
    public double 复电后C相电压;
    public double 复电后A相电流;
    public double 复电后B相电流;
    public double 复电后C相电流;
    public double 复电后A相功率因数;
    public double 复电后B相功率因数;
    public double 复电后C相功率因数;
    public double 复电后总无功功率;
    public double 复电后总有功功率;
    public double 复电后总功率因数;
    public double 复电后正向有功总电能;
    public double 复电后正向无功总电能;
    public String 客户评价;
    public String 客户确认标识;
    public String 客户评分;
    public int is_fun = 0;
    /**
     * pics is a List<String> while 上传报告图片 below is a single String, so the two are filled
     * separately and neither is derived from the other.
     */
    public List<String> pics;
    public String 上传报告图片;
    public List<TransformerModel> 变压器;
    public List<TransformerModel> 复电后变压器;
    /**
     * 本月正向有功总电能 holds Float elements rather than the double used by the other readings, so a
     * double can't be added without a cast to float.
     */
    public List<Float> 本月正向有功总电能;
    public String 所属线路;
    public double 本月累计用电;
    public String 高压验笔有效期;
    public String 绝缘鞋有效期;
    public String 故障判断;
    public String 故障处理;
    public String 更换元器件;

    public String 班组长确认标识;
}
