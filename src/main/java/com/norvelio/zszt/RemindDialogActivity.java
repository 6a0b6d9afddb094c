/*
 * Builds a full-screen filter dialog for reminders. The user picks a status and a theme from popup
 * menus and picks up to four dates as yyyyMMdd strings; a room name row is shown when the
 * launching intent sets the "flag" extra. onCreate must run initView before it reads the status
 * view's width, and initData must fill the lists that onClick passes to the popups. On confirm,
 * each date pair must be either both empty or both set with the end not before the start. Valid
 * input is packed into a result intent with coded status and type values and returned under
 * REMINDCODE.
 */
package com.norvelio.zszt;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvelio.zszt.util.DatePickerWindow;
import com.norvelio.zszt.util.MenuSelectPopup;
import com.norvelio.zszt.util.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class RemindDialogActivity extends Activity implements View.OnClickListener {
    private TextView statusTv, theme;
    private TextView expireBegin, expireEnd, remindBegin, remindend;
	    private TextView confirm;
	private Button cancel;
	private Button expireStartDelete,expireEndDelete,remindStartDelete, remindEndDelete;
	private EditText remindNum, workOrderNum;
	private LinearLayout roomLayout;
	private EditText roomName;
	/**
	 * Read from the launching intent's "flag" extra; true shows the room row, while false (also
	 * the default when the extra is absent) hides it.
	 */
	private boolean flag;
	private List<String> statusList;
	private List<String> themeList;
	private MenuSelectPopup menuSelectPopup;
	/**
	 * Layout-param width of the status view, reused as the width of both selection popups.
	 */
	private int width;
	private static final String TAG = "RemindDialogActivity";
	private InputMethodManager imm;
	private RelativeLayout mainLayout;
	private LinearLayout layout;

	/**
	 * Result code passed to setResult on confirm; cancel finishes without setResult, so the caller
	 * gets the default cancelled code instead.
	 */
	public static final int REMINDCODE = 13;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activty_remind_dialog);
		flag = getIntent().getBooleanExtra("flag", false);
		// -1 is MATCH_PARENT for both dimensions, so the window fills the screen.
		getWindow().setLayout(-1, -1);
		layout = (LinearLayout) findViewById(R.id.layout);
		imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		mainLayout = (RelativeLayout) findViewById(R.id.mainLayout);
		ViewGroup.LayoutParams layoutParams = layout.getLayoutParams();
		// Panel takes four fifths of the screen width, e.g. 1080 px gives 1080*4/5 = 864; height
		// -2 is WRAP_CONTENT so it grows with its rows.
		layoutParams.width = JXTApplication.getScreenWidth()*4/5;
		layoutParams.height = -2;
		layout.setLayoutParams(layoutParams);
		initView();
		// Must follow initView because statusTv is only assigned there; this is the layout-param
		// value, which is a negative constant if the layout uses match_parent or wrap_content.
		width = statusTv.getLayoutParams().width;
		initData();
		menuSelectPopup = new MenuSelectPopup(this);
	}

	private void initView() {
		statusTv = (TextView) findViewById(R.id.statusTv);
		theme = (TextView) findViewById(R.id.theme);
		expireBegin = (TextView) findViewById(R.id.expireBegin);
		expireEnd = (TextView) findViewById(R.id.expireEnd);
		remindBegin = (TextView) findViewById(R.id.remindBegin);
		remindend = (TextView) findViewById(R.id.remindend);
		confirm = (TextView) findViewById(R.id.confirm);
		cancel = (Button) findViewById(R.id.cancel);
		expireStartDelete = (Button) findViewById(R.id.expireStartDelete);
		expireEndDelete = (Button) findViewById(R.id.expireEndDelete);
		remindStartDelete = (Button) findViewById(R.id.remindStartDelete);
		remindEndDelete = (Button) findViewById(R.id.remindEndDelete);
		
		roomLayout = (LinearLayout) findViewById(R.id.roomLayout);
		remindNum = (EditText) findViewById(R.id.remindNum);
		workOrderNum = (EditText) findViewById(R.id.workOrderNum);
		roomName = (EditText) findViewById(R.id.roomName);

		statusTv.setOnClickListener(this);
		theme.setOnClickListener(this);
		expireBegin.setOnClickListener(this);
		expireEnd.setOnClickListener(this);
		remindBegin.setOnClickListener(this);
		remindend.setOnClickListener(this);
		confirm.setOnClickListener(this);
		cancel.setOnClickListener(this);
		expireStartDelete.setOnClickListener(this);
		expireEndDelete.setOnClickListener(this);
		remindStartDelete.setOnClickListener(this);
		remindEndDelete.setOnClickListener(this);
		// flag is read in onCreate before initView runs, so the room row reflects the launching
		// intent.
		if (flag)
			roomLayout.setVisibility(View.VISIBLE);
		else
			roomLayout.setVisibility(View.GONE);
	}

	/**
	 * These labels are matched again as text on confirm, so renaming one here requires changing
	 * the matching branch in onClick.
	 */
	private void initData() {
		statusList = new ArrayList<String>();
		statusList.add("全部");
		statusList.add("有效");
		statusList.add("过期");

		themeList = new ArrayList<String>();
		themeList.add("全部");
		themeList.add("月报生成");
		themeList.add("绝缘工具到期");
		themeList.add("合同到期");
		themeList.add("定期巡维");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.cancel: // 返回
			finish();
			break;

		case R.id.statusTv: // 状态
			menuSelectPopup.show(v, statusList, new MenuSelectPopup.OnSelectListener() {
						@Override
						public void onSelect(int position, Object object) {
							// position indexes statusList, the same list the popup was shown with.
							String string = statusList.get(position);
							statusTv.setText(string);
						}
					}, width);
			break;
		case R.id.theme: // 主题
			menuSelectPopup.show(v, themeList, new MenuSelectPopup.OnSelectListener() {

						@Override
						public void onSelect(int position, Object object) {
							String string = themeList.get(position);
							theme.setText(string);
						}
					}, width);
			break;
		case R.id.confirm: // 确定
			// Values are the displayed text; date views hold yyyyMMdd strings, or an empty string
			// after their delete button clears them.
			final String status = statusTv.getText().toString();
			String theme2 = theme.getText().toString();
			String expireBegin2 = expireBegin.getText().toString();
			String expireEnd2 = expireEnd.getText().toString();
			String remindBegin2 = remindBegin.getText().toString();
			String remindend2 = remindend.getText().toString();
			String remindNum2 = remindNum.getText().toString();
			String roomName2 = roomName.getText().toString();
			// 判断到期时间输入是否正确
			if ((expireBegin2 == null || "".equals(expireBegin2))
					&& (expireEnd2 != null && !"".equals(expireEnd2))) {
				// Only one expiry date is set; break leaves onClick without setting a result, so
				// the dialog stays open.
				ToastUtil.showToast(this, "请正确输入时间");
				Log.e(TAG, "1");
				break;
			}
			if ((expireEnd2 == null || "".equals(expireEnd2))
					&& (expireBegin2 != null && !"".equals(expireBegin2)) ) {
				ToastUtil.showToast(this, "请正确输入时间");
				Log.e(TAG, "2");
				break;
			}
			// When both are set they are compared as integers; since yyyyMMdd puts year, then
			// month, then day, a numerically smaller end is always an earlier day.
			if (("".equals(expireEnd2) || expireEnd2 == null)
					|| ("".equals(expireBegin2) || expireBegin2 == null) ) {
			}else if(Integer.parseInt(expireEnd2)<Integer.parseInt(expireBegin2)){
				ToastUtil.showToast(this, "请正确输入时间");
				Log.e(TAG, "3");
				break;
			}
			// 判断提醒时间输入是否正确
			if ((remindBegin2 == null || "".equals(remindBegin2))
					&& (remindend2 != null && !"".equals(remindend2))) {
				// The reminder range follows the same pairing rule as the expiry range.
				ToastUtil.showToast(this, "请正确输入时间");
				break;
			}
			if ((remindend2 == null || "".equals(remindend2))
					&& (remindBegin2 != null && !"".equals(remindBegin2))) {
				ToastUtil.showToast(this, "请正确输入时间");
				Log.e(TAG, "5");
				break;
			}
			if (("".equals(remindend2) || remindend2 == null)
					|| ("".equals(remindBegin2) || remindBegin2 == null)) {
			}else if(Integer.parseInt(remindend2)< Integer.parseInt(remindBegin2)){
				// Reminder end earlier than begin, found by the same integer comparison.
				Log.e(TAG, "6");
				ToastUtil.showToast(this, "请正确输入时间");
				break;
			}
			// Only non-empty values become extras, so the receiver finds no key for each blank
			// field.
			Intent intent = new Intent();
			if (status != null && !"".equals(status)) {
				// Maps the status label to a code: valid becomes "0", expired "1", and all becomes
				// an empty string that is still added; any other text passes through unchanged.
				String start = status;
				if ("有效".equals(status))
					start = "0";
				else if ("过期".equals(status))
					start = "1";
				else if ("全部".equals(status))
					start = "";
				intent.putExtra("status", start);
			}
			if (theme2 != null && !"".equals(theme2)) {
				// Maps the theme label to a type code: monthly report "4", insulation tool expiry
				// "3", contract expiry "2", periodic inspection "1", and all an empty string that
				// is still added.
				String them = theme2;
				if ("全部".equals(theme2))
					them = "";
				else if ("月报生成".equals(theme2))
					them = "4";
				else if ("绝缘工具到期".equals(theme2))
					them = "3";
				else if ("合同到期".equals(theme2))
					them = "2";
				else if ("定期巡维".equals(theme2))
					them = "1";
				intent.putExtra("type", them);
			}
			if (expireBegin2 != null && !"".equals(expireBegin2)) {
				intent.putExtra("expireBegin", expireBegin2);
			}
			if (expireEnd2 != null && !"".equals(expireEnd2)) {
				intent.putExtra("expireEnd", expireEnd2);
			}
			if (remindBegin2 != null && !"".equals(remindBegin2)) {
				intent.putExtra("remindBegin", remindBegin2);
			}
			if (remindend2 != null && !"".equals(remindend2)) {
				intent.putExtra("remindend", remindend2);
			}
			if (remindNum2 != null && !"".equals(remindNum2)) {
				intent.putExtra("remindNum", remindNum2);
			}
			// roomName is read even when its row is hidden, so any text it holds is still sent.
			if (roomName2 != null && !"".equals(roomName2)) {
				intent.putExtra("roomName", roomName2);
			}
			// The result must be set before finish for the caller to receive it.
			RemindDialogActivity.this.setResult(REMINDCODE, intent);
			finish();
			break;
		case R.id.expireBegin: // 到期起始时间
			// Hides any keyboard an EditText has open before the date picker appears.
			imm.hideSoftInputFromWindow(mainLayout.getWindowToken(), 0); // 强制隐藏键盘
			// A new picker is created on every tap; its callback writes the chosen date into the
			// tapped view in the format the confirm checks parse.
			DatePickerWindow datePickerWindow = new DatePickerWindow(this);
			datePickerWindow.showMenu(v,new DatePickerWindow.OnTimeClickListener() {
						@Override
						public void onDateSet(Date time) {
							// Formats with the device's default locale and time zone.
							SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
							String format = dateFormat.format(time);
							expireBegin.setText(format);
						}
					});
			break;
		case R.id.expireStartDelete:
			// Leaves an empty string, which the confirm checks treat as an unset date.
			expireBegin.setText("");
			break;
		case R.id.expireEnd: // 到期结束时间
			imm.hideSoftInputFromWindow(mainLayout.getWindowToken(), 0); // 强制隐藏键盘
			// Same flow as the expiry start, writing into expireEnd.
			DatePickerWindow datePickerWindow2 = new DatePickerWindow(this);
			datePickerWindow2
					.showMenu(v,new DatePickerWindow.OnTimeClickListener() {
								@Override
								public void onDateSet(Date time) {
									SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
									String format = dateFormat.format(time);
									expireEnd.setText(format);
								}
							});
			break;
		case R.id.expireEndDelete:
			expireEnd.setText("");
			break;
		case R.id.remindBegin: // 提醒起始时间
			imm.hideSoftInputFromWindow(mainLayout.getWindowToken(), 0); // 强制隐藏键盘
			// Same flow, writing into remindBegin.
			DatePickerWindow datePickerWindow3 = new DatePickerWindow(this);
			datePickerWindow3
					.showMenu(
							v,
							new DatePickerWindow.OnTimeClickListener() {

								@Override
								public void onDateSet(Date time) {
									SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
									String format = dateFormat.format(time);
									remindBegin.setText(format);
								}
							});
			break;
		case R.id.remindStartDelete:
			remindBegin.setText("");
			break;
		case R.id.remindend: // 提醒结束时间
			imm.hideSoftInputFromWindow(mainLayout.getWindowToken(), 0); // 强制隐藏键盘
			// Same flow, writing into remindend.
			DatePickerWindow datePickerWindow4 = new DatePickerWindow(this);
			datePickerWindow4
					.showMenu(v,new DatePickerWindow.OnTimeClickListener() {
								@Override
								public void onDateSet(Date time) {
									SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
									String format = dateFormat.format(time);
									remindend.setText(format);
								}
							});
			break;
		case R.id.remindEndDelete:
			remindend.setText("");
			break;
		// Any other view id is ignored.
		default:
			break;
		}
	}

}
