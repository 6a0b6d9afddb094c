/*
 * A card showing a title and four values labelled A, B, C and N, each as text and on a MySeekBar.
 * The view is inflated from layout_a_b_c_n_tmp when it is constructed, and setParams fills every
 * field in one call.
 */
package com.norvelio.zszt.util.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.norvelio.zszt.R;

public class FramABCNTemptrue extends FrameLayout {

    TextView title;
    TextView a;
    TextView b;
    TextView c;
    TextView n;
    MySeekBar seekBarA;
    MySeekBar seekBarB;
    MySeekBar seekBarC;
    MySeekBar seekBarN;

    public FramABCNTemptrue(Context context) {
        super(context);
        initViews(context);
    }

    private void initViews(Context context) {
        // Inflated with no parent, so the root's layout attributes are dropped and addView gives
        // it FrameLayout's default match_parent size.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_a_b_c_n_tmp, null);
        addView(view);
        title = (TextView) view.findViewById(R.id.title);
        a= (TextView) view.findViewById(R.id.text_a);
        b= (TextView) view.findViewById(R.id.text_b);
        c= (TextView) view.findViewById(R.id.text_c);
        n= (TextView) view.findViewById(R.id.text_n);
        seekBarA= (MySeekBar) view.findViewById(R.id.seek_a);
        seekBarB= (MySeekBar) view.findViewById(R.id.seek_b);
        seekBarC= (MySeekBar) view.findViewById(R.id.seek_c);
        seekBarN= (MySeekBar) view.findViewById(R.id.seek_n);
    }

    /**
     * A fixed suffix is appended to the title. Each value is shown rounded to two decimals, and
     * each bar gets the value truncated toward zero. For example, 36.456 shows as "36.46" while
     * its bar gets 36, and -0.5 gives a bar value of 0.
     */
    public void setParams(String title, double a, double b, double c, double n) {
        this.title.setText(title + "母线温度");
        this.a.setText(String.format("%.2f", a));
        this.b.setText(String.format("%.2f", b));
        this.c.setText(String.format("%.2f",c));
        this.n.setText(String.format("%.2f", n));
        this.seekBarA.setProgress((int)( 1.0 * a));
        this.seekBarB.setProgress((int)( 1.0 * b));
        this.seekBarC.setProgress((int)( 1.0 * c));
        this.seekBarN.setProgress((int)(1.0 * n));
    }

}
