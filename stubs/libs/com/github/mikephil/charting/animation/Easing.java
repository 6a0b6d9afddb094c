// Stand-in for MPAndroidChart's Easing (a chart library not served by any registry here).
package com.github.mikephil.charting.animation;

public class Easing {
    /**
     * Only EaseInOutQuad exists here; MPAndroidChart's EasingOption lists many more curves, such
     * as Linear and EaseInCubic.
     */
    public enum EasingOption { EaseInOutQuad }
}
