/*
 * Names an area and maps string keys to RoomModel lists. The map starts as an empty HashMap, so
 * callers can put into it without a null check unless the public field is reassigned.
 */
package com.norvelio.zszt.model;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RoomListModel extends BaseModel {
    public String areaName;
    public Map<String ,List<RoomModel>> neighbourhoodMap = new HashMap<>();
}
