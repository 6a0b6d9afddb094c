/*
 * Response model carrying only the newest Android version string, read through getAndroid.
 */
package com.norvelio.zszt.model;

public class VersionModel extends BaseModel {

    /**
     * The newest Android version on the server, dotted like "1.2.0".
     */
    private String android;

    public String getAndroid() {
        return android;
    }
}
