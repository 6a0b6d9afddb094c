/*
 * Shows a monthly power-quality summary taken from one ElectricityQualityModel: per-phase A/B/C
 * progress bars for two rates, per-phase maximum values with the time each occurred, outage count
 * and duration, and an advice text. newInstance stores the model in the arguments Bundle under
 * MOODEL_TAG, and onInitView reads it back once the views are bound. The fragment should be built
 * through newInstance, because onInitView calls getArguments() without a null check.
 */
package com.norvelio.zszt.ui.room;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.norvelio.zszt.MyBaseFragment;
import com.norvelio.zszt.R;
import com.norvelio.zszt.model.ElectricityQualityModel;
import com.norvelio.zszt.util.views.MyProgressBar;

/**
 * Description:大用户详情——电能质量
 */

public class ElectricityQualityFragment extends MyBaseFragment {

    /**
     * The single key that both newInstance and onInitView use, so the model written in one is
     * found by the other.
     */
    public static final String MOODEL_TAG = "model_tag";

    @BindView(R.id.a_wave_rate)
    MyProgressBar aWaveRate;
    @BindView(R.id.b_wave_rate)
    MyProgressBar bWaveRate;
    @BindView(R.id.c_wave_rate)
    MyProgressBar cWaveRate;
    @BindView(R.id.a_v_rate)
    MyProgressBar aVRate;
    @BindView(R.id.b_v_rate)
    MyProgressBar bVRate;
    @BindView(R.id.c_v_rate)
    MyProgressBar cVRate;
    @BindView(R.id.a_wave_value)
    TextView aWaveValue;
    @BindView(R.id.b_wave_value)
    TextView bWaveValue;
    @BindView(R.id.c_wave_value)
    TextView cWaveValue;
    @BindView(R.id.a_date)
    TextView aDate;
    @BindView(R.id.b_date)
    TextView bDate;
    @BindView(R.id.c_date)
    TextView cDate;
    @BindView(R.id.stop_count)
    TextView stopCount;
    @BindView(R.id.stop_time)
    TextView stopTime;
    @BindView(R.id.advice)
    TextView advice;

    private ElectricityQualityModel model;

    /**
     * Passing the model through setArguments rather than a field lets it survive the system
     * recreating the fragment.
     */
    public static Fragment newInstance(ElectricityQualityModel model){
        Bundle bundle = new Bundle();
        bundle.putSerializable(MOODEL_TAG,model);
        ElectricityQualityFragment fragment = new ElectricityQualityFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int inFlateView() {
        return R.layout.fragment_electricity_quality;
    }

    @Override
    public void onInitView(View view, Bundle savedInstanceState) {
        // Read on each view initialisation, so a recreated fragment fills its views from the
        // arguments again.
        model = (ElectricityQualityModel) getArguments().getSerializable(MOODEL_TAG);

        // With no model, every view keeps whatever its layout defines.
        if (model != null){
            aWaveRate.setProgress(model.当月A相电压平均总谐波含有率);
            bWaveRate.setProgress(model.当月B相电压平均总谐波含有率);
            cWaveRate.setProgress(model.当月C相电压平均总谐波含有率);
            aVRate.setProgress(model.当月A相电压合格率);
            bVRate.setProgress(model.当月B相电压合格率);
            cVRate.setProgress(model.当月C相电压合格率);

            // Concatenating with "" turns the value into its string form, e.g. 3.5 becomes "3.5",
            // so setText always receives a CharSequence.
            aWaveValue.setText(model.当月A相电压谐波含有率最大值+"");
            bWaveValue.setText(model.当月B相电压谐波含有率最大值+"");
            cWaveValue.setText(model.当月C相电压谐波含有率最大值+"");
            // The time values are already text and are shown unchanged.
            aDate.setText(model.当月A相电压谐波含有率最大值发生时间);
            bDate.setText(model.当月B相电压谐波含有率最大值发生时间);
            cDate.setText(model.当月C相电压谐波含有率最大值发生时间);
            stopCount.setText(model.当月停电次数+"");
            stopTime.setText(model.当月停电时长+"");

            advice.setText(model.电能质量建议);

        }
    }
}
