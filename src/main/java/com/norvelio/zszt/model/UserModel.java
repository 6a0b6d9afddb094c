/*
 * Public-field user record with two role constants, ten numbered 所管辖配电房ID slots, contact and
 * company strings, and a token string.
 */
package com.norvelio.zszt.model;

public class UserModel extends BaseModel {
    /**
     * Only role numbers 5 and 2 have named constants here; any other role value has none in this
     * class.
     */
    public static final int ROLE_CUSTOMER = 5;
    public static final int ROLE_MASTER = 2;

    public int UserID;
    public int 所属管理用户ID;
    public String 用户显示名称;
    public String 所管辖区域;
    /**
     * Ten fixed int slots instead of a list, so holding more means adding fields. An unset slot
     * reads 0.
     */
    public int 所管辖配电房ID1;
    public int 所管辖配电房ID2;
    public int 所管辖配电房ID3;
    public int 所管辖配电房ID4;
    public int 所管辖配电房ID5;
    public int 所管辖配电房ID6;
    public int 所管辖配电房ID7;
    public int 所管辖配电房ID8;
    public int 所管辖配电房ID9;
    public int 所管辖配电房ID10;
    public int 用户类型;
    public String 公司名称;
    public String 公司地址;
    public String 登录名称;
    public String 联系电话;
    public String 公司联系人;
    public String 最近登录时间;
    public int 在线状态;
    public String ROW_NUMBER;
    public String 传真;
    public String 邮件;
    public String 邮政编码;
    public String 其他信息;
    public String 微信号码;
    public String QQ号码;
    public String 备用1;
    public String 备用2;
    public String 备用3;
    public int 安全运行天数;
    public String 添加时间;

    public String token;
}
