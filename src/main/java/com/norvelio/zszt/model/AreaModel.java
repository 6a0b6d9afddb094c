/*
 * Serializable area record whose area list nests further AreaModel entries, forming a tree.
 */
package com.norvelio.zszt.model;

import java.util.List;

public class AreaModel extends BaseModel {
    public String 区;
    public String ROW_NUMBER;
    public List<AreaModel> area;
}
