package com.norvelio.zszt.model;

import java.util.List;

/**
 * Flat public-field record for one room entry. lng and lat are kept as strings, so any map or
 * distance code must parse them first. The area and roomdata lists hold further RoomModel objects,
 * so one instance can carry a nested set of rooms.
 */
public class RoomModel extends BaseModel {

    public int RoomID;
    public String 配电房名称;
    public String 所属线路;
    public String 省;
    public String 市;
    public String 区;
    public String 街道;
    public String 地址;
    public String lng;
    public String lat;
    public String tagStatus;
    public String 产权方;
    public String 维护人员联系电话;
    public String 维护人员姓名;
    public String 维护合同开始时间;
    public String 维护合同结束时间;
    public int 安全运行天数;
    public String ROW_NUMBER;
    public String 绝缘棒安全试验到期时间;
    public String 联系电话提示;
    public String 电房状态;
    public String 管理方;
    public int 在线状态;
    public int selected;
    public List<String> area1;
    public List<RoomModel> area;
    public List<String> city;
    public int 个数;
    public List<RoomModel> roomdata;
    public String itemName;
    public String name;
    public String 状态;
    public String 电话;
    /**
     * Starts at 2 rather than 0, so an instance built without setting itemType still reports 2.
     */
    public int itemType = 2;
}
