/*
 * Change-password screen. At init it loads the saved auto-login credentials and user from
 * preferences. The right title button checks, in order, that both exist, that the typed old
 * password equals the saved one, that no field is empty and that the two new entries match, then
 * asks for confirmation. Confirming sends the request; success writes the new password back into
 * the saved credentials and calls stackBack, while failure shows a toast.
 */
package com.norvelio.zszt.ui.account;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.norvelio.zszt.MyBaseFragment;
import com.norvelio.zszt.R;
import com.norvelio.zszt.model.AutoLoginModel;
import com.norvelio.zszt.model.UserModel;
import com.norvelio.zszt.util.DialogUtil;
import com.norvelio.zszt.util.SharedPreferencesUtil;
import com.norvelio.zszt.util.ToastUtil;
import com.norvelio.zszt.util.network.NetworkClient;
import com.norvelio.zszt.util.network.NetworkUtil;

public class PasswordFragment extends MyBaseFragment {
    @BindView(R.id.password_old)
    EditText passwordOld;
    @BindView(R.id.password)
    EditText password;
    @BindView(R.id.password_again)
    EditText passwordAgain;

    private UserModel userModel;
    private AutoLoginModel autoLoginModel;

    @Override
    protected int inFlateView() {
        return R.layout.activity_password;
    }

    @Override
    public void onInitView(View view, @Nullable Bundle savedInstanceState) {
        setCenterViewText("修改密码");
        setRightViewText("确定");

        // Loaded once here; later preference changes are not seen by these fields.
        autoLoginModel = SharedPreferencesUtil.getInstance(activity).getAutoLogin();
        userModel = SharedPreferencesUtil.getInstance(activity).getUser();
    }

    @Override
    protected void onClickRight(View view) {
        super.onClickRight(view);
        final String passwordOldStr = passwordOld.getText().toString();
        final String passwordStr = password.getText().toString();
        final String passwordAgainStr = passwordAgain.getText().toString();

        if (autoLoginModel == null || userModel == null) {
            ToastUtil.showToast(activity, "未登录, 请登录");
        } else {
            // The old password is compared with the saved one before the emptiness check. For
            // example, with "abc" saved and an empty old field, the user sees "旧密码不正确", not the
            // empty-field message.
            if (!passwordOldStr.equals(autoLoginModel.password)) {
                ToastUtil.showToast(activity, "旧密码不正确");
            } else {
                // The empty test on the old password is only reached when the saved password is
                // itself empty.
                if ("".equals(passwordOldStr) || "".equals(passwordStr) || "".equals(passwordAgainStr)) {
                    ToastUtil.showToast(activity, "密码不能为空");
                } else if (!passwordStr.equals(passwordAgainStr)) {
                    ToastUtil.showToast(activity, "请确认新密码");
                } else {
                    // The confirmation dialog shows the new password in plain text as its message.
                    AlertDialog.Builder builder = new DialogUtil(activity).buildDialog("确认修改密码为", passwordStr);
                    builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The numeric UserID is turned into a string by concatenating it with
                            // "".
                            new NetworkUtil(activity).publicSavePassword(userModel.UserID + "",
                                    passwordOldStr, passwordStr, passwordAgainStr, new NetworkClient() {
                                @Override
                                public void dataSuccess(Object object) {
                                    super.dataSuccess(object);
                                    ToastUtil.showToast(activity, "密码修改成功");

                                    // Re-reads the saved credentials and replaces only the
                                    // password, so the username and auto-login flag stay as they
                                    // were and the next auto-login uses the new password.
                                    AutoLoginModel autoLoginModel = SharedPreferencesUtil.getInstance(activity).getAutoLogin();
                                    autoLoginModel.password = passwordStr;
                                    SharedPreferencesUtil.getInstance(activity).saveAutoLogin(autoLoginModel);
                                    stackBack();
                                }

                                @Override
                                public void dataFailure(Object object) {
                                    super.dataFailure(object);
                                    ToastUtil.showToast(activity, "密码修改失败，请重试");
                                }
                            });
                        }
                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    }).create().show();
                }
            }
        }
    }
}
