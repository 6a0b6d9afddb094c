/*
 * Base screen for subclasses that share a title bar. On every resume it forces portrait, looks up
 * the back view and the center and right title views by id, then runs initTitleBar and the
 * initViews hook. Clicks reach onClick from those views and from any other view given this
 * listener. onClick finishes on back, sends the right view to onEventTitleBarRightClick and sends
 * everything else to onEventClick. setResult(Bundle,int) stages a result, and only onBack delivers
 * it.
 */
package com.norvelio.zszt;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

public class BaseActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Read by initTitleBar on each resume, so call isNeedBack before onResume for the change to
     * apply to the next title bar setup.
     */
    boolean mIsNeedBack = true;
    protected Context mBaseContext;
    protected View mTitleBarLeftBack;
    protected TextView mTitleBarCenterText;
    protected TextView mTitleBarRightText;

    protected Bundle resultBundle;
    /**
     * 9527 marks that no result was staged; onBack sends a result only when this value differs
     * from it.
     */
    protected int resultCode = 9527;

    protected Activity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBaseContext = this;
        activity = this;
    }

    @Override
    protected void onResume() {
        // Checked first so a screen that is already portrait does not request the orientation
        // again.
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        super.onResume();
        // The lookups happen here rather than in onCreate, so a subclass's setContentView in its
        // own onCreate is already in place. A lookup gives null when the layout lacks that id, and
        // every setter below checks for that.
        mTitleBarLeftBack = findViewById(R.id.title_bar_left_back);
        mTitleBarCenterText = (TextView) findViewById(R.id.title_bar_center_text);
        mTitleBarRightText = (TextView) findViewById(R.id.title_bar_right_view);
        initTitleBar();
        initViews();
    }

    protected void initViews() {

    }
    protected void initTitleBar() {
        if (mIsNeedBack){
            if (mTitleBarLeftBack != null){
                mTitleBarLeftBack.setVisibility(View.VISIBLE);
                mTitleBarLeftBack.setOnClickListener(this);
            }
        }else{
            if (mTitleBarLeftBack != null){
                mTitleBarLeftBack.setVisibility(View.GONE);
            }
        }
    }

    protected final void setTitleBarRightText(String txt){
        if (mTitleBarRightText != null){
            mTitleBarRightText.setVisibility(View.VISIBLE);
            // Clears any icon left by setTitleBarRightIcon so only the text shows.
            mTitleBarRightText.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
            mTitleBarRightText.setText(txt);
            mTitleBarRightText.setOnClickListener(this);
        }
    }

    protected final void setTitleBarRightIcon(Integer resId){
        if (mTitleBarRightText != null){
            // A null id hides the right view and clears its text and icon; a non-null id shows the
            // drawable at the left with no text.
            if (resId == null){
                mTitleBarRightText.setVisibility(View.GONE);
                mTitleBarRightText.setText(null);
                mTitleBarRightText.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
            }else{
                mTitleBarRightText.setVisibility(View.VISIBLE);
                mTitleBarRightText.setText(null);
                mTitleBarRightText.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(resId),null,null,null);
                mTitleBarRightText.setOnClickListener(this);
            }
        }
    }

    protected final void setTitileBarCenterText(String title){
        if (mTitleBarCenterText != null){
            mTitleBarCenterText.setText(title);
        }
    }

    protected final void isNeedBack(boolean f){
        this.mIsNeedBack = f;
    }

    protected void onEventTitleBarRightClick(View v){

    }

    protected void onEventClick(View v){}

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.title_bar_left_back){
            // The back view finishes directly and skips onBack, so a staged result is not
            // delivered on this path.
            finish();
        }else if (id == R.id.title_bar_right_view){
            onEventTitleBarRightClick(v);
        }else{
            onEventClick(v);
        }
    }

    /**
     * This overload only stores the values; the caller receives nothing until onBack runs.
     */
    protected void setResult(Bundle bundle,int resultCode){
        this.resultBundle = bundle;
        this.resultCode = resultCode;
    }

    /**
     * 返回对应者结果码和返回数据
     */
    protected void onBack(){
        if (resultCode != 9527){
            Intent intent = new Intent();
            if (resultBundle != null){

            }
            // The bundle is stored under the key resultBundle even when it is null, and is then
            // passed to the platform setResult(int, Intent).
            intent.putExtra("resultBundle",resultBundle);
            setResult(resultCode, intent);

            finish();
        }else{
            finish();
        }
    }
}
