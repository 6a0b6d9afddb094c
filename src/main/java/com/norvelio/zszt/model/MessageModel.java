/*
 * Adds one public int field, type, which is 0 until set.
 */
package com.norvelio.zszt.model;

public class MessageModel extends BaseModel {
    public int type;
}
