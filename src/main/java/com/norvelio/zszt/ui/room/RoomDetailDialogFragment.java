/*
 * Shows the detail screen for one room, whose id comes in the fragment arguments that newInstance
 * stores and onInitView reads. onInitView issues two independent requests. The room-info reply is
 * parsed by Gson into ParserModel, and its parts fill the status badge, a paged header of
 * per-device readings, text fields, and rows built at runtime for photos, videos, work orders,
 * order reports and month reports. The sub-room reply fills a list. Views built at runtime carry
 * their data in view tags, and onClickListener or onClickView reads those tags back to open an
 * activity or push a fragment.
 */
package com.norvelio.zszt.ui.room;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norvelio.zszt.JXTApplication;
import com.norvelio.zszt.MyBaseFragment;
import com.norvelio.zszt.R;
import com.norvelio.zszt.model.BaseModel;
import com.norvelio.zszt.model.DeviceModel;
import com.norvelio.zszt.model.PhotoModel;
import com.norvelio.zszt.model.RoomDeviceModel;
import com.norvelio.zszt.model.RoomModel;
import com.norvelio.zszt.model.SubRoomModel;
import com.norvelio.zszt.model.UserModel;
import com.norvelio.zszt.model.VideoModel;
import com.norvelio.zszt.model.WorkOrderModel;
import com.norvelio.zszt.model.WorkStatusListDevModel;
import com.norvelio.zszt.ui.message.WorkorderReportDetailActivity;
import com.norvelio.zszt.util.DimenUtil;
import com.norvelio.zszt.util.ImageDetailActivity;
import com.norvelio.zszt.util.ListViewHeightUtil;
import com.norvelio.zszt.util.LogUtil;
import com.norvelio.zszt.util.PlayerSDKActivity;
import com.norvelio.zszt.util.SharedPreferencesUtil;
import com.norvelio.zszt.util.TextUtil;
import com.norvelio.zszt.util.ToastUtil;
import com.norvelio.zszt.util.network.NetworkClient;
import com.norvelio.zszt.util.network.NetworkUtil;
import com.norvelio.zszt.util.views.GridSelectPopup;
import com.norvelio.zszt.util.views.MySeekBar;
import com.norvelio.zszt.util.views.MyViewPager;
import com.norvelio.zszt.util.views.MyWorkStatusSubRoomAdpater;

import java.util.ArrayList;
import java.util.List;

import me.relex.circleindicator.CircleIndicator;

import org.json.JSONArray;

/**
 * 配电房------------详情
 */

public class RoomDetailDialogFragment extends MyBaseFragment {


    /**
     * Filled by RoomDetailDialogFragment$$ViewBinder, which sets every field in this group to null
     * again on unbind.
     */
    @BindView(R.id.status_hint)
    TextView hint;
    @BindView(R.id.divider)
    View divider;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.listview_status)
    ListView listViewWorkStatusSubRooms;
    @BindView(R.id.work_order_container)
    LinearLayout wordOrderContainer;
    @BindView(R.id.work_order_report_container)
    LinearLayout orderReportContainer;
    @BindView(R.id.month_report_container)
    LinearLayout monthReportContainer;
    @BindView(R.id.header_viewPager)
    MyViewPager viewPager;
    @BindView(R.id.header_indicator)
    CircleIndicator circleIndicator;
    @BindView(R.id.photo_layout)
    View photoLayout;
    @BindView(R.id.photo_date)
    TextView photaDate;
    @BindView(R.id.photo_container)
    LinearLayout monitorPhotoContainer;
    @BindView(R.id.photo_all)
    View photAll;
    @BindView(R.id.video_layout)
    View videoLayout;
    @BindView(R.id.vidoe_container)
    LinearLayout video_container;
    @BindView(R.id.work_status)
    View workStatus;
    @BindView(R.id.monitor_photo)
    View monitorPhoto;
    @BindView(R.id.monitor_video)
    View monitorVideo;
    @BindView(R.id.work_order)
    View workOrder;
    @BindView(R.id.order_report)
    View orderReport;
    @BindView(R.id.month_report)
    View monthReport;
    @BindView(R.id.xl)
    TextView xl;
    /**
     * Shows the joined city, district and street text. Its tag holds the whole RoomModel, which
     * the dz click passes to toMap.
     */
    @BindView(R.id.dz)
    TextView dz;
    @BindView(R.id.cqf)
    TextView cqf;
    @BindView(R.id.glf)
    TextView glf;
    @BindView(R.id.zrr)
    TextView zrr;
    @BindView(R.id.fwqx)
    TextView fwqx;
    @BindView(R.id.jygjyxq)
    TextView jygjyxq;
    /**
     * contactCharge, contactCustomer and customerAsk get a phone number as their tag in
     * fillInfoData, depending on the user type. Their clicks hand that tag to showDialogPhone.
     */
    @BindView(R.id.contact_charge)
    View contactCharge;
    @BindView(R.id.contact_customer)
    View contactCustomer;
    @BindView(R.id.customer_layout)
    View customerLayout;
    @BindView(R.id.customer_apply)
    View customerApply;
    @BindView(R.id.customer_ask)
    View customerAsk;
    @BindView(R.id.address_go)
    TextView addressGo;
    /**
     * Its visibility is the only state onClickRight reads to choose between the expanded and
     * collapsed header.
     */
    @BindView(R.id.top_placer)
    View topPlacer;
    @BindView(R.id.contact)
    LinearLayout contact;

    /**
     * Read from the arguments in onInitView and sent as the "room_id_tag" extra or argument to
     * every screen opened from here. It must be a decimal integer string, because the room-info
     * callback parses it with Integer.valueOf and throws NumberFormatException otherwise.
     */
    String roomid;
    GridSelectPopup gridSelectPopup;


    /**
     * The "room_id_tag" key must match the one onInitView reads. A fragment built with the plain
     * constructor has no arguments, so getArguments() returns null and onInitView throws.
     */
    public static Fragment newInstance(String roomid) {
        Bundle bundle = new Bundle();
        bundle.putString("room_id_tag", roomid);
        Fragment fragment = new RoomDetailDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int inFlateView() {
        return R.layout.fragment_room_detail_dialog;
    }

    @Override
    public void onInitView(View view, @Nullable Bundle savedInstanceState) {
        gridSelectPopup = new GridSelectPopup(activity);
        // onClickRight shows this enlarge icon whenever topPlacer is visible, so it pairs with the
        // expanded header.
        setRightViewIcon(R.drawable.enlarge);
        roomid = getArguments().getString("room_id_tag");

        new NetworkUtil(activity).roomRoomInfo(roomid, new NetworkClient() {
            @Override
            public void dataSuccess(Object object) {
                super.dataSuccess(object);
                // Gson matches JSON keys to ParserModel's field names, including the non-ASCII
                // ones. Keys with no matching field are ignored, and missing keys leave fields
                // null.
                ParserModel parserModel = new Gson().fromJson(object.toString(), ParserModel.class);
                // fromJson yields null for an empty body. In that case nothing on screen changes.
                if (parserModel != null) {
                    // The id the request was made for overwrites the one in the reply, so the
                    // RoomModel later passed to ApplyWorkOrderFragment carries this screen's room.
                    parserModel.roominfo.RoomID=Integer.valueOf(roomid);
                    // The tag is read back by the customer_apply case of onClickView, and
                    // addressGo's tag by toMap.
                    customerApply.setTag(parserModel.roominfo);
                    // Replaces the default message that showDialogPhone shows when a contact has
                    // no number.
                    phoneTips = parserModel.roominfo.联系电话提示;
                    addressGo.setTag(parserModel.roominfo);
                    addressGo.setText(parserModel.roominfo.街道);
                    setCenterViewText(parserModel.roominfo.配电房名称);
                    initStatus(parserModel.roominfo.电房状态);
                    initHeader(parserModel.top);
                    fillInfoData(parserModel.roominfo);
                    initMonitorPhoto(parserModel.photo);
                    initMonitorVideo(parserModel.video.videos);
                    initWorkOrder(parserModel.order);
                    initWorkOrderReport(parserModel.orderreport);
                    initMonthReport(parserModel.monthreport);
                    // Runs after every section has added its rows, so the screen ends at the top
                    // even if the new content moved the scroll position.
                    scrollView.smoothScrollTo(0, 0);
                }

            }
        });

        new NetworkUtil(activity).roomGetSubRooms(roomid, new NetworkClient() {
            @Override
            public void dataSuccess(Object object) {
                super.dataSuccess(object);
                // The client hands over already-parsed JSON. This reply must be an array, or the
                // cast throws ClassCastException.
                JSONArray jsonArray = (JSONArray) object;
                List<SubRoomModel> list = new Gson().fromJson(jsonArray.toString(), new TypeToken<List<SubRoomModel>>() {
                }.getType());
                listViewWorkStatusSubRooms.setAdapter(new MyWorkStatusSubRoomAdpater(list));
                ListViewHeightUtil.getTotalHeightofListView(listViewWorkStatusSubRooms);
                listViewWorkStatusSubRooms.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Items come from MyWorkStatusSubRoomAdpater, and each item's DeviceID
                        // selects the device list shown in WorkStatusListFragment.
                        SubRoomModel subRoomModel = (SubRoomModel) parent.getItemAtPosition(position);
                        addFragmentToStack(WorkStatusListFragment.createNewInstance(subRoomModel.DeviceID));
                    }
                });

            }

            @Override
            public void dataFailure(Object object) {
                super.dataFailure(object);
            }
        });
    }


    @Override
    protected void onClickCenter(View view) {
        super.onClickCenter(view);
        topPlacer.setVisibility(View.GONE);
        addressGo.setVisibility(View.GONE);
    }

    @Override
    protected void onClickRight(View view) {
        super.onClickRight(view);
        if (topPlacer.getVisibility() == View.VISIBLE) {
            topPlacer.setVisibility(View.GONE);
            setRightViewIcon(R.drawable.shrink);
            addressGo.setVisibility(View.GONE);
            contact.setVisibility(View.VISIBLE);
            divider.setVisibility(View.GONE);
        } else if (topPlacer.getVisibility() == View.GONE) {
            topPlacer.setVisibility(View.VISIBLE);
            setRightViewIcon(R.drawable.enlarge);
            addressGo.setVisibility(View.VISIBLE);
            contact.setVisibility(View.VISIBLE);
            divider.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns null for a null input. Otherwise it returns one URL per PhotoModel in the same
     * order, so the index computed from the model list also points at the matching URL.
     */
    private ArrayList<String> convertStr(ArrayList<PhotoModel> photoModelList) {
        if (photoModelList == null) return null;
        ArrayList<String> temp = new ArrayList<>();
        for (PhotoModel model : photoModelList) {
            temp.add(model.phonourl);
        }
        return temp;
    }

    /**
     * Shared by the views built at runtime and by photAll. Each case reads the tags that the
     * builder method for that id attached, so the tag types must stay in step with
     * initMonitorPhoto, initMonitorVideo, initWorkOrder, initWorkOrderReport and initMonthReport.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.id_image:
                    // The list tag is the same list the tapped model came from, so indexOf finds
                    // its position for the image viewer's starting index.
                    PhotoModel photoModel = (PhotoModel) v.getTag();
                    ArrayList<PhotoModel> photoModelList = (ArrayList<PhotoModel>) v.getTag(R.id.id_image_list);
                    Intent intent = new Intent(activity, ImageDetailActivity.class);
                    intent.putExtra("extra_image_index", photoModelList.indexOf(photoModel));
                    intent.putExtra("extra_image_list", convertStr(photoModelList));
                    startActivity(intent);
                    break;
                case R.id.desc:
                    WorkOrderModel workOrderModel = (WorkOrderModel) v.getTag();
                    Intent intentorder = new Intent(activity, WorkorderReportDetailActivity.class);
                    // Concatenating with an empty string turns the work-order number into a String
                    // extra whatever its declared type.
                    intentorder.putExtra("orderid", "" + workOrderModel.工单编号);
                    intentorder.putExtra("roomFlag", true);
                    startActivity(intentorder);
                    break;
                case R.id.photo_all:
                    Intent intentphoto = new Intent(activity, MonitorPhotoActivity.class);
                    intentphoto.putExtra("room_id_tag", roomid);
                    startActivity(intentphoto);
                    break;
                case R.id.month_report_desc:
                    // Both tags come from initMonthReport. A null year becomes the four-letter
                    // string "null" through the concatenation.
                    addFragmentToStack(MonthReportDtRevisionFragment.newInstance("" + v.getTag(), "" + v.getTag(R.id.tag_year)));
                    break;
                case R.id.order_report_desc:
                    Intent intentReport = new Intent(activity, WorkorderReportDetailActivity.class);
                    // The tag here is the work-order number set by initWorkOrderReport, not a
                    // WorkOrderModel as in the desc case above.
                    intentReport.putExtra("orderid", "" + v.getTag());
                    startActivity(intentReport);
                    break;
                case R.id.video_play:
                    Intent intentFroPlay = new Intent(activity, PlayerSDKActivity.class);
                    // The tag is the video URL String set in initMonitorVideo.
                    intentFroPlay.putExtra("url", (String) v.getTag());
                    intentFroPlay.putExtra("roomFlag", true);
                    startActivity(intentFroPlay);
                    break;
            }
        }
    };

    @OnClick({R.id.contact_charge, R.id.contact_customer, R.id.customer_apply, R.id.customer_ask,
            R.id.top_placer, R.id.address_go, R.id.work_status, R.id.order_report, R.id.month_report,
            R.id.monitor_photo, R.id.monitor_video, R.id.work_order, R.id.dz, R.id.month_all,
            R.id.video_all, R.id.work_order_all, R.id.work_order_report_all, R.id.contact})
    @Override
    protected void onClickView(View view) {
        // The base handler runs first for every id. The switch then adds this screen's behaviour,
        // and the cases below differ only in target screen and extras.
        super.onClickView(view);
        switch (view.getId()) {
            case R.id.contact_charge:
                // The tag is the phone number set in fillInfoData. It is formatted as a String
                // before showDialogPhone checks it for emptiness.
                showDialogPhone("" + view.getTag());
                break;
            case R.id.contact_customer:
                showDialogPhone("" + view.getTag());
                break;
            case R.id.customer_apply:
                addFragmentToStack(ApplyWorkOrderFragment.newInstance((RoomModel) view.getTag()));
                break;
            case R.id.customer_ask:
                showDialogPhone("" + view.getTag());
                break;
            case R.id.top_placer:
                stackBack();
                break;
            case R.id.address_go:
                RoomModel roomModel = (RoomModel) view.getTag();
                toMap(roomModel);
                break;
            case R.id.work_status:
                addFragmentToStack(WorkStatusSubRoomListFragment.createNewInstance(roomid));
                break;
            case R.id.order_report:
                // order_report and work_order_all both open RoomWorkStatusActivity, the latter
                // with a workOrder flag. month_report, work_order_report_all and month_all open
                // RoomReportActivity, with only month_all adding the monthReport flag.
                Intent intent1 = new Intent(activity, RoomWorkStatusActivity.class);
                intent1.putExtra("room_id_tag", roomid);
                startActivity(intent1);
                break;
            case R.id.month_report:
                Intent intent = new Intent(activity, RoomReportActivity.class);
                intent.putExtra("room_id_tag", roomid);
                startActivity(intent);
                break;
            case R.id.monitor_photo:
                Intent intent2 = new Intent(activity, MonitorPhotoActivity.class);
                intent2.putExtra("room_id_tag", roomid);
                startActivity(intent2);
                break;
            case R.id.monitor_video:
                addFragmentToStack(MonitorVideoFragment.createNewInstance(roomid));
                break;
            case R.id.work_order:
                addFragmentToStack(RoomWorkOrderFragment.newInstance(roomid));
                break;
            case R.id.dz:
                RoomModel roomModel1 = (RoomModel) view.getTag();
                toMap(roomModel1);
                break;
            case R.id.month_all:
                Intent intentMonth = new Intent(activity, RoomReportActivity.class);
                intentMonth.putExtra("room_id_tag", roomid);
                intentMonth.putExtra("monthReport", true);
                startActivity(intentMonth);
                break;
            case R.id.video_all:
                addFragmentToStack(MonitorVideoFragment.createNewInstance(roomid));
                break;
            case R.id.work_order_all:
                Intent intent3 = new Intent(activity, RoomWorkStatusActivity.class);
                intent3.putExtra("room_id_tag", roomid);
                intent3.putExtra("workOrder", true);
                startActivity(intent3);
                break;
            case R.id.work_order_report_all:
                Intent intent4 = new Intent(activity, RoomReportActivity.class);
                intent4.putExtra("room_id_tag", roomid);
                startActivity(intent4);
                break;
        }
    }


    /**
     * Builds a geo URI from lng, lat and the street in that order. For example, lng 113.2, lat
     * 23.1 and street S give "geo:113.2,23.1?q=S". The catch also covers startActivity's
     * ActivityNotFoundException when no installed app handles geo URIs, so the tap then does
     * nothing visible.
     */
    private void toMap(RoomModel roomModel) {
        try {
            Uri mUri = Uri.parse("geo:" + roomModel.lng + "," + roomModel.lat + "?q=" + roomModel.街道);
            Intent mIntent = new Intent(Intent.ACTION_VIEW, mUri);
            startActivity(mIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * An empty number shows phoneTips as a toast and no dialog. Otherwise the dialog shows the
     * number. The negative button's empty listener just lets the dialog dismiss, and the positive
     * one opens the dialer with "tel:" plus the number filled in. ACTION_DIAL does not place the
     * call itself.
     */
    private void showDialogPhone(final String phone) {
        if (TextUtil.isEmpty(phone)) {
            ToastUtil.showToast(activity, phoneTips);
            return;
        }
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(activity);
        builder.setMessage(phone);
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.setPositiveButton("呼叫", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                Intent i = new Intent(Intent.ACTION_DIAL);
                i.setData(Uri.parse("tel:" + phone));
                startActivity(i);
            }
        });
        builder.create().show();
    }


    /**
     * A null status leaves the badge untouched. Any text other than the four listed gets the same
     * colour as the last named case, and the text itself is always shown as given.
     */
    private void initStatus(String status) {
        if (status != null) {
            if ("状态正常".equals(status)) {
                hint.setBackgroundResource(R.color.status_ztzc);
            } else if ("终端离线".equals(status)) {
                hint.setBackgroundResource(R.color.status_zdlx);
            } else if ("存在申请".equals(status)) {
                hint.setBackgroundResource(R.color.status_czsq);
            } else if ("存在告警".equals(status)) {
                hint.setBackgroundResource(R.color.status_czjg);
            } else {
                hint.setBackgroundResource(R.color.status_czjg);
            }
            hint.setText(status);
        }
    }

    //房间维度
    private void initHeader(List<RoomDeviceModel> list) {
        if (list != null) {
            HeaderViewAdapter adapter = new HeaderViewAdapter(activity, list);
            viewPager.setAdapter(adapter);
            circleIndicator.setViewPager(viewPager);
        }
    }

    /**
     * One page per RoomDeviceModel. The inflated page view itself is the key object returned by
     * instantiateItem, which is why isViewFromObject compares by identity and destroyItem removes
     * the object directly.
     */
    class HeaderViewAdapter extends PagerAdapter {

        Context context;
        List<RoomDeviceModel> roomDeviceModelList;

        HeaderViewAdapter(Context context, List<RoomDeviceModel> roomDeviceModelList) {
            this.context = context;
            this.roomDeviceModelList = roomDeviceModelList;
        }

        @Override
        public int getCount() {
            return roomDeviceModelList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            LayoutInflater inflater = (LayoutInflater) container.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated without a parent and then added to the container below, so the item
            // layout's own root layout parameters are not applied.
            View view = inflater.inflate(R.layout.item_room_detail_header, null);

            ImageView imageView = view.findViewById(R.id.photo);
            TextView name = view.findViewById(R.id.device_name);
            TextView date = view.findViewById(R.id.photo_date);


            MySeekBar temperatureSeek = view.findViewById(R.id.temperature_seek);
            TextView temperatureText = view.findViewById(R.id.temperature_text);

            MySeekBar wetSeek = view.findViewById(R.id.wet_seek);
            TextView humidityText = view.findViewById(R.id.wet_text);

            LinearLayout indoorLayout = view.findViewById(R.id.indoorLayout);
            RelativeLayout notTempHint = view.findViewById(R.id.notTempHint);

            RelativeLayout door_status_container = view.findViewById(R.id.door_status_container);
            TextView door_status_text = view.findViewById(R.id.door_status_text);

            LinearLayout layout = view.findViewById(R.id.sensor_container);//传感器信号


            RoomDeviceModel roomDeviceModel = roomDeviceModelList.get(position);

            JXTApplication.disPlayImage(roomDeviceModel.phonourl, imageView);
            name.setText(roomDeviceModel.decivename);
            date.setText("拍照时间:" + roomDeviceModel.decivetime);

            // The temperature is parsed as a float and truncated for the seek bar, while the text
            // keeps the raw string: "23.7" gives progress 23 and text "23.7". The humidity is
            // parsed directly as an int.
            String temp = roomDeviceModel.温度, wet = roomDeviceModel.湿度;
            if (temp != null) {
                temperatureSeek.setProgress(Float.valueOf(temp).intValue());
                temperatureText.setText(temp);
            }
            if (wet != null) {
                wetSeek.setProgress(Integer.valueOf(wet));
                humidityText.setText(wet);
            }
            // The readings panel is replaced by the hint only when both values are absent or
            // truncate to zero. For example, temperature "0.4" with no humidity shows the hint,
            // while "0.4" with humidity "1" shows the readings.
            if ((wet == null || Integer.valueOf(wet) == 0) && (temp == null || Float.valueOf(temp).intValue() == 0)) {
                indoorLayout.setVisibility(View.GONE);
                notTempHint.setVisibility(View.VISIBLE);
            } else {
                indoorLayout.setVisibility(View.VISIBLE);
                notTempHint.setVisibility(View.GONE);
            }


            // The door container is hidden for every page, while its text is still set from 门禁开关:
            // 0, 1, or any other value.
            door_status_container.setVisibility(View.GONE);
            if (roomDeviceModel.门禁开关 == 0) {
                door_status_text.setText("无信号");
            } else if (roomDeviceModel.门禁开关 == 1) {
                door_status_text.setText("关门");
            } else {
                door_status_text.setText("开门");
            }

            // Adding at index 0 puts the page in the container, and returning the same view makes
            // it the key that isViewFromObject and destroyItem compare against.
            container.addView(view, 0);

            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }


    }

    /**
     * Written only by showBranch's callback.
     */
    List<WorkStatusListDevModel> mBranchDataList;

    /**
     * Does nothing for a null model. dz joins 市, 区 and 街道 with no separator, so "A", "B", "C" give
     * "ABC" and a null part appears as "null". The stored user's 用户类型 then selects the contact
     * row: 2 shows the charge contact, 4 shows the customer contact and hides the charge one, and
     * 5 shows customerLayout and hides the charge one. Any other type, or no stored user, leaves
     * the layout's defaults.
     */
    private void fillInfoData(RoomModel roomModel) {
        if (roomModel != null) {
            xl.setText(roomModel.所属线路);
            dz.setText(roomModel.市 + roomModel.区 + roomModel.街道);
            dz.setTag(roomModel);
            cqf.setText(roomModel.产权方);
            glf.setText(roomModel.管理方);
            zrr.setText(roomModel.维护人员姓名);
            fwqx.setText(roomModel.维护合同结束时间);
            jygjyxq.setText(roomModel.绝缘棒安全试验到期时间);

            UserModel userModel = SharedPreferencesUtil.getInstance(activity).getUser();
            if (userModel != null) {
                if (userModel.用户类型 == 2) {
                    contactCharge.setVisibility(View.VISIBLE);
                    contactCharge.setTag(roomModel.电话);
                } else if (userModel.用户类型 == 4) {
                    contactCustomer.setVisibility(View.VISIBLE);
                    contactCustomer.setTag(roomModel.电话);
                    contactCharge.setVisibility(View.GONE);
                } else if (userModel.用户类型 == 5) {
                    customerLayout.setVisibility(View.VISIBLE);
                    contactCharge.setVisibility(View.GONE);
                    customerAsk.setTag(roomModel.电话);
                }
            }
        }
    }

    /**
     * Field names must equal the reply's JSON keys for Gson to fill them by reflection. A renamed
     * field silently stays null.
     */
    private class ParserModel {
        List<WorkOrderModel> monthreport;
        RoomModel roominfo;
        VideoModel video;
        List<WorkOrderModel> orderreport;
        Photo photo;
        List<WorkOrderModel> order;
        List<RoomDeviceModel> top;
        List<DeviceModel> devices;
    }

    /**
     * Holds the capture time shown above the strip and the pictures placed in it.
     */
    private class Photo extends BaseModel {
        public String time;
        public List<PhotoModel> pics;
    }

    //监控图片
    private void initMonitorPhoto(Photo photo) {
        // Dereferences photo right away, so the reply must contain a photo object.
        photaDate.setText("拍照时间: " + photo.time);
        photAll.setOnClickListener(onClickListener);
        // Clearing first means a repeated reply replaces the thumbnails instead of appending a
        // second set.
        monitorPhotoContainer.removeAllViews();
        List<PhotoModel> list = photo.pics;
        if (list == null) {
            photoLayout.setVisibility(View.GONE);
        } else {
            photoLayout.setVisibility(View.VISIBLE);
            int mt = DimenUtil.getPix(activity, R.dimen.d_8);
            // Square thumbnails a quarter of the screen width with a right margin of d_8. On a
            // 1080-pixel-wide screen each is 270 by 270. One params object is shared by all the
            // images.
            int iconSize = DimenUtil.getScreenWidth(activity) / 4;
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(iconSize, iconSize);
            params.setMargins(0, 0, mt, 0);
            for (PhotoModel model : list) {
                ImageView imageView = new ImageView(activity);
                imageView.setId(R.id.id_image);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setLayoutParams(params);

                JXTApplication.disPlayImage(model.phonourl, imageView);
                // The model goes in the default tag and the whole list under id_image_list.
                // onClickListener needs both to find the tapped image's index.
                imageView.setTag(model);
                imageView.setTag(R.id.id_image_list, list);
                imageView.setOnClickListener(onClickListener);
                monitorPhotoContainer.addView(imageView);
            }
            monitorPhotoContainer.requestLayout();
        }
    }

    //视频
    private void initMonitorVideo(List<VideoModel> monitorMode) {
        // A null list hides the section. An empty list shows it with no rows.
        if (monitorMode == null) {
            videoLayout.setVisibility(View.GONE);
        } else {
            videoLayout.setVisibility(View.VISIBLE);
            for (VideoModel model : monitorMode) {
                View viewVideo = LayoutInflater.from(activity).inflate(R.layout.item_room_detail_video, null);
                video_container.addView(viewVideo);
                View play = viewVideo.findViewById(R.id.video_play);
                // The play button's tag is the URL that the video_play case passes to
                // PlayerSDKActivity.
                play.setTag(model.url);
                play.setOnClickListener(onClickListener);
            }
        }
    }


    private void showBranch(View view, WorkStatusListDevModel deviceModel) {
        // Fetches the second-level rows for one device and replaces mBranchDataList with them. It
        // changes no views.
        new NetworkUtil(activity).roomSecondDataList(deviceModel.DeviceID, new NetworkClient() {
            @Override
            public void dataSuccess(Object object) {
                super.dataSuccess(object);
                JSONArray jsonArray = (JSONArray) object;
                mBranchDataList = new Gson().fromJson(jsonArray.toString(), new TypeToken<List<WorkStatusListDevModel>>() {
                }.getType());
            }
        });
    }

    //配电房工单列表
    private void initWorkOrder(List<WorkOrderModel> list) {
        if (list != null) {
            LogUtil.logI("order list=>" + list.size());
            // Cleared first, so a repeated reply replaces the rows rather than adding to them.
            wordOrderContainer.removeAllViews();
            for (WorkOrderModel model : list) {
                View viewOrder = LayoutInflater.from(activity).inflate(R.layout.item_room_detail_listview_order, null);
                wordOrderContainer.addView(viewOrder);
                TextView status = viewOrder.findViewById(R.id.status);
                TextView desc = viewOrder.findViewById(R.id.desc);
                desc.setTag(model);
                desc.setOnClickListener(onClickListener);
                desc.setText("工单编号：" + model.工单编号 + " " + model.工单描述);
                // Types 1, 2 and 3 share the status colours used by initStatus. Any other value
                // leaves the row layout's own background.
                switch (model.工单类型) {
                    case 1:
                        status.setBackgroundResource(R.color.status_ztzc);
                        break;
                    case 2:
                        status.setBackgroundResource(R.color.status_czjg);
                        break;
                    case 3:
                        status.setBackgroundResource(R.color.status_czsq);
                        break;
                }
            }
        }
    }

    //工单报告
    private void initWorkOrderReport(List<WorkOrderModel> list) {
        if (list == null) return;
        for (WorkOrderModel model : list) {
            View viewOrderReport = LayoutInflater.from(activity).inflate(R.layout.item_room_detail_listview_order_report, null);
            orderReportContainer.addView(viewOrderReport);
            TextView date = viewOrderReport.findViewById(R.id.date);
            TextView desc = viewOrderReport.findViewById(R.id.order_report_desc);
            date.setText(model.上传时间);
            desc.setText("工单编号：" + model.工单编号 + " " + model.工单描述);
            // The work-order number tag is what the order_report_desc case puts in the orderid
            // extra.
            desc.setTag(model.工单编号);
            desc.setOnClickListener(onClickListener);
        }
    }

    //月报列表
    private void initMonthReport(List<WorkOrderModel> list) {
        if (list == null) return;
        for (WorkOrderModel model : list) {
            View viewMonthReport = LayoutInflater.from(activity).inflate(R.layout.item_room_detail_listview_month_report, null);
            monthReportContainer.addView(viewMonthReport);
            TextView desc = viewMonthReport.findViewById(R.id.month_report_desc);
            String year = null;
            // The year is the first of 2020, 2019, 2018 and 2017 found in the title, checked
            // newest first. A title containing both 2020 and 2019 yields 2020. Any other year is
            // the title's first four-digit number; a title with none leaves year null.
            if (model.title.contains("2020")) {
                year = "2020";
            } else if (model.title.contains("2019")) {
                year = "2019";
            } else if (model.title.contains("2018")) {
                year = "2018";
            } else if (model.title.contains("2017")) {
                year = "2017";
            } else if (model.title.matches("\\D*\\d{4}.*")) {
                // For example, the title "Report 2016-05" has no listed year, matches the pattern,
                // and yields "2016".
                year = model.title.replaceFirst("\\D*(\\d{4}).*", "$1");
            }
            // Two tags on the same view: the year under tag_year and the report number 月报编号 as the
            // default tag. The month_report_desc case reads both to build
            // MonthReportDtRevisionFragment.
            desc.setTag(R.id.tag_year, year);
            desc.setText(model.title);
            desc.setTag(model.月报编号);
            desc.setOnClickListener(onClickListener);
        }
    }

    /**
     * The default toast text for a contact with no number. onInitView replaces it with the reply's
     * value.
     */
    String phoneTips = "暂无联系电话";

}
