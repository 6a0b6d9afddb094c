/*
 * Shows a progress dialog with an optional message for the context given at construction; the back
 * key and outside taps do not dismiss it.
 */
package com.norvelio.zszt.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;

import com.norvelio.zszt.R;

/**
 * 	progress提示框工具类.
 */
public class ProgressUtil {
	ProgressDialog progressDialog;
	Context context;
	private static final String TAG = "ProgressUtil";
	public ProgressUtil(Context context){
		this.context = context;
	}
	public void show(String msg){
		init(msg);
	}
	public void show(){
		init(null);
	}

	/**
	 * Does nothing if show was never called.
	 */
	public void remove(){
		if (progressDialog != null) {
			Log.e(TAG, "dialog上下文:" + context);
			progressDialog.dismiss();
		}
	}

	/**
	 * Each show builds a new dialog and replaces the field, so remove dismisses only the one shown
	 * most recently.
	 */
	private void init(String msg) {
		progressDialog = new ProgressDialog(context,R.style.my_progress_dialog_theme);
		progressDialog.setProgressStyle(android.R.style.Widget_ProgressBar_Small);
		progressDialog.setMessage(msg);
		progressDialog.setCanceledOnTouchOutside(false);// 设置点击progressdialog之外的地方不消失
        progressDialog.setCancelable(false);// 设置进度条是否可以按退回键取消
		progressDialog.show();
	}

}
