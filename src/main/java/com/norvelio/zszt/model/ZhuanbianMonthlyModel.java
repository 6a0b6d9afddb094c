/*
 * Holds a single ZhuanbianUserBean rather than a list, and that bean holds a list of RoomsBean;
 * all classes are plain beans with direct getters and setters. Unlike the same-named nested
 * classes in ZhuGuanMonthlyModel, these carry no id or pId fields, so the two shapes are not
 * interchangeable.
 */
package com.norvelio.zszt.model;

import java.util.List;

public class ZhuanbianMonthlyModel extends BaseModel {

    private ZhuanbianUserBean 专变用户;

    public ZhuanbianUserBean get专变用户() {
        return 专变用户;
    }

    public void set专变用户(ZhuanbianUserBean 专变用户) {
        this.专变用户 = 专变用户;
    }

    public static class ZhuanbianUserBean {

        private int UserID;
        private String 公司名称;
        private String ROW_NUMBER;
        /**
         * The stored List is the one passed to setRooms, not a copy, and it stays null until set.
         */
        private List<RoomsBean> rooms;

        public int getUserID() {
            return UserID;
        }

        public void setUserID(int UserID) {
            this.UserID = UserID;
        }

        public String get公司名称() {
            return 公司名称;
        }

        public void set公司名称(String 公司名称) {
            this.公司名称 = 公司名称;
        }

        public String getROW_NUMBER() {
            return ROW_NUMBER;
        }

        public void setROW_NUMBER(String ROW_NUMBER) {
            this.ROW_NUMBER = ROW_NUMBER;
        }

        public List<RoomsBean> getRooms() {
            return rooms;
        }

        public void setRooms(List<RoomsBean> rooms) {
            this.rooms = rooms;
        }

        public static class RoomsBean {

            /**
             * RoomID is an int that starts at 0, while ROW_NUMBER is a String, so ordering by
             * ROW_NUMBER is textual.
             */
            private int RoomID;
            private String 配电房名称;
            private String ROW_NUMBER;

            public int getRoomID() {
                return RoomID;
            }

            public void setRoomID(int RoomID) {
                this.RoomID = RoomID;
            }

            public String get配电房名称() {
                return 配电房名称;
            }

            public void set配电房名称(String 配电房名称) {
                this.配电房名称 = 配电房名称;
            }

            public String getROW_NUMBER() {
                return ROW_NUMBER;
            }

            public void setROW_NUMBER(String ROW_NUMBER) {
                this.ROW_NUMBER = ROW_NUMBER;
            }
        }
    }
}
