/*
 * Holds number, url and time strings plus a list of further VideoModel objects, so entries can
 * nest inside one another.
 */
package com.norvelio.zszt.model;

import java.util.List;

public class VideoModel extends BaseModel {

    public String number;
    public String url;
    public String time;

    public List<VideoModel> videos;
}
