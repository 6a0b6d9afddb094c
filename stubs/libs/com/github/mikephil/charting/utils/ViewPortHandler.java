// Stand-in for MPAndroidChart's ViewPortHandler (a chart library not served by any registry here).
package com.github.mikephil.charting.utils;

/** Only a parameter type of ValueFormatter here. */
public class ViewPortHandler {
}
