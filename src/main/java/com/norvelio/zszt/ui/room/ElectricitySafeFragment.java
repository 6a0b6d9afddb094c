/*
 * Shows one month's electricity-use figures from an ElectricitySafeModel. newInstance stores the
 * model in the arguments under MOODEL_TAG, and onInitView reads it back. onInitView writes the
 * counts and the advice, and formats the voltage, power and bus power peaks through
 * TextUtil.get2FString next to their times and over-limit durations. It also appends one
 * LayoutElectricitySafe per room entry to roomContainer. Nothing is filled when the arguments hold
 * no model.
 */
package com.norvelio.zszt.ui.room;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.norvelio.zszt.MyBaseFragment;
import com.norvelio.zszt.R;
import com.norvelio.zszt.model.DeviceWorkStatusModel;
import com.norvelio.zszt.model.ElectricitySafeModel;
import com.norvelio.zszt.model.TransformerModel;
import com.norvelio.zszt.util.TextUtil;
import com.norvelio.zszt.util.views.LayoutElectricitySafe;

import java.util.List;

public class ElectricitySafeFragment extends MyBaseFragment{
    /**
     * Key shared by newInstance and onInitView; both must use it for the model to arrive.
     */
    public static final String MOODEL_TAG="model_tag";

    @BindView(R.id.v_high)
    TextView vHigh;//当月电压最大值
    @BindView(R.id.v_high_date)
    TextView vHighDate;//当月电压最大值发生时间
    @BindView(R.id.v_low)
    TextView vLow;//当月电压最小值
    @BindView(R.id.v_low_date)
    TextView vLowDate;//当月电压最小值发生时间
    @BindView(R.id.v_time_length)
    TextView vTimeLength;//当月电压越限时长

    @BindView(R.id.kw_high)
    TextView kwHigh;//当月有功功率最大值
    @BindView(R.id.kw_high_date)
    TextView kwHighDate;//当月有功功率最大值发生时间
    @BindView(R.id.kw_high_time_length)
    TextView kwHighTimeLength;//当月有功功率越限时长

    @BindView(R.id.transfor_tmp_high)
    TextView transforTmpHigh;//当月变压器母线有功功率最大值
    @BindView(R.id.transfor_tmp_high_date)
    TextView transforTmpHighDate;//当月变压器母线有功功率最大值发生时间
    @BindView(R.id.transfor_tmp_time_length)
    TextView transforTmpHighLength;//当月变压器母线有功功率越限时长

    @BindView(R.id.off_count)
    TextView offCount;//当月跳闸次数
    @BindView(R.id.repire_count)
    TextView repireCount;//当月检修元器件更换次数
    @BindView(R.id.advice)
    TextView advice;//安全用电建议

    @BindView(R.id.room_container)
    LinearLayout roomContainer;

    private ElectricitySafeModel model;
    LayoutInflater inflater;

    /**
     * The model travels in a Bundle as Serializable, so it is still there when the fragment is
     * recreated from its arguments.
     */
    public static Fragment newInstance(ElectricitySafeModel model){
        Bundle bundle=new Bundle();
        bundle.putSerializable(MOODEL_TAG,model);
        ElectricitySafeFragment fragment=new ElectricitySafeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int inFlateView() {
        return R.layout.fragment_electricity_safe;
    }

    @Override
    public void onInitView(View view, Bundle savedInstanceState) {
        model= (ElectricitySafeModel) getArguments().getSerializable(MOODEL_TAG);
        if(model!=null){
            // Concatenating with "" hands setText a String, so the count is shown as text and
            // never taken as a string resource id, which is how setText treats a plain int.
            offCount.setText(model.当月跳闸次数+"");
            repireCount.setText(model.当月维修更换元器件次数);
            advice.setText(model.安全用电建议);

            // 设备工况 must be present whenever the model is. Each peak value goes through
            // Double.valueOf and is shown via TextUtil.get2FString, while times and durations are
            // shown in their string form.
            DeviceWorkStatusModel workModel=model.设备工况;
            vHigh.setText(TextUtil.get2FString(Double.valueOf(workModel.当月电压最大值)));
            vLow.setText(TextUtil.get2FString(Double.valueOf(workModel.当月电压最小值)));
            vHighDate.setText(workModel.当月电压最大值发生时间+"");
            vLowDate.setText(workModel.当月电压最小值发生时间+"");
            vTimeLength.setText(workModel.当月电压越限时长+"");

            kwHigh.setText(TextUtil.get2FString(Double.valueOf(workModel.当月有功功率最大值)));
            kwHighDate.setText(workModel.当月有功功率最大值发生时间+"");
            kwHighTimeLength.setText(workModel.当月有功功率越限时长+"");

            transforTmpHigh.setText(TextUtil.get2FString(Double.valueOf(workModel.变压器母线有功功率最大值)));
            transforTmpHighDate.setText(workModel.变压器母线有功功率最大值发生时间+"");
            transforTmpHighLength.setText(workModel.变压器母线有功功率越限时长+"");


            List<TransformerModel> electricityRoomModels=model.电房环境;
            // Without a room list, the container keeps only what the layout puts in it. Otherwise
            // each TransformerModel gets its own view, appended in list order and filled after
            // being added.
            if(electricityRoomModels!=null) {
                inflater = LayoutInflater.from(activity);
                for(TransformerModel electricityRoomModel:electricityRoomModels){
                    LayoutElectricitySafe view2=new LayoutElectricitySafe(activity);
                    roomContainer.addView(view2);
                    view2.setTransformerModel(electricityRoomModel);
                }
            }
        }
    }
}
