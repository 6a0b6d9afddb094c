/*
 * A version info screen built on BaseActivity: onCreate shows a fixed base address string in
 * urlTv, and initTitleBar sets the title bar's centre text to 版本号.
 */
package com.norvelio.zszt.ui.account;

import android.os.Bundle;
import android.widget.TextView;

import com.norvelio.zszt.BaseActivity;
import com.norvelio.zszt.R;

public class VersionActivity extends BaseActivity {
    private TextView urlTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_version);
        urlTv = (TextView) findViewById(R.id.urlTv);
        String baseUrlDebug = "http://app.example/";
        urlTv.setText(baseUrlDebug);
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        setTitileBarCenterText("版本号");
    }
}
