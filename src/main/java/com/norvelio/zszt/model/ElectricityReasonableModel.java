/*
 * Public-field record of four double 电度电费 figures, Float lists, two TransformerModel lists and a
 * String 合理用电建议; the lists stay null until assigned.
 */
package com.norvelio.zszt.model;

import java.util.List;

public class ElectricityReasonableModel extends BaseModel {
    // 本月合理用电：各时段电度电费(尖,峰,平,谷),各时段用电量
    // 变压器损耗评估值,当月非经济负载区间的运行时长,变压器负载率,合理用电建议

    public double 尖时段电度电费;
    public double 峰时段电度电费;
    public double 平时段电度电费;
    public double 谷时段电度电费;

    public List<Float> 各时段用电量;

    public List<TransformerModel> 变压器损耗评估值;
    public List<Float> 当月非经济负载区间运行时长;
    public List<TransformerModel> 变压器负载率;
    public String 合理用电建议;

}
