/*
 * Response model whose only content is a list of EventModel entries, read through getList.
 */
package com.norvelio.zszt.model;

import java.util.List;

public class EventListModel extends BaseModel {

    /**
     * Null when the response has no "list".
     */
    List<EventModel> list;

    public List<EventModel> getList() {
        return list;
    }
}
