/*
 * Data holder for one top-level tree node: groupName is its label, and childs lists the
 * second-level nodes shown when it expands.
 */
package com.norvelio.zszt.util.tree;

import java.util.ArrayList;

/**
 * 一级节点: 公司, 下挂ChildEntity.
 */
public class ParentEntity {
    private String groupName;
    /**
     * A null or empty list makes ParentAdapter give this node no child row.
     */
    private ArrayList<ChildEntity> childs;

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public ArrayList<ChildEntity> getChilds() {
        return childs;
    }

    public void setChilds(ArrayList<ChildEntity> childs) {
        this.childs = childs;
    }
}
