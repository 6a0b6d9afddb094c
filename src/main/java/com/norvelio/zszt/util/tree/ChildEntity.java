/*
 * Data holder for one node of the second tree level, filled by outside code and read by both
 * adapters. Its display text is groupName. Whether childNames is null decides the node's role:
 * null makes it a clickable leaf identified by id, otherwise childNames supplies its rows and
 * roomId holds room numbers.
 */
package com.norvelio.zszt.util.tree;

import java.util.ArrayList;

/**
 * 二级节点: 专变用户(childNames/roomId为其电房名称和编号), 或直接为一个电房(id为电房编号).
 */
public class ChildEntity {
    private String groupName;
    private String id;
    private ArrayList<String> roomId;
    /**
     * ChildAdapter shows these strings as rows, and ParentAdapter treats null as the leaf case.
     */
    private ArrayList<String> childNames;

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public ArrayList<String> getRoomId() {
        return roomId;
    }

    public void setRoomId(ArrayList<String> roomId) {
        this.roomId = roomId;
    }

    public ArrayList<String> getChildNames() {
        return childNames;
    }

    public void setChildNames(ArrayList<String> childNames) {
        this.childNames = childNames;
    }
}
