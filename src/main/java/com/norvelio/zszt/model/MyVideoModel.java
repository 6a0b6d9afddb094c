/*
 * Public-field holder that pairs url, number and device-name strings with a list of VideoModel
 * entries.
 */
package com.norvelio.zszt.model;

import java.util.List;

public class MyVideoModel{

    public String url;
    public String number;
    public String phonotype;
    public String decivename;
    public String 设备名称;

    public List<VideoModel> videos;
}
