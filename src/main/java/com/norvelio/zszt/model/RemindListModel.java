/*
 * Wraps a list of RemindModel items behind a getter and setter that pass the same list reference
 * through unchanged.
 */
package com.norvelio.zszt.model;

import java.util.List;

public class RemindListModel extends BaseModel {

    public List<RemindModel> getList() {
        return list;
    }

    public void setList(List<RemindModel> list) {
        this.list = list;
    }

    List<RemindModel> list;

}
