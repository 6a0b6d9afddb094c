/*
 * Compound view that pairs a text label with a ProgressPieView from the my_progress_bar layout.
 * setProgress writes the value to both, with two decimals in the text and a truncated int on the
 * pie. Only the attribute-set constructor is provided.
 */
package com.norvelio.zszt.util.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.filippudak.ProgressPieView.ProgressPieView;
import com.norvelio.zszt.R;
import com.norvelio.zszt.util.LogUtil;

/**
 * <p>自定义进度条</p>
 *
 */
public class MyProgressBar extends LinearLayout {
    public MyProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public void setProgress(double progress){
        LogUtil.logI("progress=>"+progress);
        // For 45.678 the text reads 45.68 while the pie gets 45, since the cast drops the
        // fraction.
        textView.setText( String.format("%.2f",progress ) );
        progressPieView.setProgress( (int) progress );
        invalidate();
    }

    private void init(Context context){
        setOrientation( VERTICAL );
        View view = LayoutInflater.from( context ).inflate( R.layout.my_progress_bar,null );
        addView( view );
        textView = (TextView) view.findViewById( R.id.textView );
        progressPieView = (ProgressPieView) view.findViewById( R.id.progress );
        // The stroke and progress colours come from the bg_color and tint_color resources.
        progressPieView.setStrokeColor( getResources().getColor(R.color.bg_color) );
        progressPieView.setStrokeWidth( 1 );
        progressPieView.setProgressColor( getResources().getColor( R.color.tint_color ) );
    }

    private TextView textView;
    private ProgressPieView progressPieView;
}
