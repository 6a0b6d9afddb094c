/*
 * Groups a ServiceModel count, a WorkOrderModel list and an int serverid as public fields.
 */
package com.norvelio.zszt.model;

import java.util.List;

public class ServiceParserModel extends BaseModel {

    public ServiceModel count;

    public List<WorkOrderModel> orderlist;
    public int serverid;

}
