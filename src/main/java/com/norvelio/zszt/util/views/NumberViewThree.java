/*
 * Composite view that inflates four_number_placer into itself and shows an icon taken from the
 * MyNumber_icon XML attribute. It renders an integer into the inner number layout through
 * MyViewUtil.creataNumImg.
 */
package com.norvelio.zszt.util.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.norvelio.zszt.R;
import com.norvelio.zszt.util.MyViewUtil;

public class NumberViewThree extends LinearLayout {
    private Context context;
    private LinearLayout numberLayout;


    public NumberViewThree(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        this.context = context;
        // The two flags occupy separate bits, so adding them equals combining them with OR, which
        // is Gravity.CENTER.
        setGravity(Gravity.CENTER_HORIZONTAL + Gravity.CENTER_VERTICAL);
        View view = View.inflate(context, R.layout.four_number_placer, null);
        addView(view);
        numberLayout = (LinearLayout) view.findViewById(R.id.number);

        Drawable icon = null;
        TypedArray typedArray = context.getTheme()
            .obtainStyledAttributes(attrs, R.styleable.MyNumber, 0, 0);
        try {
            // Without the attribute, icon stays null and the ImageView is left without an image.
            icon = typedArray.getDrawable(R.styleable.MyNumber_icon);
        } finally {
            typedArray.recycle();
        }

        ImageView imageView = (ImageView) view.findViewById(R.id.icon);
        imageView.setImageDrawable(icon);

    }

    /**
     * Rendering is left wholly to MyViewUtil.creataNumImg, using the context and number layout
     * saved in init.
     */
    public void setNumber(int number) {
        MyViewUtil.creataNumImg(context, number, numberLayout);
    }

}
