/*
 * Hosts one fragment chosen by name from the launching intent and hands it the intent's extras.
 */
package com.norvelio.zszt.ui.account;

import android.os.Bundle;

import com.norvelio.zszt.MyBaseActivity;
import com.norvelio.zszt.R;

public class AccountActivity extends MyBaseActivity {

    @Override
    protected int inFlateView() {
        return R.layout.activity;
    }

    @Override
    protected void onInitView() {
        final Bundle extras = getIntent().getExtras();
        // Either value is null when the intent lacks it; the null is passed on unchanged.
        final String fragmentNameTag = getIntent().getStringExtra("fragment_name_tag");
        addFragment(newInstance(fragmentNameTag, extras));
    }


}
