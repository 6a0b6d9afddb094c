/*
 * Feedback form. onInitView sets the title and the right-button text. Tapping the right button
 * checks the suggestion and phone fields, then posts both through NetworkUtil.publicAddFeedback.
 * Success shows a toast and leaves the screen with stackBack; failure shows a toast and keeps the
 * form so it can be sent again.
 */
package com.norvelio.zszt.ui.account;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.norvelio.zszt.MyBaseFragment;
import com.norvelio.zszt.R;
import com.norvelio.zszt.util.TextUtil;
import com.norvelio.zszt.util.ToastUtil;
import com.norvelio.zszt.util.network.NetworkClient;
import com.norvelio.zszt.util.network.NetworkUtil;

public class FeedBackFragment extends MyBaseFragment {
    @BindView(R.id.suggestion)
    EditText suggestion;
    @BindView(R.id.phone)
    EditText phone;

    @Override
    protected int inFlateView() {
        return R.layout.fragment_feedback;
    }

    @Override
    public void onInitView(View view, @Nullable Bundle savedInstanceState) {
        setCenterViewText("意见反馈");
        setRightViewText("提交");
    }

    @Override
    protected void onClickRight(View view) {
        super.onClickRight(view);
        // Checks run in order and stop at the first failure: an empty suggestion, then an empty
        // phone, then TextUtil.isPhoneNumber. A request is sent only when all three pass.
        if(TextUtil.isEmpty(suggestion)){
            ToastUtil.showToast(activity,"意见不能为空");

        }else if(TextUtil.isEmpty(phone)){
            ToastUtil.showToast(activity,"电话不能为空");
        }else if(!TextUtil.isPhoneNumber(TextUtil.getText(phone))){
            ToastUtil.showToast(activity,"请输入正确的手机号码");
        }else{
            new NetworkUtil(activity)
                    .publicAddFeedback(TextUtil.getText(phone),
                            TextUtil.getText(suggestion), new NetworkClient() {
                @Override
                public void dataSuccess(Object object) {
                    super.dataSuccess(object);
                    ToastUtil.showToast(activity,"意见提交成功");
                    // The fragment closes only after the server confirms, so a failed submit keeps
                    // the typed text.
                    stackBack();
                }

                @Override
                public void dataFailure(Object object) {
                    super.dataFailure(object);
                    ToastUtil.showToast(activity,"意见提交失败");
                }
            });
        }
    }
}
