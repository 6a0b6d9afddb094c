/*
 * Stand-in for TagLayout's TagView (tag chips, not served by any registry here): a text chip
 * that toggles between checked and unchecked when clicked, drawn as an outlined box when
 * unchecked and a filled blue box with white text when checked.
 */
package com.dl7.tag;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.Checkable;
import android.widget.TextView;

public class TagView extends TextView implements Checkable {
    private static final int COLOR_CHECKED = Color.parseColor("#3F9FE0");
    private static final int COLOR_UNCHECKED = Color.parseColor("#666666");
    private final GradientDrawable background = new GradientDrawable();
    private boolean checked;

    public TagView(Context context) {
        super(context);
        float density = getResources().getDisplayMetrics().density;
        int padH = (int) (10 * density);
        int padV = (int) (5 * density);
        setPadding(padH, padV, padH, padV);
        setGravity(Gravity.CENTER);
        setTextSize(14);
        setClickable(true);
        background.setCornerRadius(4 * density);
        background.setStroke((int) density, COLOR_CHECKED);
        setBackgroundDrawable(background);
        setChecked(false);
    }

    /** The tag's text as a String. */
    @Override
    public String getText() {
        return super.getText().toString();
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        background.setColor(checked ? COLOR_CHECKED : Color.WHITE);
        setTextColor(checked ? Color.WHITE : COLOR_UNCHECKED);
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    @Override
    public boolean performClick() {
        toggle();
        return super.performClick();
    }
}
