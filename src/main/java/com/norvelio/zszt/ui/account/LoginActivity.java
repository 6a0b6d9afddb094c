/*
 * Runs the login screen. On start it fills the username, password and auto-login box from saved
 * preferences, then from intent extras when returning from the agreement screen, and logs in at
 * once if the box is checked and saved credentials exist. The login button checks that both fields
 * are non-empty, then either calls login directly or first routes the user through the agreement
 * dialog. A successful login stores the user and the credentials, registers the push alias, loads
 * city data, opens MainActivity and finishes. The two clear buttons are shown only while their
 * field has text.
 */
package com.norvelio.zszt.ui.account;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.google.gson.Gson;
import com.norvelio.zszt.JXTApplication;
import com.norvelio.zszt.MainActivity;
import com.norvelio.zszt.MyBaseActivity;
import com.norvelio.zszt.R;
import com.norvelio.zszt.model.AutoLoginModel;
import com.norvelio.zszt.model.UserModel;
import com.norvelio.zszt.model.VersionModel;
import com.norvelio.zszt.ui.home.HomeFragment;
import com.norvelio.zszt.util.DialogUtil;
import com.norvelio.zszt.util.MDFiveUtil;
import com.norvelio.zszt.util.ProgressUtil;
import com.norvelio.zszt.util.SharedPreferencesUtil;
import com.norvelio.zszt.util.ToastUtil;
import com.norvelio.zszt.util.VersionUtil;
import com.norvelio.zszt.util.network.NetworkClient;
import com.norvelio.zszt.util.network.NetworkUtil;
import com.norvelio.zszt.util.views.CitiesUtil;

import java.util.List;
import java.util.Set;

import org.json.JSONObject;

public class LoginActivity extends MyBaseActivity implements View.OnClickListener {
    private static final String TAG = "LoginActivity";
    private EditText userName;
    private EditText password;
    private CheckBox autoLogin;
    private View clear;
    private View clearPassword;
    private ProgressUtil progress;

    /**
     * Credentials handed back through intent extras; they are applied to the fields only when
     * isFromProtocol or fromProtocolBackup is set.
     */
    private boolean intentIsAutoLogin;
    private String intentName;
    private String intentPassword;
    /**
     * True when this screen was opened with the "fromProtocol" extra; it lets the login button
     * skip the agreement dialog.
     */
    boolean isFromProtocol;
    /**
     * Read from preferences in onInitView; when true the agreement dialog is also skipped.
     */
    boolean isDontShowAgreePtocol;
    boolean fromProtocolBackup;
    @Override
    protected int inFlateView() {
        return R.layout.activity_login;
    }

    @Override
    protected void onInitView() {
        // Adds this activity to the application-wide activity list.
        JXTApplication.activityList.add(this);
        findViewById(R.id.login).setOnClickListener(this);
        findViewById(R.id.customer).setOnClickListener(this);
        findViewById(R.id.forget_password).setOnClickListener(this);
        findViewById(R.id.supportTv).setOnClickListener(this);

        userName = ((EditText) findViewById(R.id.username));
        password = ((EditText) findViewById(R.id.password));
        autoLogin = ((CheckBox) findViewById(R.id.auto_login));
        clear = findViewById(R.id.clear);
        clear.setOnClickListener(this);
        clearPassword = findViewById(R.id.clear_password);
        clearPassword.setOnClickListener(this);
        progress = new ProgressUtil(this);

        // Null when nothing was saved, in which case the fields keep their layout defaults and
        // auto-login below cannot fire.
        AutoLoginModel autoLoginModel = SharedPreferencesUtil.getInstance(activity).getAutoLogin();
        if (autoLoginModel != null) {
            userName.setText(autoLoginModel.userName);
            password.setText(autoLoginModel.password);
            autoLogin.setChecked(autoLoginModel.autoLogin);
        }

        isDontShowAgreePtocol = SharedPreferencesUtil.getInstance(this).getDontShowProtocol();
        isFromProtocol = getIntent().getBooleanExtra("fromProtocol", false);
        fromProtocolBackup = getIntent().getBooleanExtra("fromProtocolBackup",false);
        intentName = getIntent().getStringExtra("intentName");
        intentPassword = getIntent().getStringExtra("intentPassword");
        intentIsAutoLogin = getIntent().getBooleanExtra("intentIsAutoLogin", false);

        // These extras are applied after the saved values, so they overwrite whatever the
        // preferences filled in.
        if (isFromProtocol || fromProtocolBackup) {
            userName.setText(intentName);
            password.setText(intentPassword);
            autoLogin.setChecked(intentIsAutoLogin);
        }

        // The clear buttons must be set visible here because the text was filled before the
        // watchers below were attached, so those watchers never see it.
        if (!"".equals(password.getText().toString())) {
            clearPassword.setVisibility(View.VISIBLE);
        }
        if (!"".equals(userName.getText().toString())) {
            clear.setVisibility(View.VISIBLE);
        }
        userName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // count is the number of characters just inserted, so only typing or pasting shows
                // the button. A deletion gives count 0 and leaves it alone; for example, typing
                // "a" shows it, and deleting that "a" leaves "" so afterTextChanged hides it.
                if (count > 0)
                    clear.setVisibility(View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {
                if ("".equals(s.toString())) {
                    clear.setVisibility(View.GONE);
                }
            }
        });
        password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same rule as for the username: insertions show the button and afterTextChanged
                // hides it once the text is empty.
                if (count > 0)
                    clearPassword.setVisibility(View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {
                if ("".equals(s.toString())) {
                    clearPassword.setVisibility(View.GONE);
                }
            }
        });

        // Uses the saved credentials, not the field contents, and skips the agreement check. If
        // the box was checked by the intent extra while a saved model exists, the saved username
        // and password are still the ones sent.
        if (autoLogin.isChecked() && autoLoginModel != null) {
            login(autoLoginModel.userName, autoLoginModel.password);
        }

    }

    @Override
    public void onClick(final View v) {
        int id = v.getId();
        if (id == R.id.login) {
            Log.e(TAG, "点登录" );
            final String userNameStr = userName.getText().toString();
            final String passwordStr = password.getText().toString();
            // Username emptiness is checked before the password, so when both are empty only the
            // username message is shown.
            if ("".equals(userNameStr)) {
                ToastUtil.showToast(activity, "用户名不能为空");
            } else if ("".equals(passwordStr)) {
                ToastUtil.showToast(activity, "密码不能为空");
            }else{
                // The login request goes out only if the user came back from the agreement screen
                // or chose not to be asked again; otherwise the agreement dialog is shown and no
                // request is made.
                if (isFromProtocol) {
                    login(userNameStr, passwordStr);
                } else if (isDontShowAgreePtocol) {
                    login(userNameStr, passwordStr);
                } else {
                    showAgreeProtocalDialog();
                }
            }
        } else if (id == R.id.customer) {
            // Enters the main screen without logging in and closes this one.
            startActivity(new Intent(activity, MainActivity.class));
            finish();
        } else if (id == R.id.forget_password) {
            startActivity(new Intent(activity, PasswordForgetActivity.class));
        } else if (id == R.id.clear) {
            clear.setVisibility(View.GONE);
            // The button is hidden directly as well as by the watcher, so it disappears even if
            // the field was already empty.
            userName.setText(null);
            userName.requestFocus();
        } else if (id == R.id.clear_password) {
            clearPassword.setVisibility(View.GONE);
            password.setText(null);
            password.requestFocus();
        } else if (id == R.id.show) {
            // Each click flips the password field between these two input-type values.
            if (password.getInputType() == 144) {
                password.setInputType(129);
            } else {
                password.setInputType(144);
            }
            // Moves the cursor back to the end of the text after the input type changes.
            CharSequence text = password.getText();
            if (text instanceof Spannable) {
                Spannable spanText = (Spannable) text;
                Selection.setSelection(spanText, text.length());
            }
        } else if (id == R.id.supportTv) {
            // Opens the support page in whatever app handles ACTION_VIEW for that URI.
            Uri uri = Uri.parse("http://www.support.example");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        }
    }

    public static boolean isGetVersion = false;

    private void checkVersion(final String name, final String passwork) {
        if (isGetVersion)
            return;

        progress.show();
        new NetworkUtil(activity).setNeedDialog(false).getVersion(new NetworkClient() {
            @Override
            public void dataSuccess(Object object) {
                super.dataSuccess(object);
                progress.remove();
                JSONObject jsonObj = ((JSONObject) object);
                Gson gson = new Gson();
                VersionModel versionModel = gson.fromJson(jsonObj.toString(), VersionModel.class);
                String serviceVersion = versionModel.getAndroid();
                String appVersion = SharedPreferencesUtil.getInstance(activity).getVersionName();
                int i = VersionUtil.compareVersion(serviceVersion, appVersion);

                if (i == 0 || i == -1) {
                    login(name, passwork);
                } else {
                    final boolean isMobile_spExist = isMobile_spExist();
                    if (isMobile_spExist) {
                        AlertDialog.Builder builder = new DialogUtil(activity).buildDialog("提示：", "检查到新版本，是否更新？");
                        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Uri uri = Uri.parse("market://details?id=APP_PACKAGE_ID");
                                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                startActivity(intent);
                                isGetVersion = true;
                            }
                        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                isGetVersion = true;
                            }
                        }).create().show();
                    } else {
                        AlertDialog.Builder builder = new DialogUtil(activity).buildDialog("提示：", "检查到新版本，是否更新？");
                        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Uri uri = Uri.parse("http://app.qq.com/#id=detail&appid=YOUR_APP_ID");
                                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                startActivity(intent);
                                isGetVersion = true;
                            }
                        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                isGetVersion = true;
                            }
                        }).create().show();
                    }
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                progress.remove();
            }

            @Override
            public void onCancle() {
                super.onCancle();
            }

            @Override
            public void onFailure(Object object) {
                super.onFailure(object);
            }

            @Override
            public void dataFailure(Object object) {
                super.dataFailure(object);
            }
        });

    }

    /**
     * Cancel only dismisses. Confirm passes the current field values and checkbox state under keys
     * ending in "1" to ProtocalActivity and finishes this activity, so the login attempt goes no
     * further here.
     */
    private void showAgreeProtocalDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage("必须先同意《用户服务授权协议》!");
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(LoginActivity.this, ProtocalActivity.class);
                intent.putExtra("intentName1", userName.getText().toString());
                intent.putExtra("intentPassword1", password.getText().toString());
                intent.putExtra("intentIsAutoLogin1", autoLogin.isChecked());
                startActivity(intent);
                finish();
            }
        }).create().show();

    }

    /**
     * Shows the progress indicator, sends the username and the password exactly as typed, and on
     * success saves that same password for the next launch. The indicator is removed in both
     * dataSuccess and onFinish.
     */
    private void login(final String userNameStr, final String passwordStr) {
        MDFiveUtil.getAuth(passwordStr);

        progress.show();
        new NetworkUtil(activity).setNeedDialog(false).loginLogin(userNameStr,passwordStr, new NetworkClient() {
            @Override
            public void dataSuccess(Object object) {
                super.dataSuccess(object);
                progress.remove();
                Gson gson = new Gson();
                // The success payload is turned into a string and parsed as a UserModel.
                UserModel userModel = gson.fromJson(object.toString(), UserModel.class);
                SharedPreferencesUtil.getInstance(activity).saveUser(userModel);
                initJPush();
                // The push alias is the numeric UserID turned into text. Tags are passed as null,
                // and the callback ignores the result.
                JPushInterface.setAliasAndTags(activity, userModel.UserID+"",null, new TagAliasCallback() {
                    @Override
                    public void gotResult(int i, String s, Set<String> set) {

                    }
                });

                // Stores the credentials that succeeded, together with the current checkbox state,
                // so onInitView can prefill them and auto-login on the next start.
                SharedPreferencesUtil.getInstance(activity).saveAutoLogin(new AutoLoginModel(userNameStr, passwordStr, autoLogin.isChecked()));
                CitiesUtil.getInstance().getDataIndex(LoginActivity.this);

                startActivity(new Intent(activity, MainActivity.class));
                // Clears the static city name kept by HomeFragment after MainActivity has been
                // started.
                HomeFragment.cityName = null;

                finish();
            }

            @Override
            public void dataFailure(Object object) {
                super.dataFailure(object);
                // The failure payload is cast to String, so the network layer must deliver a
                // String message here.
                ToastUtil.showToast(activity, (String)object);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Null-checked even though progress is assigned in onInitView before any login can
                // start.
                if (progress != null) {
                    progress.remove();
                }
            }
        });
    }

    private void initJPush() {
        JPushInterface.init(this);
        JPushInterface.setDebugMode(true);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Walks every installed package and compares each name case-insensitively with one fixed
     * package name. It stops at the first match and returns false when none is found or the list
     * is empty.
     */
    public boolean isMobile_spExist() {
        PackageManager manager = getPackageManager();
        List<PackageInfo> pkgList = manager.getInstalledPackages(0);
        boolean isMobile_spExist = false;
        for (int i = 0; i < pkgList.size(); i++) {
            PackageInfo pI = pkgList.get(i);
            if (pI.packageName.equalsIgnoreCase("com.tencent.android.qqdownloader")) {
                isMobile_spExist = true;
                break;
            }
        }
        return isMobile_spExist;
    }
}
