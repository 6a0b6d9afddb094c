package com.norvelio.zszt.util;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;

/**
 * 功能描述：调用系统播放器播放视频链接
 */
public class PlayerSDKActivity extends FragmentActivity {

    private String url;

    public static final String URL_TAG = "url";
    private String TAG = "PlayerSDKActivityTAG";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        url = intent.getStringExtra(URL_TAG);
        LogUtil.logI("video url=>"+url);
        // A missing or empty URL only shows a toast before finishing.
        if (url == null || url.length() == 0) {
            ToastUtil.showToast(this,"视频链接无效");
            finish();
        } else {
            Intent intent1 = new Intent(Intent.ACTION_VIEW);
            intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent1.setDataAndType(Uri.parse(url), "video/*");
            try {
                startActivity(intent1);
            } catch (ActivityNotFoundException e) {
                ToastUtil.showToast(this,"没有可以播放视频的应用");
            }
            Log.e(TAG, "进来这里" );
            finish();
        }
    }
}
