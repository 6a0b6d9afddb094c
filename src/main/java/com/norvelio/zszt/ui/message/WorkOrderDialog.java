/*
 * Full-screen activity laid out as a search form for work orders or work-order reports. It runs no
 * search itself: it collects the filter values and hands them back to the caller through
 * setResult. onCreate reads the "flag" and "roomflag" extras, sizes the form, and fills the lists
 * shown by the status and source popups. onClickView handles every tap: popups and date pickers
 * write into text views, delete buttons clear the dates, and confirm checks the date range, turns
 * the status label into a code and finishes with only the non-empty fields as extras.
 */
package com.norvelio.zszt.ui.message;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norvelio.zszt.JXTApplication;
import com.norvelio.zszt.R;
import com.norvelio.zszt.util.DatePickerWindow;
import com.norvelio.zszt.util.MenuSelectPopup;
import com.norvelio.zszt.util.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * @Class: WorkOrderDialog
 * @Description: 工单工单搜索
 */

public class WorkOrderDialog extends Activity {

    /**
     * These fields are filled by ButterKnife.bind in onCreate, and none of them can be used before
     * that call.
     */
    @BindView(R.id.workOrderNum)
    EditText workOrderNum;
    @BindView(R.id.roomNum)
    EditText roomNum;
    @BindView(R.id.workOrderSource)
    TextView workOrderSource;
    @BindView(R.id.roomName)
    EditText roomName;
    @BindView(R.id.statusTv)
    TextView statusTv;
    @BindView(R.id.theme)
    EditText theme;
    @BindView(R.id.timeBegin)
    TextView timeBegin;
    @BindView(R.id.timeEnd)
    TextView timeEnd;
    @BindView(R.id.beginDelete)
    Button beginDelete;
    @BindView(R.id.endDelete)
    Button endDelete;
    @BindView(R.id.confirm)
    TextView confirm;
    @BindView(R.id.cancel)
    Button cancel;
    @BindView(R.id.layout)
    LinearLayout layout;
    @BindView(R.id.mainLayout)
    RelativeLayout mainLayout;

    /**
     * One popup instance is shared by the status menu and the source menu.
     */
    private MenuSelectPopup menuSelectPopup;
    private List<String> statusList;
    private List<String> sourceList;
    /**
     * Width taken from statusTv's LayoutParams and passed to every popup menu. It may be a pixel
     * size or a layout constant such as WRAP_CONTENT.
     */
    private int width;
    /**
     * The *Str fields are written only when confirm is tapped, as a snapshot of the form.
     */
    private String roomNameStr;
    private String workNumStr;
    private String roomNumStr;
    private String sourceStr;
    private String statusTvStr;
    private String timeBeginStr;
    private String timeEndStr;
    private String themeStr;
    /**
     * True for work-order mode and false for report mode. It chooses the status list, the title
     * and the result code.
     */
    private boolean flag;
    private String eventNumStr;
    /**
     * When true, the room name and room number rows are shown. Otherwise they are removed from the
     * layout.
     */
    private boolean roomflag;
    @BindView(R.id.roomNameLayout)
    LinearLayout roomNameLayout;
    @BindView(R.id.roomNumLayout)
    LinearLayout roomNumLayout;
    @BindView(R.id.dialogTitle)
    TextView dialogTitle;

    /**
     * Returned as the result code, not RESULT_OK, so the caller can tell which mode produced the
     * extras.
     */
    public static final int WORK_ORDER = 14;
    public static final int WORK_REPORT = 15;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_workorder_dialog);
        // Binding must come before any use of the view fields below.
        ButterKnife.bind(this);

        // Both extras default to false, so an intent without them opens report mode with the room
        // rows hidden.
        roomflag = getIntent().getBooleanExtra("roomflag", false);
        flag = getIntent().getBooleanExtra("flag", false);

        // The window fills the screen, and only the inner layout is narrowed. For example, a
        // 1080-pixel screen gives 1080 * 4 / 5 = 864 pixels.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        //设置布局大小
        ViewGroup.LayoutParams params = layout.getLayoutParams();
        params.width = JXTApplication.getScreenWidth() * 4 / 5;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layout.setLayoutParams(params);

        width = statusTv.getLayoutParams().width;
        // Must run after flag is read, because initData picks the status list and title from it.
        initData();
        menuSelectPopup = new MenuSelectPopup(this);
        if (roomflag) {
            roomNameLayout.setVisibility(View.VISIBLE);
            roomNumLayout.setVisibility(View.VISIBLE);
        } else {
            roomNameLayout.setVisibility(View.GONE);
            roomNumLayout.setVisibility(View.GONE);
        }
    }

    /***
     * 初始化数据
     * */
    private void initData() {
        statusList = new ArrayList<>();
        // Work-order mode offers five statuses and report mode offers two. Their order here is the
        // position the popup reports back.
        if (flag) {
            statusList.add("未指派");
            statusList.add("已指派");
            statusList.add("已领取");
            statusList.add("已到达");
            statusList.add("已处理");
        } else {
            statusList.add("已确认");
            statusList.add("已评价");
        }


        sourceList = new ArrayList<>();
        sourceList.add("事件");
        sourceList.add("提醒");

        if (flag) {
            dialogTitle.setText("工单搜索");
        } else {
            dialogTitle.setText("工单报告搜索");
        }
    }

    /**
     * A single handler for every clickable view, chosen by id.
     */
    @OnClick({R.id.cancel, R.id.statusTv, R.id.confirm, R.id.workOrderSource, R.id.timeBegin, R.id.beginDelete, R.id.timeEnd, R.id.endDelete, R.id.theme})
    protected void onClickView(View view) {
        switch (view.getId()) {
            /**取消*/
            case R.id.cancel:
                finish();
                break;
            /**状态*/
            case R.id.statusTv:
                // 隐藏软键盘
                InputMethodManager manager = (InputMethodManager)
                        getSystemService(Context.INPUT_METHOD_SERVICE);
                // Closes the soft keyboard that the EditText fields may have opened before the
                // popup appears.
                manager.hideSoftInputFromWindow(mainLayout.getWindowToken(), 0);
                menuSelectPopup.show(view, statusList, new MenuSelectPopup.OnSelectListener() {
                    @Override
                    public void onSelect(int position, Object obj) {
                        // The label is shown as is, and it is turned into a status code only when
                        // confirm is tapped.
                        String town = statusList.get(position);
                        statusTv.setText(town);
                    }
                }, width);
                break;
            /**工单来源*/
            case R.id.workOrderSource:
                // 隐藏软键盘
                InputMethodManager managerSource = (InputMethodManager)
                        getSystemService(Context.INPUT_METHOD_SERVICE);
                managerSource.hideSoftInputFromWindow(mainLayout.getWindowToken(), 0);
                menuSelectPopup.show(view, sourceList, new MenuSelectPopup.OnSelectListener() {
                    @Override
                    public void onSelect(int position, Object obj) {
                        String town = sourceList.get(position);
                        workOrderSource.setText(town);
                    }
                }, width);
                break;
            /**起始时间*/
            case R.id.timeBegin:
                // 隐藏软键盘
                InputMethodManager managerBegin = (InputMethodManager)
                        getSystemService(Context.INPUT_METHOD_SERVICE);
                managerBegin.hideSoftInputFromWindow(mainLayout.getWindowToken(), 0);
                // A new picker is created on each tap.
                DatePickerWindow datePickerWindow = new DatePickerWindow(WorkOrderDialog.this);
                datePickerWindow.showMenu(view, new DatePickerWindow.OnTimeClickListener() {
                    @Override
                    public void onDateSet(Date date) {
                        // The yyyyMMdd format turns the date into eight digits that confirm
                        // compares as integers.
                        timeBegin.setText(new SimpleDateFormat("yyyyMMdd").format(date));
                    }
                });
                break;
            case R.id.beginDelete:
                // Empty text means no start date. Confirm then requires the end date to be empty
                // too.
                timeBegin.setText("");
                break;
            /**结束时间*/
            case R.id.timeEnd:
                // 隐藏软键盘
                InputMethodManager managerEnd = (InputMethodManager)
                        getSystemService(Context.INPUT_METHOD_SERVICE);
                managerEnd.hideSoftInputFromWindow(mainLayout.getWindowToken(), 0);
                DatePickerWindow datePickerWindowEnd = new DatePickerWindow(WorkOrderDialog.this);
                datePickerWindowEnd.showMenu(view, new DatePickerWindow.OnTimeClickListener() {
                    @Override
                    public void onDateSet(Date date) {
                        timeEnd.setText(new SimpleDateFormat("yyyyMMdd").format(date));
                    }
                });
                break;
            case R.id.endDelete:
                timeEnd.setText("");
                break;
            /**确认*/
            case R.id.confirm:

                // getText() is read once, so the checks below all use one consistent set of
                // values.
                workNumStr = workOrderNum.getText().toString();
                roomNumStr = roomNum.getText().toString();
                roomNameStr = roomName.getText().toString();
                statusTvStr = statusTv.getText().toString();
                sourceStr = workOrderSource.getText().toString();
                themeStr = theme.getText().toString();
                timeBeginStr = timeBegin.getText().toString();
                timeEndStr = timeEnd.getText().toString();

                // Either both dates or neither must be set. A break here leaves the switch with
                // only a toast, so the dialog stays open and no result is set.
                if ((timeBeginStr != null && !"".equals(timeBeginStr)) && (timeEndStr == null || "".equals(timeEndStr))) {
                    ToastUtil.showToast(this, "请正确输入时间");
                    break;
                } else if ((timeBeginStr == null || "".equals(timeBeginStr)) && (timeEndStr != null && !"".equals(timeEndStr))) {
                    ToastUtil.showToast(this, "请正确输入时间");
                    break;
                } else if (("".equals(timeEndStr) || timeEndStr == null) && ("".equals(timeBeginStr) || timeBeginStr == null)) {
                    // 未选择时间，不做时间校验
                } else if (Integer.parseInt(timeEndStr) < Integer.parseInt(timeBeginStr)) {
                    ToastUtil.showToast(this, "请正确输入时间");
                    break;
                }

                // Only non-empty fields become extras, so a missing key tells the caller that the
                // field was left blank. Callers must read these exact key names, including the
                // lower-case "workorderSource".
                Intent in = new Intent();
                if (workNumStr != null && !"".equals(workNumStr)) {
                    in.putExtra("workOrderNum", workNumStr);
                }
                if (roomNumStr != null && !"".equals(roomNumStr)) {
                    in.putExtra("roomNum", roomNumStr);
                }
                if (sourceStr != null && !"".equals(sourceStr)) {
                    in.putExtra("workorderSource", sourceStr);
                }
                if (roomNameStr != null && !"".equals(roomNameStr)) {
                    in.putExtra("roomName", roomNameStr);
                }
                // The five work-order labels map in list order to "0" through "4", and the two
                // report labels map to "5" and "6". Any other text is passed on unchanged.
                if (statusTvStr != null && !"".equals(statusTvStr)) {
                    if (statusTvStr.equals("未指派")){
                        statusTvStr = "0";
                    } else if (statusTvStr.equals("已指派")){
                        statusTvStr = "1";
                    } else if (statusTvStr.equals("已领取")){
                        statusTvStr = "2";
                    } else if (statusTvStr.equals("已到达")){
                        statusTvStr = "3";
                    } else if (statusTvStr.equals("已处理")){
                        statusTvStr = "4";
                    } else if (statusTvStr.equals("已确认")){
                        statusTvStr = "5";
                    } else if (statusTvStr.equals("已评价")){

                        statusTvStr = "6";
                    }
                    in.putExtra("status", statusTvStr);
                }
                if (themeStr != null && !"".equals(themeStr)) {
                    in.putExtra("theme", themeStr);
                }
                if (timeBeginStr != null && !"".equals(timeBeginStr)) {
                    in.putExtra("timeBegin", timeBeginStr);
                }
                if (timeEndStr != null && !"".equals(timeEndStr)) {
                    in.putExtra("timeEnd", timeEndStr);
                }

                // Both branches finish, so the caller receives the extras together with the mode's
                // result code.
                if (flag) {
                    setResult(WORK_ORDER, in);
                    finish();
                } else {
                    setResult(WORK_REPORT, in);
                    finish();
                }
                break;
        }

    }

}
