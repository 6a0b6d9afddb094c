/*
 * Stand-in for GalleryFinal's ThemeConfig (photo picker, not served by any registry here):
 * the picker's look. This stand-in's picker is a plain system dialog, so the theme carries
 * nothing; DEFAULT is the one theme the app names.
 */
package cn.finalteam.galleryfinal;

public class ThemeConfig {
    public static final ThemeConfig DEFAULT = new ThemeConfig();
}
