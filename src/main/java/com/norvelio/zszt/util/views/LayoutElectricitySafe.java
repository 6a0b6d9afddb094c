/*
 * Compound view that inflates one child layout into a vertical LinearLayout and fills its text
 * views from a TransformerModel. The room name is shown as is, and the month's high, average and
 * low temperature and humidity are each passed through TextUtil.get2FString.
 */
package com.norvelio.zszt.util.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvelio.zszt.R;
import com.norvelio.zszt.model.TransformerModel;
import com.norvelio.zszt.util.TextUtil;

public class LayoutElectricitySafe extends LinearLayout {
    public LayoutElectricitySafe(Context context) {
        super(context);
        init(context);
    }

    public LayoutElectricitySafe(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public void setTransformerModel(TransformerModel transformerModel){
        // Both constructors run init first, so the text views exist here. A null model throws a
        // NullPointerException.
        roomName.setText(transformerModel.变压器室名称);
        tmpHigh.setText(TextUtil.get2FString(transformerModel.当月最高温度));
        tmpMiddle.setText(TextUtil.get2FString(transformerModel.当月平均温度));
        tmpLow.setText(TextUtil.get2FString(transformerModel.当月最低温度));
        wetHigh.setText(TextUtil.get2FString(transformerModel.当月最高湿度));
        wetMiddle.setText(TextUtil.get2FString(transformerModel.当月平均湿度));
        wetLow.setText(TextUtil.get2FString(transformerModel.当月最低湿度));
    }

    private void init(Context context){
        setOrientation(VERTICAL);

        // The child is inflated with no parent and then added with addView, so it gets the
        // vertical LinearLayout's default layout params.
        View view = LayoutInflater.from(context).inflate( R.layout.layout_electricity_safe_child,null);
        roomName = (TextView) view.findViewById( R.id.transfor_name);
        tmpHigh = (TextView) view.findViewById( R.id.temp_high);
        tmpMiddle = (TextView) view.findViewById( R.id.temp_middle);
        tmpLow = (TextView) view.findViewById( R.id.temp_low);
        wetHigh = (TextView) view.findViewById( R.id.wet_high);
        wetMiddle = (TextView) view.findViewById( R.id.wet_middle);
        wetLow = (TextView) view.findViewById( R.id.wet_low);
        addView(view);
    }

    private TextView roomName,tmpHigh,tmpMiddle,tmpLow,wetHigh,wetMiddle,wetLow;
}
