/*
 * Extends MyBaseActivity, returning 0 from inFlateView and leaving onInitView empty.
 */
package com.norvelio.zszt;

public class TestActivity extends MyBaseActivity {
    @Override
    protected int inFlateView() {
        return 0;
    }

    @Override
    protected void onInitView() {

    }
}
