/*
 * Shows an agreement screen that sits in front of login and passes the login details it was
 * started with back to LoginActivity. onCreate registers the activity in
 * JXTApplication.activityList and reads the name, password and auto-login extras. Agreeing stores
 * the checkbox choice and opens LoginActivity, pressing back also opens it, and disagreeing
 * finishes every registered activity.
 */
package com.norvelio.zszt.ui.account;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import com.norvelio.zszt.JXTApplication;
import com.norvelio.zszt.R;
import com.norvelio.zszt.util.SharedPreferencesUtil;

public class ProtocalActivity extends Activity implements View.OnClickListener {
    CheckBox notShowNextTime;
    private String intentName;
    private String intentPassword;
    private boolean intentIsAutoLogin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_protocal);
        // Registered in the shared list so the disagree branch below closes this screen along with
        // the others.
        JXTApplication.activityList.add(this);
        findViewById(R.id.btnAgree).setOnClickListener(this);
        findViewById(R.id.btnDisAgree).setOnClickListener(this);
        notShowNextTime = (CheckBox) findViewById(R.id.cbNotShowNextTime);
        intentName = getIntent().getStringExtra("intentName1");
        intentPassword = getIntent().getStringExtra("intentPassword1");
        intentIsAutoLogin = getIntent().getBooleanExtra("intentIsAutoLogin1", false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btnAgree:
                // Both outcomes are saved, so unticking the box clears an earlier don't-show
                // choice.
                if (notShowNextTime.isChecked()){
                    SharedPreferencesUtil.getInstance(this).saveDontShowProtocal(true);
                }else {
                    SharedPreferencesUtil.getInstance(this).saveDontShowProtocal(false);
                }
                Intent intent = new Intent(this, LoginActivity.class);
                intent.putExtra("fromProtocol",true);
                putInfo(intent);
                startActivity(intent);
                // Finishing removes this screen from the back stack, so backing out of login does
                // not return here.
                finish();
                break;
            case R.id.btnDisAgree:
                for (int i = 0; i < JXTApplication.activityList.size(); i++) {
                    JXTApplication.activityList.get(i).finish();
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra("fromProtocolBackup",true);
        putInfo(intent);
        startActivity(intent);
        // Login is started first, then the default back handling finishes this activity.
        super.onBackPressed();
    }

    private void putInfo(Intent intent) {
        intent.putExtra("intentName",intentName);
        intent.putExtra("intentPassword",intentPassword);
        intent.putExtra("intentIsAutoLogin",intentIsAutoLogin);
    }
}
