/*
 * Collects a star rating and a written comment for the work order whose id arrives as the id_tag
 * extra, and uploads both through the network layer. onInitView stores the id, and onClickView
 * checks both inputs when submit is tapped. The screen closes only after a successful upload.
 */
package com.norvelio.zszt.ui.message;

import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import butterknife.BindView;
import butterknife.OnClick;

import com.norvelio.zszt.MyBaseActivity;
import com.norvelio.zszt.R;
import com.norvelio.zszt.util.TextUtil;
import com.norvelio.zszt.util.ToastUtil;
import com.norvelio.zszt.util.network.NetworkClient;
import com.norvelio.zszt.util.network.NetworkUtil;

public class RatingWorkOrderActivity extends MyBaseActivity {
    /**
     * Intent extra key callers use to pass the work order id. Without it, id stays null and is
     * passed to the request as null.
     */
    public static final String ID_TAG = "id_tag";
    @BindView(R.id.ratingBar_zt)
    RatingBar zt;
    @BindView(R.id.edit_py)
    EditText py;
    @BindView(R.id.submit)
    View submit;
    private String id;

    @Override
    protected int inFlateView() {
        return R.layout.activity_rating_workorder;
    }

    @Override
    protected void onInitView() {
        setCenterViewText("查看评价");
        id = getIntent().getStringExtra(ID_TAG);

    }

    @Override
    @OnClick({R.id.submit})
    protected void onClickView(View view) {
        super.onClickView(view);
        switch (view.getId()) {
            case R.id.submit:
                // Checks run in order: an empty comment is reported before the rating is looked
                // at, and a rating of zero blocks the upload.
                if (TextUtil.isEmpty(py)) {
                    ToastUtil.showToast(activity,"请填写评价");
                } else {
                    if (zt.getRating() > 0) {
                        float rating = zt.getRating();
                        // The cast drops the fraction, so a rating of 3.5 is sent as 3.
                        new NetworkUtil(activity).infoCentreNewAddContent(id, (int) rating, TextUtil.getText(py), new NetworkClient() {
                            @Override
                            public void dataSuccess(Object object) {
                                super.dataSuccess(object);
                               ToastUtil.showToast(activity,"评价成功");
                                finish();
                            }

                            @Override
                            public void dataFailure(Object object) {
                                // On failure the screen stays open with its inputs, so the user
                                // can tap submit again.
                                super.dataFailure(object);
                            }
                        });


                    } else {
                        ToastUtil.showToast(activity,"评分不能为0");
                    }

                }
                break;
            default:
        }
    }
}
