/*
 * Account settings screen that shows the stored user's name and contact phone, the image
 * disk-cache size and the app version, and dispatches taps on its rows. onInitView loads the user
 * from SharedPreferencesUtil and copies the phone into 电话号码. onResume renders from userModel and
 * measures the cache again each time the screen returns. onClickView routes each row to a dialog,
 * a local action or another activity. Editing the phone goes through updateDialog, whose
 * successful save updates the label, the stored user, userModel and 电话号码. Logout clears the stored
 * user, auto-login, push alias and tags, and the city statics, then switches to LoginActivity.
 */
package com.norvelio.zszt.ui.account;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.norvelio.zszt.JXTApplication;
import com.norvelio.zszt.MyBaseFragment;
import com.norvelio.zszt.R;
import com.norvelio.zszt.model.AutoLoginModel;
import com.norvelio.zszt.model.UserModel;
import com.norvelio.zszt.util.DialogUtil;
import com.norvelio.zszt.util.LogUtil;
import com.norvelio.zszt.util.SharedPreferencesUtil;
import com.norvelio.zszt.util.TextUtil;
import com.norvelio.zszt.util.ToastUtil;
import com.norvelio.zszt.util.network.NetworkClient;
import com.norvelio.zszt.util.network.NetworkUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.text.DecimalFormat;
import java.util.Set;

public class AccountFragment extends MyBaseFragment {
    private static final String TAG = "AccountFragment";
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.contact)
    TextView contact;
    @BindView(R.id.cache_size)
    TextView cache;
    @BindView(R.id.about)
    View about;
    @BindView(R.id.password)
    View passwordUpdate;
    @BindView(R.id.feeback)
    View feeback;
    @BindView(R.id.logout)
    View logout;
    @BindView(R.id.version)
    TextView version;
    @BindView(R.id.versionLayout)
    RelativeLayout versionLayout;

    /**
     * Loaded in onInitView and replaced after a successful phone save. When it is null, onResume
     * leaves the name and contact labels untouched.
     */
    UserModel userModel;
    /**
     * Holds the phone that prefills the contact dialog. It is set from userModel in onInitView and
     * after each successful save, and is null when there is no user or no phone.
     */
    private String 电话号码;

    @Override
    protected int inFlateView() {
        return R.layout.fragment_account;
    }

    @Override
    public void onInitView(View view, @Nullable Bundle savedInstanceState) {
        // The user is read when the view is created and again after a phone save; onResume renders from it.
        userModel = SharedPreferencesUtil.getInstance(activity)
                .getUser();
        电话号码 = userModel == null ? null : userModel.联系电话;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (userModel != null) {
            // A non-empty display name wins and is trimmed; otherwise the login name is shown as
            // it is.
            if (!TextUtil.isEmpty(userModel.用户显示名称)) {
                userName.setText(userModel.用户显示名称.trim());
            }else {
                userName.setText(userModel.登录名称);
            }
            // A null phone shows only the label prefix, instead of the text "null" that string
            // concatenation would produce.
            if (userModel.联系电话 == null) {
                contact.setText("联系方式: ");
            } else {
                contact.setText("联系方式: " + userModel.联系电话);
            }
        }
        // Measured on every resume so the label reflects images cached while other screens were
        // open.
        String cacheStr = getCacheSize();
        LogUtil.logI("cache=>" + cacheStr);
        cache.setText(cacheStr);
        version.setText(SharedPreferencesUtil
                .getInstance(activity).getVersionName());
    }

    @Override
    @OnClick({R.id.contact, R.id.password, R.id.cache_size, R.id.about,
            R.id.feeback, R.id.logout,R.id.versionLayout})
    protected void onClickView(View view) {
        // Base-class click handling runs before the row dispatch below.
        super.onClickView(view);
        int id = view.getId();
        if (id == R.id.contact) {
            updateDialog(电话号码);
        } else if (id == R.id.password) {
            toHubActivity(PasswordFragment.class.getName(), null);
        } else if (id == R.id.cache_size) {
            // cleanCache has already set the label to 0 K before this toast appears.
            cleanCache();
            ToastUtil.showToast(activity, "缓存已清空");
        } else if (id == R.id.about) {
            activity.startActivity(new Intent(activity, AboutActivity.class));
        } else if (id == R.id.feeback) {
            toHubActivity(FeedBackFragment.class.getName(), null);
        } else if (id == R.id.logout) {
            // Nothing is cleared until the user confirms; the negative button only dismisses the
            // dialog.
            AlertDialog.Builder builder = new DialogUtil(activity)
                    .buildDialog("确认退出", "确认退出登录吗？");
            builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    // The user, auto-login, selected city, push alias/tags and managed cities are
                    // all cleared before finishing, so LoginActivity starts with none of this
                    // account's session state.
                    SharedPreferencesUtil.getInstance(activity).saveUser(null);
                    AutoLoginModel autoLoginModel = SharedPreferencesUtil.getInstance(activity)
                            .getAutoLogin();
                    if (autoLoginModel != null) {
                        autoLoginModel.autoLogin = false;
                    }
                    SharedPreferencesUtil.getInstance(activity).saveAutoLogin(autoLoginModel);
                    SharedPreferencesUtil.getInstance(activity).saveAutoLogin(null);
                    // 注销极光推送
                    JXTApplication.selectedCity = null;
                    JPushInterface.setAliasAndTags(activity,
                            null,
                            null, new TagAliasCallback() {
                                @Override
                                public void gotResult(int i, String s,
                                                      Set<String> set) {
                                }
                            });
                    if (JXTApplication.manageCities.size() > 0) {
                        JXTApplication.manageCities.clear();
                    }
                    // Reset before LoginActivity starts, so the new instance sees the flag as
                    // false.
                    LoginActivity.isGetVersion=false;
                    activity.startActivity(new Intent(activity, LoginActivity.class));
                    // Finishing the host activity takes the account screen off the back stack, so
                    // pressing back from login does not return to it.
                    activity.finish();
                }
            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {

                }
            }).create().show();
        } else if(id == R.id.versionLayout){
            activity.startActivity(new Intent(activity, VersionActivity.class));
        }
    }

    /**
     * Shows an edit dialog prefilled with str. The positive button accepts only 11 characters
     * starting with "1" (for example 13800000000). A 10-character entry such as 1380000000 shows a
     * toast and reopens the dialog with that text; an empty entry just closes it.
     */
    private void updateDialog(String str) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage("修改联系方式");
        View viewEdit = LayoutInflater.from(activity).inflate(
                R.layout.layout_edittext, null);
        builder.setView(viewEdit);
        final EditText editText = (EditText)viewEdit.findViewById(R.id.phone);
        if (str == null) {
            editText.setText(" ");
        } else {
            editText.setText(str);
            // Places the cursor at the end so typing continues after the existing number.
            editText.setSelection(str.length());
        }

        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface arg0, int arg1) {
            }
        });
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface arg0, int arg1) {
                final String phone = TextUtil.getText(editText);
                if (!TextUtil.isEmpty(phone)) {
                    // A valid number is sent to publicSavePhone, and the screen changes only in
                    // dataSuccess.
                    if (phone.length() == 11 && phone.startsWith("1")) {
                        new NetworkUtil(activity)
                                .publicSavePhone(TextUtil.getText(phone), new NetworkClient() {
                                    @Override
                                    public void dataSuccess(Object object) {
                                        super.dataSuccess(object);
                                        ToastUtil.showToast(activity, "更改成功");
                                        // The label is updated directly from phone, because
                                        // onResume is not called again while the screen stays
                                        // visible.
                                        contact.setText("联系方式: " + phone);
                                        // 修改用户联系电话
                                        userModel = SharedPreferencesUtil.getInstance(activity)
                                                .getUser();
                                        // The user is reloaded from preferences before being
                                        // edited and saved. 电话号码 is refreshed so the next dialog
                                        // opens with the new number.
                                        userModel.联系电话 = TextUtil.getText(phone);
                                        电话号码 = userModel.联系电话;
                                        SharedPreferencesUtil.getInstance(activity)
                                                .saveUser(userModel);
                                    }
                                });
                    } else {
                        Toast.makeText(activity, "请输入11位手机号码", Toast.LENGTH_SHORT).show();
                        // The positive button has already dismissed this dialog, so each invalid
                        // attempt opens a new one seeded with the rejected text.
                        updateDialog(phone);
                    }
                }
            }
        }).create().show();
    }

    /**
     * Opens AccountActivity with the fragment class name under fragment_name_tag, plus any extras
     * from bundle. Both callers here pass null, so only the name is sent.
     */
    private void toHubActivity(String fragmentName, Bundle bundle) {
        Intent intent = new Intent(activity,
                AccountActivity.class);
        if (bundle != null)
            intent.putExtras(bundle);
        intent.putExtra("fragment_name_tag", fragmentName);
        activity.startActivity(intent);
    }

    /**
     * Works recursively: files add their own length and subdirectories add their own folderSize,
     * so the total covers the whole tree. Directory entries themselves add nothing.
     */
    public static long folderSize(File directory) {
        long length = 0;
        for (File file : directory.listFiles()) {
            if (file.isFile())
                length += file.length();
            else
                length += folderSize(file);
        }
        return length;
    }

    /**
     * Measures only ImageLoader's disk-cache directory; the memory cache is not counted.
     */
    public String getCacheSize() {
        File file = ImageLoader.getInstance().getDiskCache().getDirectory();
        LogUtil.logI("file path=>" + file.getPath());
        long size = AccountFragment.folderSize(file);
        return calculateCacheSize(size);
    }

    /**
     * Chooses the first unit whose next step exceeds size and formats the quotient with pattern
     * "0", which uses half-even rounding. For example, 1536 bytes gives 1.5, which shows as "2 K".
     * 5242880 bytes shows as "5 M", and 0 shows as "0 K".
     */
    public static String calculateCacheSize(long size) {
        DecimalFormat df = new DecimalFormat("0");
        // The units are floats, so size / kiloByte divides in floating point instead of truncating
        // to a whole number.
        float kiloByte = 1024;
        float megaByte = kiloByte * kiloByte;
        float gigaByte = megaByte * kiloByte;
        float teraBytes = gigaByte * kiloByte;

        if (size < megaByte) {
            return df.format(size / kiloByte) + " K";
        } else if (size < gigaByte) {
            return df.format(size / megaByte) + " M";
        } else if (size < teraBytes) {
            return df.format(size / gigaByte) + " G";
        }
        return "";
    }

    private void cleanCache() {
        // 清除本地缓存数据
        SharedPreferencesUtil.getInstance(getActivity()).saveDontShowProtocal(false);
        ImageLoader.getInstance().getDiskCache().clear();
        ImageLoader.getInstance().getMemoryCache().clear();
        // The label is set directly instead of measuring the folder again.
        cache.setText("0 K");
    }


}
