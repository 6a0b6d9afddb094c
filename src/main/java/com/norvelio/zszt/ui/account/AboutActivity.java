/*
 * Shows the about screen. onInitView sets the toolbar title and fills the version TextView from
 * SharedPreferencesUtil's version name.
 */
package com.norvelio.zszt.ui.account;

import android.widget.TextView;

import com.norvelio.zszt.MyBaseActivity;
import com.norvelio.zszt.R;
import com.norvelio.zszt.util.SharedPreferencesUtil;

/**
 * 关于: the app name (in the layout) and the installed version.
 */
public class AboutActivity extends MyBaseActivity {

    @Override
    protected int inFlateView() {
        return R.layout.activity_about;
    }

    @Override
    protected void onInitView() {
        // Needs a toolbar_center TextView in activity_about.
        setCenterViewText("关于");
        ((TextView) findViewById(R.id.version)).setText("版本号: " + SharedPreferencesUtil.getInstance(activity).getVersionName());
    }
}
