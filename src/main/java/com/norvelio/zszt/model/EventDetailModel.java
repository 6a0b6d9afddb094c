/*
 * Wraps a single EventBean, which carries one event's identifiers, SOE text, photo and video
 * slots, current and 变位前 遥信 and 遥测 values, and time fields, each behind a getter and setter. The
 * outer class only stores and returns the bean reference, and EventBean does no processing of its
 * own.
 */
package com.norvelio.zszt.model;

public class EventDetailModel extends BaseModel {

    /**
     * Null until setEvent runs or a deserializer fills it, so callers of getEvent must handle
     * null.
     */
    private EventBean event;

    public EventBean getEvent() {
        return event;
    }

    public void setEvent(EventBean event) {
        this.event = event;
    }

    /**
     * Static nested class, so instances exist without an enclosing EventDetailModel and can be
     * built on their own.
     */
    public static class EventBean {

        private String EventId;
        private String ROW_NUMBER;
        private String SOE事件分析;
        private String SOE内容;
        private String SOE定位;
        private String SOE描述;
        /**
         * The photo, video, 备用 and 生成工单 slots are typed Object, so they hold whatever value is
         * assigned, and callers must check the runtime type before casting.
         */
        private Object 事件关联照片文件1;
        private Object 事件关联照片文件2;
        private Object 事件关联照片文件3;
        private Object 事件关联照片文件4;
        private Object 事件关联视频文件1;
        private Object 事件关联视频文件2;
        private Object 事件关联视频文件3;
        private Object 事件关联视频文件4;
        private String picurl;
        /**
         * The 遥信 values are ints that read 0 when unset, while the 遥测 values are Strings that read
         * null; each comes as a current and a 变位前 pair.
         */
        private int 变位前遥信值;
        private String 变位前遥测值;
        private Object 备用1;
        private Object 备用2;
        private Object 备用3;
        private Object 生成工单;
        private String 事件发生时间;
        /**
         * An unset 遥信ID reads 0, indistinguishable from an ID of 0.
         */
        private int 遥信ID;
        private int 当前遥信值;
        private String 遥信提示标题;
        private String 遥信单位;
        private String 当前遥测值;
        private String 数据接收时间;
        private int 设备类型;
        private String DeviceID;
        private String 配电房名称;

        public String getEventId() {
            return EventId;
        }

        /**
         * The parameter is named eventId, which differs from the field EventId, so the unqualified
         * assignment reaches the field. Renaming the parameter to EventId would shadow the field
         * and turn this into a self-assignment.
         */
        public void setEventId(String eventId) {
            EventId = eventId;
        }

        public String get数据接收时间() {
            return 数据接收时间;
        }

        public void set数据接收时间(String 数据接收时间) {
            this.数据接收时间 = 数据接收时间;
        }

        public String get事件发生时间() {
            return 事件发生时间;
        }

        public void set事件发生时间(String 事件发生时间) {
            this.事件发生时间 = 事件发生时间;
        }

        public String getDeviceID() {
            return DeviceID;
        }

        public void setDeviceID(String DeviceID) {
            this.DeviceID = DeviceID;
        }

        /**
         * Returns the primitive int, so an unset 设备类型 comes back as 0 rather than null.
         */
        public int get设备类型() {
            return 设备类型;
        }

        public void set设备类型(int 设备类型) {
            this.设备类型 = 设备类型;
        }

        public int get遥信ID() {
            return 遥信ID;
        }

        public void set遥信ID(int 遥信ID) {
            this.遥信ID = 遥信ID;
        }

        public int get当前遥信值() {
            return 当前遥信值;
        }

        public void set当前遥信值(int 当前遥信值) {
            this.当前遥信值 = 当前遥信值;
        }

        /**
         * A caller compares this with get当前遥信值 to see whether the two recorded 遥信 states differ;
         * nothing here does that comparison.
         */
        public int get变位前遥信值() {
            return 变位前遥信值;
        }

        public void set变位前遥信值(int 变位前遥信值) {
            this.变位前遥信值 = 变位前遥信值;
        }

        public String get当前遥测值() {
            return 当前遥测值;
        }

        public void set当前遥测值(String 当前遥测值) {
            this.当前遥测值 = 当前遥测值;
        }

        public String get变位前遥测值() {
            return 变位前遥测值;
        }

        public void set变位前遥测值(String 变位前遥测值) {
            this.变位前遥测值 = 变位前遥测值;
        }


        /**
         * Returns the Object as stored, with no cast or conversion on the way out.
         */
        public Object get事件关联照片文件1() {
            return 事件关联照片文件1;
        }

        public void set事件关联照片文件1(Object 事件关联照片文件1) {
            this.事件关联照片文件1 = 事件关联照片文件1;
        }

        public Object get事件关联照片文件2() {
            return 事件关联照片文件2;
        }

        public void set事件关联照片文件2(Object 事件关联照片文件2) {
            this.事件关联照片文件2 = 事件关联照片文件2;
        }

        public Object get事件关联照片文件3() {
            return 事件关联照片文件3;
        }

        public void set事件关联照片文件3(Object 事件关联照片文件3) {
            this.事件关联照片文件3 = 事件关联照片文件3;
        }

        public Object get事件关联照片文件4() {
            return 事件关联照片文件4;
        }

        public void set事件关联照片文件4(Object 事件关联照片文件4) {
            this.事件关联照片文件4 = 事件关联照片文件4;
        }

        public Object get事件关联视频文件1() {
            return 事件关联视频文件1;
        }

        public void set事件关联视频文件1(Object 事件关联视频文件1) {
            this.事件关联视频文件1 = 事件关联视频文件1;
        }

        public Object get事件关联视频文件2() {
            return 事件关联视频文件2;
        }

        public void set事件关联视频文件2(Object 事件关联视频文件2) {
            this.事件关联视频文件2 = 事件关联视频文件2;
        }

        public Object get事件关联视频文件3() {
            return 事件关联视频文件3;
        }

        public void set事件关联视频文件3(Object 事件关联视频文件3) {
            this.事件关联视频文件3 = 事件关联视频文件3;
        }

        public Object get事件关联视频文件4() {
            return 事件关联视频文件4;
        }

        public void set事件关联视频文件4(Object 事件关联视频文件4) {
            this.事件关联视频文件4 = 事件关联视频文件4;
        }

        public String getSOE描述() {
            return SOE描述;
        }

        public void setSOE描述(String SOE描述) {
            this.SOE描述 = SOE描述;
        }

        public String getSOE定位() {
            return SOE定位;
        }

        public void setSOE定位(String SOE定位) {
            this.SOE定位 = SOE定位;
        }

        public String getSOE内容() {
            return SOE内容;
        }

        public void setSOE内容(String SOE内容) {
            this.SOE内容 = SOE内容;
        }

        /**
         * 备用 values pass through untouched and are typed Object like the media slots.
         */
        public Object get备用1() {
            return 备用1;
        }

        public void set备用1(Object 备用1) {
            this.备用1 = 备用1;
        }

        public Object get备用2() {
            return 备用2;
        }

        public void set备用2(Object 备用2) {
            this.备用2 = 备用2;
        }

        public Object get备用3() {
            return 备用3;
        }

        public void set备用3(Object 备用3) {
            this.备用3 = 备用3;
        }

        public Object get生成工单() {
            return 生成工单;
        }

        public void set生成工单(Object 生成工单) {
            this.生成工单 = 生成工单;
        }

        public String getROW_NUMBER() {
            return ROW_NUMBER;
        }

        public void setROW_NUMBER(String ROW_NUMBER) {
            this.ROW_NUMBER = ROW_NUMBER;
        }

        public String get配电房名称() {
            return 配电房名称;
        }

        public void set配电房名称(String 配电房名称) {
            this.配电房名称 = 配电房名称;
        }

        /**
         * picurl is a plain String with no format check on set or get.
         */
        public String getPicurl() {
            return picurl;
        }

        public void setPicurl(String picurl) {
            this.picurl = picurl;
        }

        public String getSOE事件分析() {
            return SOE事件分析;
        }

        public void setSOE事件分析(String SOE事件分析) {
            this.SOE事件分析 = SOE事件分析;
        }

        public String get遥信提示标题() {
            return 遥信提示标题;
        }

        public void set遥信提示标题(String 遥信提示标题) {
            this.遥信提示标题 = 遥信提示标题;
        }

        /**
         * Last accessor pair; like the others, it stores and returns the reference without
         * validation.
         */
        public String get遥信单位() {
            return 遥信单位;
        }

        public void set遥信单位(String 遥信单位) {
            this.遥信单位 = 遥信单位;
        }
    }
}
