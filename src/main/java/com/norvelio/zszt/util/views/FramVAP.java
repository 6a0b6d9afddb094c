/*
 * A card showing a title, v and a values, and p both as text and on a MySeekBar. It is inflated
 * from layout_v_a_p when constructed and filled by setParams.
 */
package com.norvelio.zszt.util.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.norvelio.zszt.R;

public class FramVAP extends FrameLayout {

    TextView title;
    TextView v;
    TextView a;
    TextView p;
    MySeekBar pSeekBar;

    public FramVAP(Context context) {
        super(context);
        initViews(context);
    }

    private void initViews(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_v_a_p, null);
        addView(view);
        title = (TextView) view.findViewById(R.id.title);
        v = (TextView) view.findViewById(R.id.v);
        a = (TextView) view.findViewById(R.id.a);
        p = (TextView) view.findViewById(R.id.p_text);
        pSeekBar = (MySeekBar) view.findViewById(R.id.p_seek);
    }

    /**
     * v and a are shown by string concatenation, so 220 displays as "220.0". p is shown with two
     * decimals, and its bar gets p * 100 truncated: 0.5 gives 50 and 1.234 gives 123.
     */
    public void setParams(String title, double v, double a, double p) {
        this.title.setText(title);
        this.v.setText(v + "");
        this.a.setText(a + "");
        this.p.setText(String.format("%.2f", p));
        this.pSeekBar.setProgress((int) (p * 100));
    }

}
