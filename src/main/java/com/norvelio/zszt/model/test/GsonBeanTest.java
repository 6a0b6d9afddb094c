/*
 * Holds a nested response made of a status code, an error message and a DataBean that groups
 * photo, video, room, device, monthly report and top sections. Each class is a mutable holder with
 * one getter and one setter per private field and no other logic, so every value stays null or 0
 * until it is set. The nested types are static, so each can be built on its own. Getters return
 * the stored object and list references, so callers share state with the bean instead of getting
 * copies.
 */
package com.norvelio.zszt.model.test;

import java.util.List;

public class GsonBeanTest {

    /**
     * Kept as an int, so an unset value reads as 0 and cannot be told apart from a real status of
     * 0.
     */
    private int status;
    /**
     * Null until setData is called, and getData does no null check, so callers must guard before
     * reaching into it.
     */
    private DataBean data;
    /**
     * Independent of status; nothing in this class ties a non-null message to any particular
     * status value.
     */
    private String errorMsg;

    public DataBean getData() {
        return data;
    }

    /**
     * Replaces the whole DataBean reference; nothing from the previous one is merged in.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Groups all payload sections with independent fields; any list stays null rather than empty
     * if it is never set.
     */
    public static class DataBean {

        private PhotoBean photo;
        private RoominfoBean roominfo;
        private VideoBean video;
        private List<DevicesBean> devices;
        /**
         * Declared with a wildcard element type, so its items can only be read as Object, and
         * nothing except null can be added through this reference.
         */
        private List<?> orderreport;
        private List<MonthreportBean> monthreport;
        /**
         * Uses the same wildcard typing as orderreport, so callers must cast each element
         * themselves.
         */
        private List<?> order;
        private List<TopBean> top;

        public PhotoBean getPhoto() {
            return photo;
        }

        public void setPhoto(PhotoBean photo) {
            this.photo = photo;
        }

        public RoominfoBean getRoominfo() {
            return roominfo;
        }

        public void setRoominfo(RoominfoBean roominfo) {
            this.roominfo = roominfo;
        }

        public VideoBean getVideo() {
            return video;
        }

        public void setVideo(VideoBean video) {
            this.video = video;
        }

        /**
         * Returns the stored list itself rather than a copy, so edits made through it change this
         * bean.
         */
        public List<DevicesBean> getDevices() {
            return devices;
        }

        /**
         * Stores the caller's list reference, so later changes the caller makes to that list show
         * up here too.
         */
        public void setDevices(List<DevicesBean> devices) {
            this.devices = devices;
        }

        public List<?> getOrderreport() {
            return orderreport;
        }

        public void setOrderreport(List<?> orderreport) {
            this.orderreport = orderreport;
        }

        public List<MonthreportBean> getMonthreport() {
            return monthreport;
        }

        public void setMonthreport(List<MonthreportBean> monthreport) {
            this.monthreport = monthreport;
        }

        public List<?> getOrder() {
            return order;
        }

        public void setOrder(List<?> order) {
            this.order = order;
        }

        public List<TopBean> getTop() {
            return top;
        }

        public void setTop(List<TopBean> top) {
            this.top = top;
        }

        /**
         * Pairs one time string with a list of pictures; nothing in the class relates time to the
         * entries in pics.
         */
        public static class PhotoBean {

            private String time;
            private List<PicsBean> pics;

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public List<PicsBean> getPics() {
                return pics;
            }

            public void setPics(List<PicsBean> pics) {
                this.pics = pics;
            }

            /**
             * Has the same ordernum and phonourl field names as TopBean, but the two classes share
             * no type, so converting between them means copying each field by hand.
             */
            public static class PicsBean {

                private String ordernum;
                private String phonourl;
                private String phonotype;

                public String getOrdernum() {
                    return ordernum;
                }

                public void setOrdernum(String ordernum) {
                    this.ordernum = ordernum;
                }

                public String getPhonourl() {
                    return phonourl;
                }

                public void setPhonourl(String phonourl) {
                    this.phonourl = phonourl;
                }

                public String getPhonotype() {
                    return phonotype;
                }

                public void setPhonotype(String phonotype) {
                    this.phonotype = phonotype;
                }
            }
        }

        /**
         * Flat record of one room's location, contacts and contract dates. Only lat, lng and
         * UserID are numeric; every other field, dates included, is a raw String with no parsing
         * or format check.
         */
        public static class RoominfoBean {

            /**
             * Unset doubles default to 0.0, which is still a valid coordinate, so an unset
             * location cannot be detected from lat and lng alone.
             */
            private double lat;
            private int UserID;
            private double lng;
            private String 产权方;
            private String 区;
            private String 市;
            private String 所属线路;
            private String 街道;
            private String 电房状态;
            private String 电话;
            private String 省;
            private String 管理方;
            private String 绝缘棒安全试验到期时间;
            private String 维护人员姓名;
            private String 维护人员联系电话;
            private String 维护合同开始时间;
            private String 维护合同结束时间;
            private String 配电房名称;
            private String 联系电话提示;
            /**
             * Held as a String, as ROW_NUMBER is in every class in this file, so ordering by it
             * compares text: "10" sorts before "9".
             */
            private String ROW_NUMBER;

            public double getLat() {
                return lat;
            }

            public void setLat(double lat) {
                this.lat = lat;
            }

            public int getUserID() {
                return UserID;
            }

            /**
             * The parameter has the same name as the field, so the this prefix is what makes the
             * assignment reach the field.
             */
            public void setUserID(int UserID) {
                this.UserID = UserID;
            }

            public double getLng() {
                return lng;
            }

            public void setLng(double lng) {
                this.lng = lng;
            }

            public String get产权方() {
                return 产权方;
            }

            public void set产权方(String 产权方) {
                this.产权方 = 产权方;
            }

            public String get区() {
                return 区;
            }

            public void set区(String 区) {
                this.区 = 区;
            }

            public String get市() {
                return 市;
            }

            public void set市(String 市) {
                this.市 = 市;
            }

            public String get所属线路() {
                return 所属线路;
            }

            public void set所属线路(String 所属线路) {
                this.所属线路 = 所属线路;
            }

            public String get街道() {
                return 街道;
            }

            public void set街道(String 街道) {
                this.街道 = 街道;
            }

            public String get电房状态() {
                return 电房状态;
            }

            public void set电房状态(String 电房状态) {
                this.电房状态 = 电房状态;
            }

            public String get电话() {
                return 电话;
            }

            public void set电话(String 电话) {
                this.电话 = 电话;
            }

            public String get省() {
                return 省;
            }

            public void set省(String 省) {
                this.省 = 省;
            }

            public String get管理方() {
                return 管理方;
            }

            public void set管理方(String 管理方) {
                this.管理方 = 管理方;
            }

            public String get绝缘棒安全试验到期时间() {
                return 绝缘棒安全试验到期时间;
            }

            public void set绝缘棒安全试验到期时间(String 绝缘棒安全试验到期时间) {
                this.绝缘棒安全试验到期时间 = 绝缘棒安全试验到期时间;
            }

            public String get维护人员姓名() {
                return 维护人员姓名;
            }

            public void set维护人员姓名(String 维护人员姓名) {
                this.维护人员姓名 = 维护人员姓名;
            }

            public String get维护人员联系电话() {
                return 维护人员联系电话;
            }

            public void set维护人员联系电话(String 维护人员联系电话) {
                this.维护人员联系电话 = 维护人员联系电话;
            }

            public String get维护合同开始时间() {
                return 维护合同开始时间;
            }

            public void set维护合同开始时间(String 维护合同开始时间) {
                this.维护合同开始时间 = 维护合同开始时间;
            }

            public String get维护合同结束时间() {
                return 维护合同结束时间;
            }

            public void set维护合同结束时间(String 维护合同结束时间) {
                this.维护合同结束时间 = 维护合同结束时间;
            }

            public String get配电房名称() {
                return 配电房名称;
            }

            public void set配电房名称(String 配电房名称) {
                this.配电房名称 = 配电房名称;
            }

            public String get联系电话提示() {
                return 联系电话提示;
            }

            public void set联系电话提示(String 联系电话提示) {
                this.联系电话提示 = 联系电话提示;
            }

            public String getROW_NUMBER() {
                return ROW_NUMBER;
            }

            public void setROW_NUMBER(String ROW_NUMBER) {
                this.ROW_NUMBER = ROW_NUMBER;
            }
        }

        /**
         * Has the same shape as PhotoBean, a time string plus a list, here of VideosBean entries.
         */
        public static class VideoBean {

            private String time;
            private List<VideosBean> videos;

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public List<VideosBean> getVideos() {
                return videos;
            }

            public void setVideos(List<VideosBean> videos) {
                this.videos = videos;
            }

            /**
             * number is a String, so leading zeros survive: "007" stays "007" instead of becoming
             * 7.
             */
            public static class VideosBean {

                private String url;
                private String number;

                public String getNumber() {
                    return number;
                }

                public void setNumber(String number) {
                    this.number = number;
                }

                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }
            }
        }

        /**
         * All four fields are Strings. 设备通信状态 is text here, while DevicemodelTestBean declares a
         * field of that name as int, so moving values between them needs an explicit parse or
         * format.
         */
        public static class DevicesBean {

            private String 设备通信状态;
            private String 设备名称;
            private String ROW_NUMBER;
            private String DeviceID;

            public String getDeviceID() {
                return DeviceID;
            }

            public void setDeviceID(String DeviceID) {
                this.DeviceID = DeviceID;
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

            public String get设备通信状态() {
                return 设备通信状态;
            }

            public void set设备通信状态(String 设备通信状态) {
                this.设备通信状态 = 设备通信状态;
            }
        }

        /**
         * Mixes an int 月报编号, which defaults to 0 when unset, with the Strings ROW_NUMBER and
         * title, which default to null.
         */
        public static class MonthreportBean {

            private int 月报编号;
            private String ROW_NUMBER;
            private String title;

            public String getROW_NUMBER() {
                return ROW_NUMBER;
            }

            public void setROW_NUMBER(String ROW_NUMBER) {
                this.ROW_NUMBER = ROW_NUMBER;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public int get月报编号() {
                return 月报编号;
            }

            public void set月报编号(int 月报编号) {
                this.月报编号 = 月报编号;
            }
        }

        /**
         * 湿度 is an int while 温度 is a String, so the two readings need different handling; an unset
         * 湿度 reads as 0 and an unset 温度 as null.
         */
        public static class TopBean {

            private String ordernum;
            private String phonourl;
            /**
             * Time kept as an unparsed String, like the other time fields in this file.
             */
            private String decivetime;
            private String decivename;
            private int 湿度;
            private String 温度;

            public String getOrdernum() {
                return ordernum;
            }

            public void setOrdernum(String ordernum) {
                this.ordernum = ordernum;
            }

            public String getPhonourl() {
                return phonourl;
            }

            public void setPhonourl(String phonourl) {
                this.phonourl = phonourl;
            }

            public String getDecivetime() {
                return decivetime;
            }

            public void setDecivetime(String decivetime) {
                this.decivetime = decivetime;
            }

            public String getDecivename() {
                return decivename;
            }

            public void setDecivename(String decivename) {
                this.decivename = decivename;
            }

            public int get湿度() {
                return 湿度;
            }

            public void set湿度(int 湿度) {
                this.湿度 = 湿度;
            }

            public String get温度() {
                return 温度;
            }

            public void set温度(String 温度) {
                this.温度 = 温度;
            }
        }
    }
}
