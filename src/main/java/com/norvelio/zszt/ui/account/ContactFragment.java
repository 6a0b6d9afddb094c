/*
 * Standalone editor for the contact phone. onInitView fills the field from the PHONE_TAG argument
 * and sets the title-bar texts, and the right title button saves the number through
 * NetworkUtil.publicSavePhone. On success the stored user's phone is updated in
 * SharedPreferencesUtil; on failure a toast asks the user to try again.
 */
package com.norvelio.zszt.ui.account;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.norvelio.zszt.MyBaseFragment;
import com.norvelio.zszt.R;
import com.norvelio.zszt.model.UserModel;
import com.norvelio.zszt.util.SharedPreferencesUtil;
import com.norvelio.zszt.util.TextUtil;
import com.norvelio.zszt.util.ToastUtil;
import com.norvelio.zszt.util.network.NetworkClient;
import com.norvelio.zszt.util.network.NetworkUtil;

public class ContactFragment extends MyBaseFragment {
    @BindView(R.id.phone)
    EditText phone;
    public static final String PHONE_TAG = "phone_tag";

    @Override
    protected int inFlateView() {
        return R.layout.fragment_contact;
    }

    @Override
    public void onInitView(View view, Bundle savedInstanceState) {
        // Arguments are read unconditionally, so this fragment has to be created with an arguments
        // Bundle. A missing PHONE_TAG value leaves the field empty.
        String phoneStr= getArguments().getString(PHONE_TAG);
        setCenterViewText("联系方式");
        setRightViewText("确定");
        phone.setText(phoneStr);
    }

    @Override
    protected void onClickRight(View view) {
        super.onClickRight(view);
        // Only an empty field is rejected here; there is no length or prefix check like the one in
        // AccountFragment's dialog.
        if(!TextUtil.isEmpty(phone)){
            new NetworkUtil(activity)
                    .publicSavePhone(TextUtil.getText(phone),new NetworkClient(){
                        @Override
                        public void dataSuccess(Object object) {
                            super.dataSuccess(object);
                            ToastUtil.showToast(activity,"更改成功");
                            // 更改user
                            UserModel userModel=SharedPreferencesUtil.getInstance(activity)
                                    .getUser();
                            // The phone is read from the field again when the request succeeds, so
                            // an edit made while the request was pending is what gets stored.
                            userModel.联系电话= TextUtil.getText(phone);
                            SharedPreferencesUtil.getInstance(activity)
                                    .saveUser(userModel);
                        }

                        @Override
                        public void dataFailure(Object object) {
                            super.dataFailure(object);
                            ToastUtil.showToast(activity,"更改失败, 请重试");
                        }
                    });
        }
    }
}
