/*
 * Pairs a room name with its monthly reports. Each report has a number, a time text and a year
 * field that, unlike the others, has a setter.
 */
package com.norvelio.zszt.model;

import java.util.List;

/**
 * One room with its monthly reports. Serializable (through BaseModel), so it can travel as an
 * intent extra.
 */
public class MonthlyListModel extends BaseModel {

    private String 配电房名称;
    private List<月报Bean> 月报;

    public String get配电房名称() {
        return 配电房名称;
    }

    public List<月报Bean> get月报() {
        return 月报;
    }

    /**
     * 月报: one report of the room.
     */
    public static class 月报Bean extends BaseModel {
        private int 月报编号;
        /**
         * Text that contains the report's year.
         */
        private String 月报时间;
        /**
         * Set on the client from 月报时间, not sent by the server.
         */
        private String year;

        public int get月报编号() {
            return 月报编号;
        }

        public String get月报时间() {
            return 月报时间;
        }

        public String getYear() {
            return year;
        }

        /**
         * The only setter in the model. year stays null until a caller sets it.
         */
        public void setYear(String year) {
            this.year = year;
        }
    }
}
