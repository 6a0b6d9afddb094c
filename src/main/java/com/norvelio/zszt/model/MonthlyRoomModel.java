/*
 * Getter and setter holder for one room's name and its six temperature and humidity figures.
 * MPChartsUtil.getTemperatureBarChart reads these figures.
 */
package com.norvelio.zszt.model;

/**
 * 月报中一个房间的最高、最低、平均温度和湿度（电力安全页的温湿度柱状图）.
 */
public class MonthlyRoomModel extends BaseModel {
    private String roomName;
    /**
     * Boxed Float, so a missing figure is null rather than 0. getTemperatureBarChart unboxes the
     * three chosen values, so they must be set before the room is charted.
     */
    private Float highTemperature;
    private Float lowTemperature;
    private Float averTemperature;
    private Float highHumidity;
    private Float lowHumidity;
    private Float averHumidity;

    public String getRoomName() {
        return roomName;
    }

    /**
     * roomName becomes the x-axis label of the room's bar group.
     */
    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public Float getHighTemperature() {
        return highTemperature;
    }

    public void setHighTemperature(Float highTemperature) {
        this.highTemperature = highTemperature;
    }

    public Float getLowTemperature() {
        return lowTemperature;
    }

    public void setLowTemperature(Float lowTemperature) {
        this.lowTemperature = lowTemperature;
    }

    public Float getAverTemperature() {
        return averTemperature;
    }

    public void setAverTemperature(Float averTemperature) {
        this.averTemperature = averTemperature;
    }

    public Float getHighHumidity() {
        return highHumidity;
    }

    public void setHighHumidity(Float highHumidity) {
        this.highHumidity = highHumidity;
    }

    public Float getLowHumidity() {
        return lowHumidity;
    }

    public void setLowHumidity(Float lowHumidity) {
        this.lowHumidity = lowHumidity;
    }

    public Float getAverHumidity() {
        return averHumidity;
    }

    public void setAverHumidity(Float averHumidity) {
        this.averHumidity = averHumidity;
    }
}
