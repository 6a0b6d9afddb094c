/*
 * Shows the details of one room whose id comes from the fragment arguments. onInitView sends two
 * requests: the room-info response is parsed with Gson and spread over the header pager, status
 * label, info rows, photo, video, work-order, order-report and monthly-report sections; the
 * sub-room response fills the collapsible status list. Rows built at runtime carry their data in
 * view tags and share the onClickListener field, while the fixed layout buttons reach onClickView
 * through the Butter Knife binder; both read the tags and open other fragments or activities,
 * passing roomid along. roomid and phoneTips are the state shared between the request callbacks
 * and the click handlers.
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
import android.util.Log;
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
import com.norvelio.zszt.model.MyVideoModel;
import com.norvelio.zszt.model.PhotoModel;
import com.norvelio.zszt.model.RoomDeviceModel;
import com.norvelio.zszt.model.RoomModel;
import com.norvelio.zszt.model.SubRoomModel;
import com.norvelio.zszt.model.UserModel;
import com.norvelio.zszt.model.VideoModel;
import com.norvelio.zszt.model.WorkOrderModel;
import com.norvelio.zszt.model.WorkStatusListDevModel;
import com.norvelio.zszt.model.test.WorkStatusBranchDevModel;
import com.norvelio.zszt.ui.message.WorkorderReportDetailActivity;
import com.norvelio.zszt.util.DialogUtil;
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
import com.norvelio.zszt.util.views.HelpUtil;
import com.norvelio.zszt.util.views.MySeekBar;
import com.norvelio.zszt.util.views.MyViewPager;
import com.norvelio.zszt.util.views.MyWorkStatusSubRoomAdpater;

import java.util.ArrayList;
import java.util.List;

import me.relex.circleindicator.CircleIndicator;

import org.json.JSONArray;

/**
 * 机房详情
 */
public class RoomDetailFragment extends MyBaseFragment {
    private static final String TAG = "RoomDetailFragment";
    @BindView(R.id.status_hint)
    TextView hint;
    @BindView(R.id.header_viewPager)
    MyViewPager viewPager;
    @BindView(R.id.header_indicator)
    CircleIndicator circleIndicator;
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
    @BindView(R.id.roomConfig)
    View roomConfig;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.listview_status)
    ListView listViewWorkStatusSubRooms;//折叠状态条目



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
    @BindView(R.id.work_order_container)
    LinearLayout wordOrderContainer;
    @BindView(R.id.work_order_title)
    TextView orderTitle;
    @BindView(R.id.work_order_report_container)
    LinearLayout orderReportContainer;
    @BindView(R.id.month_report_title)
    TextView monthReportTitle;
    @BindView(R.id.month_report_container)
    LinearLayout monthReportContainer;

    @BindView(R.id.xl)
    TextView xl;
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

    /**
     * Set once in onInitView from the "room_id_tag" argument, then sent with both requests and
     * with every screen opened from here.
     */
    String roomid;
    /**
     * Toast text for when the chosen phone number is empty; the room-info callback replaces it
     * with the server's 联系电话提示.
     */
    String phoneTips = "暂无联系电话";

    /**
     * Created in onInitView and used only by showBranch.
     */
    GridSelectPopup gridSelectPopup;
    /**
     * Written only by showBranch's request callback.
     */
    List<WorkStatusBranchDevModel> mBranchDataList;

    /**
     * The "room_id_tag" key must match the one onInitView reads. The id must also be a decimal
     * integer string, because the room-info callback runs Integer.valueOf on it and would throw
     * NumberFormatException otherwise.
     */
    public static Fragment newInstance(String id) {
        Bundle bundle = new Bundle();
        bundle.putString("room_id_tag", id);
        Fragment fragment = new RoomDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int inFlateView() {
        return R.layout.fragment_room_detail;
    }

    /**
     * The two requests fill separate views, so neither callback depends on the other having run.
     */
    @Override
    public void onInitView(View view, @Nullable Bundle savedInstanceState) {
        gridSelectPopup = new GridSelectPopup(activity);
        roomid = getArguments().getString("room_id_tag");
        new NetworkUtil(activity).roomRoomInfo(roomid, new NetworkClient() {
            @Override
            public void dataSuccess(Object object) {
                super.dataSuccess(object);
                Log.e(TAG, "-----onInitView--dataSuccess()----object.toString()="+object.toString());
                // Gson maps the JSON keys onto ParserModel's field names; a key absent from the
                // response leaves its field null, which is why each optional section below is
                // checked before use.
                ParserModel parserModel = new Gson().fromJson(object.toString(), ParserModel.class);
                LogUtil.logE("RoomDetailFragment-------------------onInitView--dataSuccess()---哈哈哈哈哈");
                if (parserModel != null) {
                    // The id from the arguments overwrites the parsed RoomID, and this RoomModel
                    // becomes customerApply's tag, which onClickView hands to
                    // ApplyWorkOrderFragment. Until this callback runs, that tag is null.
                    parserModel.roominfo.RoomID = Integer.valueOf(roomid);
                    customerApply.setTag(parserModel.roominfo);
                    phoneTips= parserModel.roominfo.联系电话提示;
                    setCenterViewText(parserModel.roominfo.配电房名称);//配电房名称
                    initStatus(parserModel.roominfo.电房状态);
                    initHeader(parserModel.top);//头部
                    fillInfoData(parserModel.roominfo);//基本信息
                    if (parserModel.photo != null) {
                        initMonitorPhoto(parserModel.photo);//监控照片
                    }
                    if (parserModel.video != null) {
                        // The response's video object is read as a VideoModel, and only its videos
                        // list is used.
                        initMonitorVideo(parserModel.video.videos);//监控视频
                    }
                    if (parserModel.order != null) {
                        initWorkOrder(parserModel.order);//待办工单
                    }
                    if (parserModel.orderreport != null) {
                        initWorkOrderReport(parserModel.orderreport);//工单报告
                    }
                    if (parserModel.monthreport != null) {
                        initMonthReport(parserModel.monthreport);//月报
                    }

                    // Runs after all sections have been filled, so the page opens at the top even
                    // after the inserted rows have changed the content height.
                    scrollView.smoothScrollTo(0, 0);
                }

            }
        });

        new NetworkUtil(activity).roomGetSubRooms(roomid, new NetworkClient() {
            @Override
            public void dataSuccess(Object object) {
                super.dataSuccess(object);
                // The callback is expected to deliver a JSONArray here; any other type throws
                // ClassCastException on this cast.
                JSONArray jsonArray = (JSONArray) object;
                List<SubRoomModel> list = new Gson().fromJson(jsonArray.toString(), new TypeToken<List<SubRoomModel>>() {
                }.getType());
                listViewWorkStatusSubRooms.setAdapter(new MyWorkStatusSubRoomAdpater(list));
                // Called after setAdapter so it works with this response's rows.
                ListViewHeightUtil.getTotalHeightofListView(listViewWorkStatusSubRooms);
                listViewWorkStatusSubRooms.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // getItemAtPosition returns the adapter's item, so the tapped sub-room's
                        // DeviceID and 设备名称 open its WorkStatusListFragment.
                        SubRoomModel model = (SubRoomModel) parent.getItemAtPosition(position);
                        addFragmentToStack(WorkStatusListFragment.createNewInstance(model.DeviceID, model.设备名称));
                    }
                });
            }

            @Override
            public void dataFailure(Object object) {
                super.dataFailure(object);
            }
        });
    }


    /**
     * 所有图片
     */
    private ArrayList<String> convertStr(ArrayList<PhotoModel> list) {

        // Keeps list order, so index i here is photo i in the list and matches extra_image_index;
        // a null list gives null.
        if (list == null) return null;
        ArrayList<String> l = new ArrayList<>();
        for (PhotoModel pm : list) {
            l.add(pm.phonourl);
        }
        return l;
    }

    private ArrayList<String> getPhotoDetail(ArrayList<PhotoModel> list) {

        // Adds a blank entry only for photos whose decivename and time are both null and nothing
        // for the others, so the result can be shorter than the input: three photos with only the
        // second lacking both give a one-element list.
        if (list == null) return null;
        ArrayList<String> l = new ArrayList<>();
        for (PhotoModel pm : list) {
            if (pm.decivename == null && pm.time == null) {
                l.add("     ");
            }
        }
        return l;
    }

    private ArrayList<String> getPhotoStatus(ArrayList<PhotoModel> list) {

        // Gives exactly one entry per photo: its phonotype, or two spaces when that is null or
        // empty, so the result matches the input's length and order.
        if (list == null) return null;
        ArrayList<String> l = new ArrayList<>();
        for (PhotoModel pm : list) {

            if (pm.phonotype == null || "".equals(pm.phonotype)) {
                l.add("  ");
            } else {
                l.add(pm.phonotype);
            }
        }
        return l;
    }

    /**
     * Shared by every row built at runtime and by photAll. Each case depends on the tags that the
     * matching init method set on that view, so a tag change there must be mirrored here.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.id_image:
                    // Both tags come from initMonitorPhoto: the default tag is the tapped
                    // PhotoModel and the id_image_list tag is the whole list. indexOf turns the
                    // tap into a position within the url, detail and status lists sent alongside.
                    PhotoModel pm = (PhotoModel) v.getTag();
                    @SuppressWarnings("unchecked")
                    ArrayList<PhotoModel> photoList = (ArrayList<PhotoModel>) v.getTag(R.id.id_image_list);
                    Intent intent = new Intent(activity, ImageDetailActivity.class);
                    intent.putExtra("extra_image_index", photoList.indexOf(pm));
                    intent.putExtra("extra_image_list", convertStr(photoList));
                    intent.putExtra("phone_detail", getPhotoDetail(photoList));
                    intent.putExtra("phone_status", getPhotoStatus(photoList));
                    startActivity(intent);
                    break;
                case R.id.desc://工单详情
                    // Tag set in initWorkOrder; its 工单编号 is sent as a string together with
                    // roomFlag.
                    WorkOrderModel orderModel = (WorkOrderModel) v.getTag();
                    Intent intent1 = new Intent(activity,WorkorderReportDetailActivity.class  );
                    intent1.putExtra("orderid", orderModel.工单编号 + "");
                    intent1.putExtra("roomFlag", true);
                    startActivity(intent1);
                    break;
                // photAll is set to this listener in initMonitorPhoto and opens
                // MonitorPhotoActivity, while the monitor_photo button in onClickView opens
                // MonitorPhotoActivity2.
                case R.id.photo_all://监控照片
                    Intent intent2 = new Intent(activity, MonitorPhotoActivity.class);
                    intent2.putExtra("room_id_tag", roomid);
                    startActivity(intent2);
                    break;
                case R.id.order_report_desc: // 工单报告
                    Intent i = new Intent(activity, WorkorderReportDetailActivity.class);
                    // The tag is the Integer set in initWorkOrderReport, turned into a string by
                    // concatenation.
                    i.putExtra("orderid", v.getTag() + "");
                    i.putExtra("roomFlag", true);
                    startActivity(i);
                    break;
                case R.id.month_report_desc://月报
                    // The default tag is the Integer 月报编号 and tag_year is the year string from
                    // initMonthReport; a null year becomes the text "null" through concatenation.
                    String now = v.getTag() + "";
                    String year = v.getTag(R.id.tag_year) + "";
                    addFragmentToStack(MonthReportDtRevisionFragment.newInstance(now, year));

                    break;
                case R.id.video_play:
                    Intent intent3 = new Intent(activity, PlayerSDKActivity.class);
                    // Tag is the video url set in initMonitorVideo.
                    intent3.putExtra("url", (String) v.getTag());
                    startActivity(intent3);
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    @OnClick({R.id.contact_charge, R.id.contact_customer, R.id.customer_apply, R.id.customer_ask, R.id.work_status, R.id.monitor_photo, R.id.monitor_video, R.id.work_order, R.id.order_report, R.id.month_report, R.id.roomConfig, R.id.contact, R.id.month_all, R.id.video_all, R.id.work_order_all, R.id.work_order_report_all, R.id.dz})
    protected void onClickView(View v) {
        super.onClickView(v);
        switch (v.getId()) {
            // Both tags are the room's 电话, set in fillInfoData only for the matching user type; an
            // empty number makes showDialogPhone show phoneTips instead of a dialog.
            case R.id.contact_charge://联系负责人
            case R.id.contact_customer://联系客户
                showDialogPhone(v.getTag() + "");
                break;
            case R.id.customer_apply://客户申请
                // The tag is the RoomModel set in the room-info callback.
                addFragmentToStack(ApplyWorkOrderFragment.newInstance((RoomModel) v.getTag()));
                break;
            case R.id.customer_ask://客户服务
                showDialogPhone(v.getTag() + "");
                break;
            case R.id.work_status://设备状态
                addFragmentToStack(WorkStatusSubRoomListFragment.createNewInstance(roomid));
                break;
            case R.id.order_report://工单报告
                Intent i2 = new Intent(activity, RoomWorkStatusActivity.class);
                i2.putExtra("room_id_tag", roomid);
                startActivity(i2);
                break;
            case R.id.month_report://月报
                Intent i3 = new Intent(activity, RoomReportActivity.class);
                i3.putExtra("room_id_tag", roomid);
                startActivity(i3);
                break;
            case R.id.monitor_photo://监控照片
                Intent i4 = new Intent(activity, MonitorPhotoActivity2.class);
                i4.putExtra("room_id_tag", roomid);
                startActivity(i4);
                break;
            case R.id.monitor_video://监控视频
                addFragmentToStack(MonitorVideoFragment.createNewInstance(roomid));
                break;
            case R.id.work_order://工单列表
                addFragmentToStack(RoomWorkOrderFragment.newInstance(roomid));
                break;
            case R.id.roomConfig:
                ToastUtil.showToast(getActivity(), "功能暂未开放");
                break;
            case R.id.dz://导航
                // The tag is the RoomModel set in fillInfoData.
                RoomModel room = (RoomModel) v.getTag();
                toMap(room);
                break;
            case R.id.month_all:
                Intent i5 = new Intent(activity, RoomReportActivity.class);
                i5.putExtra("room_id_tag", roomid);
                // Same screen as month_report, with the extra monthReport flag set.
                i5.putExtra("monthReport", true);
                startActivity(i5);
                break;
            case R.id.video_all:
                addFragmentToStack(MonitorVideoFragment.createNewInstance(roomid));
                break;
            case R.id.work_order_all:
                Intent i6 = new Intent(activity, RoomWorkStatusActivity.class);
                i6.putExtra("room_id_tag", roomid);
                // Same screen as order_report, with the extra workOrder flag set.
                i6.putExtra("workOrder", true);
                startActivity(i6);
                break;
            case R.id.work_order_report_all:
                Intent i7 = new Intent(activity, RoomReportActivity.class);
                i7.putExtra("room_id_tag", roomid);
                startActivity(i7);
                break;
        }
    }

    private void toMap(RoomModel room) {
        // Checks for the map app's package. If it is installed, a geo URI is built from lng, lat
        // and street: lng 113.3, lat 23.1 and street S give "geo:113.3,23.1?q=S". A failure to
        // start the intent is caught and only printed.
        boolean isAvailable= HelpUtil.isAvilible(getContext(),"com.autonavi.minimap");
        if(isAvailable){
            try {
                Uri mUri = Uri.parse("geo:" + room.lng + "," + room.lat + "?q=" + room.街道 );
                Intent mIntent = new Intent(Intent.ACTION_VIEW, mUri);
                startActivity(mIntent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else {
            // Without the package, a dialog offers a market link for it; the negative button only
            // closes the dialog.
            AlertDialog.Builder builder = new DialogUtil(activity).buildDialog(
                    "提示：",
                    "导航功能需要安装高德地图，是否现在安装？");
            builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Uri uri = Uri.parse("market://details?id=com.autonavi.minimap");
                    Intent it = new Intent(Intent.ACTION_VIEW,uri);
                    getActivity().startActivity(it);
                }
            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            }).create().show();
        }
    }

    private void showDialogPhone(final String phone) {
        // An empty number shows phoneTips, which is the server's hint once room info has loaded
        // and the default text before.
        if (TextUtil.isEmpty(phone)) {
            ToastUtil.showToast(activity, phoneTips);
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(phone);
        builder.setNegativeButton("取消",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
        builder.setPositiveButton("呼叫",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // ACTION_DIAL only opens the dialer with the number filled in; the user
                        // still places the call.
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        intent.setData(Uri.parse("tel:" + phone));
                        startActivity(intent);
                    }
                });
        builder.create().show();
    }

    private void initStatus(String status) {

        // A null status leaves the label as the layout defines it. The five known strings each
        // pick a color, and any other string gets the same color as 存在告警.
        if (status == null) return;

        if ("状态正常".equals(status)) {
            hint.setBackgroundResource(R.color.status_ztzc);
        } else if ("存在提醒".equals(status)) {
            hint.setBackgroundResource(R.color.status_cztx);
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

    private void initHeader(List<RoomDeviceModel> list) {
        // A null list leaves the pager without an adapter. The indicator is attached after
        // setAdapter so it counts this adapter's pages.
        if (list != null) {
            HeaderViewAdapter adapter = new HeaderViewAdapter(activity, list);
            viewPager.setAdapter(adapter);
            circleIndicator.setViewPager(viewPager);
        }
    }

    /**
     * Builds one page per RoomDeviceModel. Each page's root View is also the key returned from
     * instantiateItem, which is why isViewFromObject compares by identity and destroyItem casts
     * the key back to a View.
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

        /**
         * 判断视图和对象是否具有对应关系
         */
        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        /**
         * 创建要显示的视图，并添加到容器中。
         *
         * @param container ：view的容器。如果是ViewPager则容器是ViewPager
         * @param position  ：view在容器中的位置
         * @return 保存视图和Position的对象，在这里也就是View
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            LayoutInflater inflater = (LayoutInflater) container.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.item_room_detail_header, null);

            ImageView photo = (ImageView) view.findViewById(R.id.photo);
            TextView deviceName = (TextView) view.findViewById(R.id.device_name);
            TextView photoDate = (TextView) view.findViewById(R.id.photo_date);
            MySeekBar temperatureSeek = (MySeekBar) view.findViewById(R.id.temperature_seek);
            TextView temperatureText = (TextView) view.findViewById(R.id.temperature_text);
            MySeekBar wetSeek = (MySeekBar) view.findViewById(R.id.wet_seek);
            TextView wetText = (TextView) view.findViewById(R.id.wet_text);
            LinearLayout indoorLayout = (LinearLayout) view.findViewById(R.id.indoorLayout);
            RelativeLayout notTempHint = (RelativeLayout) view.findViewById(R.id.notTempHint);
            RelativeLayout doorStatusContainer = (RelativeLayout) view.findViewById(R.id.door_status_container);
            TextView doorStatusText = (TextView) view.findViewById(R.id.door_status_text);
            LinearLayout sensorLayout = (LinearLayout) view.findViewById(R.id.sensor_container);

            RoomDeviceModel roomDeviceModel = roomDeviceModelList.get(position);
            JXTApplication.disPlayImage(roomDeviceModel.phonourl, photo);
            deviceName.setText(roomDeviceModel.decivename);
            photoDate.setText("拍照时间:" + roomDeviceModel.decivetime);
            String temperature = roomDeviceModel.温度;
            String wet = roomDeviceModel.湿度;
            // Temperature is parsed as a float and truncated for the seek bar, so "23.7" gives
            // progress 23 while the text shows "23.7". Humidity must be an integer string, because
            // Integer.valueOf rejects a value like "45.5".
            if (temperature != null) {
                temperatureSeek.setProgress(Float.valueOf(temperature).intValue());
                temperatureText.setText(temperature);
            }

            if (wet != null) {
                wetSeek.setProgress(Integer.valueOf(wet));
                wetText.setText(wet);
            }

            // The sensor block is hidden and the no-data hint shown only when both readings are
            // missing or truncate to 0; humidity "0" with temperature "0.4" shows the hint.
            if ((wet == null || Integer.valueOf(wet)==0)&&(temperature == null || Float.valueOf(temperature).intValue()==0)){
                indoorLayout.setVisibility(View.GONE);
                notTempHint.setVisibility(View.VISIBLE);
            }else {
                indoorLayout.setVisibility(View.VISIBLE);
                notTempHint.setVisibility(View.GONE);
            }

            // The door container is always hidden, but its text is still set: 门禁开关 0 gives 无信号, 1
            // gives 关门, and any other value gives 开门.
            doorStatusContainer.setVisibility(View.GONE);
            if (roomDeviceModel.门禁开关 == 0) {
                doorStatusText.setText("无信号");
                doorStatusText.setBackgroundResource(R.drawable.shape_round_gray);
            } else if (roomDeviceModel.门禁开关 == 1) {
                doorStatusText.setText("关门");
                doorStatusText.setBackgroundResource(R.drawable.shape_round_blue);
            } else {
                doorStatusText.setText("开门");
                doorStatusText.setBackgroundResource(R.drawable.shape_round_red);
            }

            container.addView(view, 0);
            return view;
        }

        /**
         * 移除一个给定的位置的页面。适配器有责任从容器中删除这个视图。
         *
         * @param container ：View的容器。如果是一个ViewPager的话这个容器就是ViewPager
         * @param position  ：View在容器中的位置
         * @param object    ：保存View的相应key，在此处是View本身
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    private void fillInfoData(RoomModel dataModel) {
        // Address text joins 市, 区 and 街道 with no separator, and a null part shows as "null". The
        // RoomModel goes into dz's tag for toMap.
        if (dataModel != null) {
            xl.setText(dataModel.所属线路);
            dz.setText(dataModel.市 + dataModel.区 + dataModel.街道);
            dz.setTag(dataModel);
            cqf.setText(dataModel.产权方);
            glf.setText(dataModel.管理方);
            zrr.setText(dataModel.维护人员姓名);
            fwqx.setText(dataModel.维护合同结束时间);
            jygjyxq.setText(dataModel.绝缘棒安全试验到期时间);
            UserModel user = SharedPreferencesUtil.getInstance(activity).getUser();
            // Only user types 2, 4 and 5 reveal a contact control and get the room phone as its
            // tag; for any other type, or with no stored user, those views stay as the layout
            // defines them.
            if (user != null) {
                if (user.用户类型 == 2) {
                    contactCharge.setVisibility(View.VISIBLE);
                    contactCharge.setTag(dataModel.电话);
                } else if (user.用户类型 == 4) {
                    contactCustomer.setVisibility(View.VISIBLE);
                    contactCustomer.setTag(dataModel.电话);
                } else if (user.用户类型 == 5) {
                    customerLayout.setVisibility(View.VISIBLE);
                    customerAsk.setTag(dataModel.电话);
                }
            }
        }
    }

    /**
     * removeAllViews runs first so calling this again does not stack duplicate thumbnails.
     */
    private void initMonitorPhoto(Photo monitorPhoto) {
        if (monitorPhoto != null) {
            photaDate.setText("拍照时间: " + monitorPhoto.time);
            photAll.setOnClickListener(onClickListener);
            monitorPhotoContainer.removeAllViews();
            final List<PhotoModel> list = monitorPhoto.pics;
            if (list == null) {
                photoLayout.setVisibility(View.GONE);
            } else {
                photoLayout.setVisibility(View.VISIBLE);
                // Each thumbnail is a square a quarter of the screen width with a d_8 right
                // margin: a 1080-pixel-wide screen gives 270-pixel squares. One LayoutParams
                // object is shared by every image.
                int width = DimenUtil.getPix(activity, R.dimen.d_8);
                int size = DimenUtil.getScreenWidth(activity) / 4;
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
                params.setMargins(0, 0, width, 0);
                for (PhotoModel pm : list) {
                    ImageView imageView = new ImageView(activity);
                    imageView.setId(R.id.id_image);
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    imageView.setLayoutParams(params);
                    JXTApplication.disPlayImage(pm.phonourl, imageView);
                    // The default tag and the id_image_list tag are what onClickListener reads to
                    // open the image viewer at this photo.
                    imageView.setTag(pm);
                    imageView.setTag(R.id.id_image_list, list);
                    imageView.setOnClickListener(onClickListener);
                    monitorPhotoContainer.addView(imageView);
                }
                monitorPhotoContainer.requestLayout();
            }
        }


    }

    private void initMonitorVideo(List<VideoModel> list) {

        // A null list hides the section. Rows are appended to whatever video_container already
        // holds, and each play button's tag is the url that onClickListener passes to the player.
        if (list == null) {
            videoLayout.setVisibility(View.GONE);
        } else {
            videoLayout.setVisibility(View.VISIBLE);
            for (VideoModel vm : list) {
                View itemView = LayoutInflater.from(activity).inflate(R.layout.item_room_detail_video, null);
                video_container.addView(itemView);
                View videoPlay = itemView.findViewById(R.id.video_play);
                videoPlay.setTag(vm.url);
                videoPlay.setOnClickListener(onClickListener);
            }
        }


    }

    private void showBranch(View view, WorkStatusListDevModel deviceModel) {
        // The request's callback only replaces mBranchDataList, while gridSelectPopup.show below
        // receives whatever that field holds at the moment show is called.
        new NetworkUtil(activity).roomSecondDataList(deviceModel.DeviceID, new NetworkClient() {
            @Override
            public void dataSuccess(Object object) {
                super.dataSuccess(object);
                JSONArray jsonArray = (JSONArray) object;
                mBranchDataList = new Gson().fromJson(jsonArray.toString(), new TypeToken<List<WorkStatusBranchDevModel>>() {
                }.getType());
            }
        });

        gridSelectPopup.show(view, mBranchDataList, new GridSelectPopup.OnSelectListener() {
            @Override
            public void onSelect(View view, int position, Object data) {
                WorkStatusBranchDevModel branchDevModel = (WorkStatusBranchDevModel) data;
                String deviceId = branchDevModel.DeviceID;
            }
        });
    }

    private void initWorkOrder(List<WorkOrderModel> list) {
        if (list != null) {
            LogUtil.logI("order list=>" + list.size());
            // Cleared first so the list matches this response. Order types 1, 3 and 2 each color
            // the status cell; any other type keeps the layout's background.
            wordOrderContainer.removeAllViews();
            for (WorkOrderModel wm : list) {
                View itemView = LayoutInflater.from(activity).inflate(R.layout.item_room_detail_listview_order, null);
                wordOrderContainer.addView(itemView);
                TextView status = (TextView) itemView.findViewById(R.id.status);
                TextView desc = (TextView) itemView.findViewById(R.id.desc);
                desc.setTag(wm);
                desc.setOnClickListener(onClickListener);
                desc.setText("工单编号：" +wm.工单编号+" " + wm.工单描述);
                int wType = wm.工单类型;
                if (wType==1){
                    status.setBackgroundResource(R.color.status_ztzc);
                }else if (wType==3){
                    status.setBackgroundResource(R.color.status_czsq);
                }else if (wType==2){
                    status.setBackgroundResource(R.color.status_czjg);
                }
            }
        }
    }

    private void initWorkOrderReport(List<WorkOrderModel> list) {
        // The title shows the count only for a non-empty list, for example "最近3份工单报告" for three
        // reports. Each row's desc gets the Integer form of 工单编号 as its tag, which onClickListener
        // reads.
        if (list != null && list.size() > 0) {
            orderTitle.setText("最近" + list.size() + "份工单报告");
        }
        for (WorkOrderModel wm : list) {
            View itemView = LayoutInflater.from(activity).inflate(R.layout.item_room_detail_listview_order_report, null);
            orderReportContainer.addView(itemView);
            TextView date = (TextView) itemView.findViewById(R.id.date);
            TextView desc = (TextView) itemView.findViewById(R.id.order_report_desc);
            date.setText((wm.上传时间));
            desc.setText("工单编号："+wm.工单编号+" " + wm.工单描述);
            desc.setTag(Integer.valueOf(wm.工单编号));
            desc.setOnClickListener(onClickListener);
        }
    }

    /**
     * The year tag is the first of 2020, 2019, 2018 and 2017 found in the title, checked in that
     * order, otherwise the title's first four-digit number, otherwise null. A title containing both
     * 2019 and 2020 gets 2020.
     */
    private void initMonthReport(List<WorkOrderModel> list) {
        if (list != null && list.size() > 0) {
            monthReportTitle.setText("最近" + list.size() + "个月月报");
        }
        for (WorkOrderModel wm : list) {
            View itemView = LayoutInflater.from(activity).inflate(R.layout.item_room_detail_listview_month_report, null);
            monthReportContainer.addView(itemView);
            TextView desc = (TextView) itemView.findViewById(R.id.month_report_desc);
            desc.setText(wm.title);
            String year = null;
            if (wm.title.contains("2020")) {
                year = "2020";
            } else if (wm.title.contains("2019")) {
                year = "2019";
            } else if (wm.title.contains("2018")) {
                year = "2018";
            } else if (wm.title.contains("2017")) {
                year = "2017";
            } else if (wm.title.matches("\\D*\\d{4}.*")) {
                year = wm.title.replaceFirst("\\D*(\\d{4}).*", "$1");
            }
            desc.setTag(R.id.tag_year, year);
            // The default tag is the Integer 月报编号 and tag_year the year; onClickListener reads
            // both to open MonthReportDtRevisionFragment.
            desc.setTag(Integer.valueOf(wm.月报编号));
            desc.setOnClickListener(onClickListener);
        }
    }

    /**
     * Gson fills this from the room-info response, so each field name must match a top-level key
     * of that JSON.
     */
    private class ParserModel {
        RoomModel roominfo;
        List<RoomDeviceModel> top;
        Photo photo;
        VideoModel video;
        List<DeviceModel> subrooms;
        List<WorkOrderModel> order;
        List<WorkOrderModel> orderreport;
        List<WorkOrderModel> monthreport;
    }

    /**
     * time is shown in photaDate, and each entry in pics becomes one thumbnail.
     */
    private class Photo extends BaseModel {
        public String time;
        public List<PhotoModel> pics;
    }

    private class Video extends BaseModel {
        public String time;
        public List<MyVideoModel> videos;
    }
}
