/*
 * Shows the stored rating for one record, read-only. newInstance puts the id into the arguments,
 * and onInitView reads it back and starts the request. The success callback parses the response
 * with Gson into four integer scores and a comment, then writes them into the bound views. The
 * views must be bound before getData runs, because the callback writes to them directly.
 */
package com.norvelio.zszt.ui.room;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.norvelio.zszt.MyBaseFragment;
import com.norvelio.zszt.R;
import com.norvelio.zszt.model.BaseModel;
import com.norvelio.zszt.util.network.NetworkClient;
import com.norvelio.zszt.util.network.NetworkUtil;

public class WorkOrderRatingFragment extends MyBaseFragment {
    public static final String ID_TAG = "id_tag";
    @BindView(R.id.ratingBar_zt)
    RatingBar zt;
    @BindView(R.id.ratingBar_zl)
    RatingBar zl;
    @BindView(R.id.ratingBar_xl)
    RatingBar xl;
    @BindView(R.id.ratingBar_td)
    RatingBar td;
    @BindView(R.id.textView_py)
    TextView py;

    private String id;

    /**
     * Use this factory rather than the constructor, because onInitView reads the id from the
     * arguments set here.
     */
    public static Fragment newInstance(String roomId) {
        Bundle bundle = new Bundle();
        bundle.putString(ID_TAG, roomId);
        Fragment fragment = new WorkOrderRatingFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int inFlateView() {
        return R.layout.fragment_work_order_rating;
    }

    @Override
    public void onInitView(View view, Bundle savedInstanceState) {
        setCenterViewText("查看评价");
        // getArguments() returns null for an instance built without newInstance, and this line
        // would then throw.
        id = getArguments().getString(ID_TAG);
        getData();
    }

    private void getData() {
        new NetworkUtil(activity).infoCentreGetContent(id,new NetworkClient(){
            @Override
            public void dataSuccess(Object object) {
                super.dataSuccess(object);
                // Gson fills the fields by matching JSON keys to the field names exactly. A
                // missing key leaves its score at 0 and the comment null.
                RatingModel model = new Gson().fromJson(object.toString(),RatingModel.class);
                // The mapping is not by position: zt takes 服务态度 while td takes 态度评分, so check both
                // sides when changing either.
                zt.setProgress(model.服务态度);
                xl.setProgress(model.效率评分);
                zl.setProgress(model.质量评分);
                td.setProgress(model.态度评分);
                py.setText(model.评论);
            }
        });
    }

    /**
     * The field names are the response keys Gson matches on, so renaming a field stops that value
     * from being read.
     */
    private class RatingModel extends BaseModel {
        int 服务态度;
        int 态度评分;
        int 效率评分;
        int 质量评分;
        String 评论;
    }
}
