/*
 * Bundles one RoomModel, one VideoModel and a list of DeviceModel entries as public fields.
 */
package com.norvelio.zszt.model;

import java.util.List;

public class RoomInfoModel extends BaseModel {

    public RoomModel roominfo;
    public VideoModel video;
    public List<DeviceModel> devices;
}
