/*
 * Collects a rating for a work order: four star ratings plus a required comment, sent with the id
 * given to newInstance. Clicks on submit reach onClickView, which checks the comment first, then
 * checks that each rating is above zero, and only then calls infoCentreAddContent. On success it
 * shows a toast and leaves with stackBack.
 */
package com.norvelio.zszt.ui.room;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import com.norvelio.zszt.util.network.NetworkClient;
import com.norvelio.zszt.util.network.NetworkUtil;

import butterknife.BindView;
import butterknife.OnClick;

import com.norvelio.zszt.MyBaseFragment;
import com.norvelio.zszt.R;
import com.norvelio.zszt.util.TextUtil;
import com.norvelio.zszt.util.ToastUtil;

public class RatingWorkOrderFragment extends MyBaseFragment {
    public static final String ID_TAG="id_tag";
    @BindView(R.id.ratingBar_zt)
    RatingBar zt;
    @BindView(R.id.ratingBar_zl)
    RatingBar zl;
    @BindView(R.id.ratingBar_xl)
    RatingBar xl;
    @BindView(R.id.ratingBar_td)
    RatingBar td;
    @BindView(R.id.edit_py)
    EditText py;
    @BindView(R.id.submit)
    View submit;

    /**
     * The parameter is stored under ID_TAG and read back in onInitView as the id sent with the
     * rating.
     */
    public static Fragment newInstance(String roomId){
        Bundle bundle=new Bundle();
        bundle.putString(ID_TAG,roomId);
        Fragment fragment=new RatingWorkOrderFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int inFlateView() {
        return R.layout.fragment_rating_work_order;
    }
    private String id;
    @Override
    public void onInitView(View view, Bundle savedInstanceState){
        setCenterViewText("查看评价");
        id=getArguments().getString(ID_TAG);
    }

    @Override
    @OnClick(R.id.submit)
    protected void onClickView(View view) {
        super.onClickView(view);
        switch (view.getId()){
            case R.id.submit:
                // An empty comment stops submission before the ratings are read.
                if (TextUtil.isEmpty(py)){
                    ToastUtil.showToast(activity,"请填写评价");
                }else {
                    float zt_数 = zt.getRating();
                    float zl_数 = zl.getRating();
                    float xl_数 = xl.getRating();
                    float td_数 = td.getRating();
                    // All four bars must be above zero. For example, ratings 4, 5, 3, 0 are
                    // rejected with a toast and nothing is sent.
                    if (zt_数>0&&zl_数>0&&xl_数>0&&td_数>0){
                        // The ratings are sent as floats in the order zt, zl, xl, td, followed by
                        // the comment text.
                        new NetworkUtil(activity).infoCentreAddContent(id, zt_数, zl_数, xl_数, td_数, py.getText().toString(), new NetworkClient() {
                            @Override
                            public void dataSuccess(Object object) {
                                super.dataSuccess(object);
                                ToastUtil.showToast(activity, "评价成功");
                                stackBack();
                            }
                        });
                    }else {
                        ToastUtil.showToast(activity,"评分不能为0");
                    }
                }
                break;
        }
    }
}
