/*
 * Describes a three-level tree: the outer model holds an id, a String and a list of
 * ZhuanbianUserBean, and each of those holds a list of RoomsBean. Every level is a plain bean
 * whose getters and setters read and write fields directly. The list setters keep the very List
 * passed in, so later changes to that list show through the getters. Callers walk the tree by
 * getting 专变用户 and then each bean's rooms; either list is null until set.
 */
package com.norvelio.zszt.model;

import java.util.List;

public class ZhuGuanMonthlyModel extends BaseModel {

    private int id;
    private String 用电服务公司;
    private List<ZhuanbianUserBean> 专变用户;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String get用电服务公司() {
        return 用电服务公司;
    }

    public void set用电服务公司(String 用电服务公司) {
        this.用电服务公司 = 用电服务公司;
    }

    public List<ZhuanbianUserBean> get专变用户() {
        return 专变用户;
    }

    public void set专变用户(List<ZhuanbianUserBean> 专变用户) {
        this.专变用户 = 专变用户;
    }

    /**
     * This ZhuanbianUserBean is a different type from the same-named nested class in
     * ZhuanbianMonthlyModel, which lacks id and pId; write ZhuGuanMonthlyModel.ZhuanbianUserBean
     * when both are in scope.
     */
    public static class ZhuanbianUserBean {

        private int id;
        /**
         * Nothing in the code ties pId to any other bean's id; both are plain ints that start at
         * 0.
         */
        private int pId;
        private String ROW_NUMBER;
        private int UserID;
        private String 公司名称;
        private List<RoomsBean> rooms;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getpId() {
            return pId;
        }

        public void setpId(int pId) {
            this.pId = pId;
        }

        public String getROW_NUMBER() {
            return ROW_NUMBER;
        }

        public void setROW_NUMBER(String ROW_NUMBER) {
            this.ROW_NUMBER = ROW_NUMBER;
        }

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

        public List<RoomsBean> getRooms() {
            return rooms;
        }

        public void setRooms(List<RoomsBean> rooms) {
            this.rooms = rooms;
        }

        /**
         * RoomsBean is static, so it can be built without an enclosing user bean; it joins the
         * tree only by being added to a rooms list.
         */
        public static class RoomsBean {

            private int pId;
            private int id;
            private String ROW_NUMBER;
            private int RoomID;
            private String 配电房名称;

            public int getpId() {
                return pId;
            }

            public void setpId(int pId) {
                this.pId = pId;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getROW_NUMBER() {
                return ROW_NUMBER;
            }

            public void setROW_NUMBER(String ROW_NUMBER) {
                this.ROW_NUMBER = ROW_NUMBER;
            }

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
        }
    }
}
