/*
 * Screen for filing a new service request for a distribution room. The user picks a room and a
 * service type from popup menus and a date-time from a picker, fills in contact, phone and extra
 * info, then taps the right title button to submit. onInitView reads an optional RoomModel
 * argument that fixes the room. It also starts two list requests that fill the popup titles and
 * sets up the picker. Choosing from a popup sets roomid or serverid, and onClickRight sends them
 * with the text fields once each check passes. On success the fragment leaves the back stack.
 */
package com.norvelio.zszt.ui.room;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norvelio.zszt.MyBaseFragment;
import com.norvelio.zszt.R;
import com.norvelio.zszt.model.RoomModel;
import com.norvelio.zszt.model.ServiceModel;
import com.norvelio.zszt.util.LogUtil;
import com.norvelio.zszt.util.MenuSelectPopup;
import com.norvelio.zszt.util.TextUtil;
import com.norvelio.zszt.util.ToastUtil;
import com.norvelio.zszt.util.network.NetworkClient;
import com.norvelio.zszt.util.network.NetworkUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;

public class ApplyWorkOrderFragment extends MyBaseFragment {

    public static final String ROOM_TAG = "room_tag";
    /**
     * Puts the room under ROOM_TAG in the arguments. A null roomModel is read back as null, which
     * leaves the room selectable from the popup.
     */
    public static Fragment newInstance(RoomModel roomModel) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(ROOM_TAG, roomModel);
        Fragment fragment = new ApplyWorkOrderFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int inFlateView() {
        return R.layout.fragment_apply_work_order;
    }

    @BindView(R.id.room)
    TextView room;
    @BindView(R.id.order_type)
    TextView orderType;
    @BindView(R.id.date)
    TextView textDate;
    @BindView(R.id.contact)
    TextView contact;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.extra)
    TextView extra;

    /**
     * Non-null only when a room came in the arguments. In that case the room popup is never shown
     * (see onClickView), so the room cannot change.
     */
    private RoomModel roomModel = null;
    /**
     * roomid and serverid stay null until a room or service is chosen. Each is set together with
     * the text of room or orderType, so the non-empty text checks in onClickRight are the only
     * guard on them.
     */
    Integer roomid;
    Integer serverid;

    /**
     * Titles run parallel to the model list: popup index i maps to roomModelList.get(i), because
     * titles are appended in list order.
     */
    private List<String> roomTitleList = new ArrayList<>();
    /**
     * Null until the room list request succeeds. While it is null, tapping room does nothing.
     */
    private List<RoomModel> roomModelList;

    private List<String> serviceTitleList = new ArrayList<>();
    private List<ServiceModel> serviceModelList;

    TimePickerView pvTime;

    MenuSelectPopup menuSelectPopup;

    @Override
    public void onInitView(View view, Bundle savedInstanceState) {
        setCenterViewText("新服务申请");
        setRightViewText("完成");
        // Arguments are null when the fragment is created without newInstance; the room then has
        // to be picked.
        if (getArguments() != null) {
            roomModel = (RoomModel) getArguments().getSerializable(ROOM_TAG);
            //传入了配电房时直接使用，不再允许选择
            if (roomModel != null) {
                room.setText(roomModel.配电房名称);
                roomid = roomModel.RoomID;
                LogUtil.logI("roomid=>" + roomid + ", roomname=>" + roomModel.配电房名称);
            }
        }

        menuSelectPopup = new MenuSelectPopup(activity);
        getDataRoomTitle();
        getServicesType();

        //时间选择器
        pvTime = new TimePickerView(activity, TimePickerView.Type.ALL);
        Calendar calendar = Calendar.getInstance();
        //起始年限
        pvTime.setRange(calendar.get(Calendar.YEAR) - 10 , calendar.get(Calendar.YEAR));
        pvTime.setTime(new Date());
        pvTime.setCyclic(false);
        pvTime.setCancelable(true);
        pvTime.setTitle("选择时间");
        pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                // The formatted string goes into textDate, and onClickRight submits that text as
                // is.
                textDate.setText(getTime(date));
            }
        });
    }

    /**
     * Formats with a new SimpleDateFormat on each call as year-month-day then 24-hour
     * hours:minutes, for example 09:05 in the evening becomes 21:05.
     */
    public static String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return format.format(date);
    }

    @Override
    protected void onClickRight(View view) {
        super.onClickRight(view);
        // Checks run in screen order. The first failing one shows its toast and returns, so at
        // most one message appears and no request is sent.
        if (TextUtil.isEmpty(room)) {
            ToastUtil.showToast(activity, "配电房不能为空");
            return;
        }
        if (TextUtil.isEmpty(orderType)) {
            ToastUtil.showToast(activity, "服务类型不能为空");
            return;
        }
        if (TextUtil.isEmpty(textDate)) {
            ToastUtil.showToast(activity, "发生时间不能为空");
            return;
        }
        if (TextUtil.isEmpty(contact)) {
            ToastUtil.showToast(activity, "联系人不能为空");
            return;
        }
        if (TextUtil.isEmpty(phone)) {
            ToastUtil.showToast(activity, "联系电话不能为空");
            return;
        }
        // The phone must be non-empty and also pass TextUtil.isPhoneNumber before extra is
        // checked.
        if (!TextUtil.isPhoneNumber(TextUtil.getText(phone))) {
            ToastUtil.showToast(activity, "请填写正确的手机号码");
            return;
        }
        if (TextUtil.isEmpty(extra)) {
            ToastUtil.showToast(activity, "附加信息不能为空");
            return;
        }
        // The ids come from either the argument room or the popup choices. The text fields are
        // sent as displayed.
        new NetworkUtil(activity).infoCentreNewAddApply(roomid, serverid, TextUtil.getText(textDate), TextUtil.getText(contact), TextUtil.getText(phone), TextUtil.getText(extra), new NetworkClient() {
            @Override
            public void dataSuccess(Object o) {
                super.dataSuccess(o);
                ToastUtil.showToast(activity, "申请成功");
                // The fragment pops itself only on success. On failure it stays, so the user keeps
                // what they entered.
                stackBack();
            }
        });
    }

    @OnClick({R.id.room, R.id.order_type, R.id.date})
    @Override
    protected void onClickView(View view) {
        super.onClickView(view);
        switch (view.getId()) {
            case R.id.room:
                // When a room was passed in, this case breaks without doing anything.
                if (roomModel == null) {
                    // If the room list has not loaded, for example because the request failed or
                    // is still pending, the tap is ignored.
                    if (roomModelList != null) {
                        menuSelectPopup.show(view, roomTitleList, new MenuSelectPopup.OnSelectListener() {
                            @Override
                            public void onSelect(int index, Object t) {
                                room.setText(t.toString());
                                // The popup index addresses roomModelList directly, which works
                                // because roomTitleList was filled from it in the same order.
                                roomid = roomModelList.get(index).RoomID;
                            }
                        });
                    }
                }
                break;
            case R.id.order_type:
                // Same guard as for rooms: there is no popup until the service list has loaded.
                if (serviceModelList != null) {
                    menuSelectPopup.show(view, serviceTitleList, new MenuSelectPopup.OnSelectListener() {
                        @Override
                        public void onSelect(int index, Object t) {
                            orderType.setText(t.toString());
                            serverid = serviceModelList.get(index).ServerID;
                        }
                    });
                }
                break;
            case R.id.date:
                // pvTime always exists here, because onInitView builds it before any click can
                // arrive.
                pvTime.show();
                break;
        }
    }

    //配电房列表数据请求
    private void getDataRoomTitle() {
        new NetworkUtil(activity).setNeedDialog(false).infoCentreGetRoomList(new NetworkClient() {
            @Override
            public void dataSuccess(Object o) {
                super.dataSuccess(o);
                // The result is cast to JSONArray and turned back into text for Gson. A response
                // of any other type would throw ClassCastException here.
                JSONArray data = (JSONArray) o;
                Gson gson = new Gson();
                roomModelList = gson.fromJson(data.toString(), new TypeToken<List<RoomModel>>() {
                }.getType());
                for (RoomModel model : roomModelList) {
                    // Titles are appended in model order, which keeps popup indexes aligned with
                    // roomModelList.
                    roomTitleList.add(model.配电房名称);
                }
            }
        });
    }

    //获取服务类型
    private void getServicesType() {
        new NetworkUtil(activity).setNeedDialog(false).infoCentreGetServerList(new NetworkClient() {
            @Override
            public void dataSuccess(Object o) {
                super.dataSuccess(o);
                Gson gson = new Gson();
                // Unlike the room request, the result is parsed from o.toString() without a cast.
                serviceModelList = gson.fromJson(o.toString(), new TypeToken<List<ServiceModel>>() {
                }.getType());

                for (ServiceModel serviceModel : serviceModelList) {
                    // The same order alignment holds between serviceTitleList and
                    // serviceModelList.
                    serviceTitleList.add(serviceModel.服务类型名称);
                }
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes an open picker when the fragment pauses, so it is not left on screen over another
        // page.
        if (pvTime != null && pvTime.isShowing()) {
            pvTime.dismiss();
        }
    }
}
