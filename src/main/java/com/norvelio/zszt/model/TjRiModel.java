/*
 * Holds two strings, time and riyong. riyong is text, so it must be parsed before it is used as a
 * number.
 */
package com.norvelio.zszt.model;

public class TjRiModel extends HomeModel {

    public String time;
    public String riyong;
}
