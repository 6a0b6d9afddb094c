/*
 * Stand-in for GalleryFinal's PhotoInfo (photo picker, not served by any registry here):
 * one picked photo, known by its file path (or, in the app, by a server URL it stores there).
 */
package cn.finalteam.galleryfinal.model;

public class PhotoInfo {
    private String photoPath;

    public String getPhotoPath() {
        return photoPath;
    }

    public void setPhotoPath(String photoPath) {
        this.photoPath = photoPath;
    }
}
