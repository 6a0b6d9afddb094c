/*
 * Carries two arrays of inner-class entries. Both inner classes are non-static, so each instance
 * is bound to an enclosing ServiceWorkModel and cannot be created without one.
 */
package com.norvelio.zszt.model;

public class ServiceWorkModel extends HomeModel {

    public ServiceWorkSubModel[] list1;
    public ServiceWorkSub2Model[] list2;

    public class ServiceWorkSub2Model extends BaseModel {
        public String 工单时间;
        public String 工单状态;
        public String 工单类型;
        public String 配电房名称;
        public String 工单主题;
        public int 工单编号;
    }

    public class ServiceWorkSubModel extends BaseModel {
        public String 用户显示名称;
        public String[] 本周日期;
        public int UserID;
        public int[] 本周工单;
        public String 本周状态;
    }
}
