/*
 * Full-window search form whose inputs become the result Intent returned to the launching screen.
 * Text fields, two date labels filled from DatePickerWindow, and a situation label picked from a
 * MenuSelectPopup are read only when confirm is pressed. Confirm checks the date range, copies
 * each non-empty value into an extra and finishes with EVENTCODE. Cancel and back finish without
 * setting a result. The boolean extra flag swaps the label and hint text of the device-name field.
 */
package com.norvelio.zszt;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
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

public class DialogActivity extends Activity
{
	/**
	 * Result code that confirm sets together with the search extras.
	 */
	public static final int EVENTCODE = 11;
	private static final String TAG = "DialogActivity";
	private LinearLayout layout;
	private MenuSelectPopup menuSelectPopup;
	private int width;
	private DialogDataListener dialogDataListener;
	private boolean flag;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_event_search);
		flag = getIntent().getBooleanExtra("flag",false);
		// -1 is MATCH_PARENT, so the window spans the whole screen while the inner layout is
		// narrowed below.
		getWindow().setLayout(-1, -1);
		final EditText numberEd = (EditText)findViewById(R.id.numberEt);
		final EditText deviceName = (EditText)findViewById(R.id.deviceName);
		final EditText eventName = (EditText)findViewById(R.id.eventName);
		final EditText roomName = (EditText)findViewById(R.id.roomName);
		final EditText workOrderNum = (EditText)findViewById(R.id.workOrderNum);
		final TextView startTime = (TextView)findViewById(R.id.startTime);
		final TextView endTime = (TextView)findViewById(R.id.endTime);
		final TextView situation = (TextView)findViewById(R.id.situation);
		final TextView roomFlag = (TextView)findViewById(R.id.roomFlag);
		Button startDelete = (Button)findViewById(R.id.startDelete);
		Button endDelete = (Button)findViewById(R.id.endDelete);
		final RelativeLayout mainLayout = (RelativeLayout)findViewById(R.id.mainLayout);
		Button cancel = (Button)findViewById(R.id.cancel);
		layout = (LinearLayout) findViewById(R.id.layout);
		final TextView confirm = (TextView)findViewById(R.id.confirm);
		ViewGroup.LayoutParams params = layout.getLayoutParams();
		// The panel is four fifths of the screen width cached by JXTApplication; for example 1080
		// px gives 1080 * 4 / 5 = 864 px. Multiplying before dividing avoids losing precision to
		// an early integer truncation.
		params.width = JXTApplication.getScreenWidth() * 4 / 5;
		params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
		layout.setLayoutParams(params);
		// The popup menu width reuses the situation view's declared layout width.
		width = situation.getLayoutParams().width;
		menuSelectPopup = new MenuSelectPopup(DialogActivity.this);
		if (flag){
			roomFlag.setText("电房名称 : ");
			deviceName.setHint("请输入电房名称");
		}
		final List<String> strList = new ArrayList<>();
		strList.add("已生成工单");
		strList.add("未生成工单");
		situation.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				menuSelectPopup.show(v,strList,new MenuSelectPopup.OnSelectListener()
				{
					@Override
					public void onSelect(int position,Object object)
					{
						// position indexes strList, so the label shows the chosen entry's text,
						// which confirm later maps to a code.
						String str = strList.get(position);
						situation.setText(str);
					}
				},width);
			}
		});
		//开始时间点击事件
		startTime.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Hides any keyboard opened by the text fields before the picker appears.
				InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(mainLayout.getWindowToken(), 0);
				new DatePickerWindow(DialogActivity.this).showMenu(v,new DatePickerWindow.OnTimeClickListener()
				{
					@Override
					public void onDateSet(Date time)
					{
						// yyyyMMdd gives an eight-digit string whose integer value grows with the
						// date, and the range check in confirm depends on that.
						String startTime1 = new SimpleDateFormat("yyyyMMdd").format(time);
						startTime.setText(startTime1);
					}
				},new DatePickerWindow.OnDismissClickListener()
				{
					@Override
					public void onDismiss()
					{

					}
				});
			}
		});
		//结束时间点击事件
		endTime.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Same keyboard hiding as for the start date.
				InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(mainLayout.getWindowToken(), 0);
				new DatePickerWindow(DialogActivity.this).showMenu(v,new DatePickerWindow.OnTimeClickListener()
				{
					@Override
					public void onDateSet(Date time)
					{
						// Same eight-digit format as the start date, so the two compare as
						// integers.
						String endTime1 = new SimpleDateFormat("yyyyMMdd").format(time);
						endTime.setText(endTime1);
					}
				},new DatePickerWindow.OnDismissClickListener()
				{
					@Override
					public void onDismiss()
					{

					}
				});
			}
		});
		confirm.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				String numberStr = numberEd.getText().toString();
				String deviceStr = deviceName.getText().toString();
				String eventStr = eventName.getText().toString();
				String startStr = startTime.getText().toString();
				String endStr = endTime.getText().toString();
				String situationStr = situation.getText().toString();

				// Both dates empty or both dates set is accepted. A start that is empty while the
				// end is set fails this test, and an end that is empty while the start is set
				// fails the inner test. Only when both are set are they parsed and compared; an
				// end earlier than the start is rejected, and an equal start and end passes.
				if ((startStr != null && !"".equals(startStr)) || (endStr == null || "".equals(endStr))){
					if ((endStr != null && !"".equals(endStr)) || (startStr == null || "".equals(startStr))){
						if (("".equals(endStr) || endStr == null) && ("".equals(startStr) || startStr == null)){

						}else{
							if (Integer.parseInt(endStr) < Integer.parseInt(startStr)){
								ToastUtil.showToast(DialogActivity.this,"请正确输入时间");
								return;
							}
						}
					}else{
						ToastUtil.showToast(DialogActivity.this,"请正确输入时间");
						return;
					}
				}else{
					ToastUtil.showToast(DialogActivity.this,"请正确输入时间");
					return;
				}

				Intent intent = new Intent();

				// Empty fields are left out of the Intent entirely rather than sent as empty
				// strings.
				if (numberStr != null && !"".equals(numberStr)){
					intent.putExtra("numberID",numberStr);
				}

				// The device-name field is sent under the key location whichever way flag is set.
				if (deviceStr != null && !"".equals(deviceStr)){
					intent.putExtra("location",deviceStr);
				}

				if (eventStr != null && !"".equals(eventStr)){
					intent.putExtra("eventName",eventStr);
				}

				if (startStr != null && !"".equals(startStr)){
					intent.putExtra("startTime",startStr);
				}

				if (endStr != null &&  !"".equals(endStr)){
					intent.putExtra("endTime",endStr);
				}

				if (situationStr != null &&  !"".equals(situationStr)){
					// The two menu texts become 1 and 0; any other non-empty text is sent
					// unchanged.
					if ("已生成工单".equals(situationStr)){
						situationStr = "1";
					}else if ("未生成工单".equals(situationStr)){
						situationStr = "0";
					}
					intent.putExtra("situation",situationStr);
				}

				// Only this path sets a result; cancel and back leave the platform's default
				// canceled result.
				setResult(EVENTCODE,intent);
				finish();
			}
		});
		//开始日期删除按钮
		startDelete.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// A cleared date counts as empty in the confirm check.
				startTime.setText("");
			}
		});
		//结束日期删除按钮
		endDelete.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				endTime.setText("");
			}
		});
		//取消按钮
		cancel.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View arg0)
			{
				DialogActivity.this.finish();
			}
		});
	}

	/**
	 * Declares a callback that takes one string; the dialogDataListener field has this type.
	 */
	public interface DialogDataListener{
		void DialogDataListener(String forwardTimeStr);
	}

	@Override
	public void onBackPressed()
	{
		super.onBackPressed();
	}
}
