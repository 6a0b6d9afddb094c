/*
 * Shows one work order and, depending on intent flags, lets the user write or edit its processing
 * report with up to five photos. onInitView reads the extras, runs a first layout pass and calls
 * getData, which fetches the order by order id or event id. The success callback stores status and
 * order number, runs the layout again, fills the event, report and client cards, and starts a
 * second request for the status timeline. The right title button checks the four report fields,
 * encodes local photos as Base64 into picurl, posts the report and reloads. workStatus, orderId,
 * flag, picurl and mPhotoList are shared between these steps.
 */
package com.norvelio.zszt.ui.message;

import android.support.v7.app.AlertDialog;
import android.support.v7.widget.CardView;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;
import cn.finalteam.galleryfinal.widget.HorizontalListView;

import com.google.gson.Gson;
import com.norvelio.zszt.MyBaseActivity;
import com.norvelio.zszt.R;
import com.norvelio.zszt.model.UserModel;
import com.norvelio.zszt.model.WorkOrderDetailModelTwo;
import com.norvelio.zszt.model.WorkStatusModel;
import com.norvelio.zszt.util.DialogUtil;
import com.norvelio.zszt.util.LogUtil;
import com.norvelio.zszt.util.MyFileUtil;
import com.norvelio.zszt.util.SharedPreferencesUtil;
import com.norvelio.zszt.util.TextUtil;
import com.norvelio.zszt.util.ToastUtil;
import com.norvelio.zszt.util.gallerfinal.ChoosePhotoListAdapter;
import com.norvelio.zszt.util.gallerfinal.GallerFinalUtil;
import com.norvelio.zszt.util.network.NetworkClient;
import com.norvelio.zszt.util.network.NetworkUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class WorkorderReportDetailActivity extends MyBaseActivity{

    private static final String TAG = "ReportDetail";
    /**
     * Values passed as flag to infoCentreNewOrderDetail; flag stays 0 when the intent gives both
     * or neither of orderid and eventId.
     */
    private static final int ORDER = 1;
    private static final int EVENT = 2;
    @BindView(R.id.img)
    ImageView imgHead;
    @BindView(R.id.eventCardView)
    CardView eventCardView;
    @BindView(R.id.eventTime)
    TextView eventTime;
    @BindView(R.id.roomName)
    TextView roomName;
    @BindView(R.id.eventLocation)
    TextView eventLocation;
    @BindView(R.id.eventDes)
    TextView eventDes;
    @BindView(R.id.beforeV)
    TextView beforeV;
    @BindView(R.id.happenV)
    TextView happenV;
    @BindView(R.id.ratedValue)
    TextView ratedValue;
    @BindView(R.id.thresholdValue)
    TextView thresholdValue;
    @BindView(R.id.beforeHint)
    TextView beforeHint;
    @BindView(R.id.ratedHint)
    TextView ratedHint;
    @BindView(R.id.happenHint)
    TextView happenHint;
    @BindView(R.id.thresholdLayout)
    LinearLayout thresholdLayout;
    @BindView(R.id.soeImg)
    ImageView soeImg;
    @BindView(R.id.eventTitleHint)
    TextView eventTitleHint;
    @BindView(R.id.WorkMsgCardView)
    CardView WorkMsgCardView;
    @BindView(R.id.workorderTime)
    TextView workorderTime;
    @BindView(R.id.workOrderId)
    TextView workOrderId;
    @BindView(R.id.levelImg)
    ImageView levelImg;
    @BindView(R.id.termTime)
    TextView termTime;
    @BindView(R.id.statusOne)
    LinearLayout statusOne;
    @BindView(R.id.oneHint)
    TextView oneHint;
    @BindView(R.id.statusTwo)
    LinearLayout statusTwo;
    @BindView(R.id.twoHint)
    TextView twoHint;
    @BindView(R.id.statusThree)
    LinearLayout statusThree;
    @BindView(R.id.threeHint)
    TextView threeHint;
    @BindView(R.id.statusFour)
    LinearLayout statusFour;
    @BindView(R.id.fourHint)
    TextView fourHint;
    @BindView(R.id.statusFive)
    LinearLayout statusFive;
    @BindView(R.id.fiveHint)
    TextView fiveHint;
    @BindView(R.id.statusSix)
    LinearLayout statusSix;
    @BindView(R.id.sixHint)
    TextView sixHint;
    @BindView(R.id.statusSeven)
    LinearLayout statusSeven;
    @BindView(R.id.sevenHint)
    TextView sevenHint;
    @BindView(R.id.titleOne)
    TextView titleOne;
    @BindView(R.id.titleTwo)
    TextView titleTwo;
    @BindView(R.id.titleThree)
    TextView titleThree;
    @BindView(R.id.titleFour)
    TextView titleFour;
    @BindView(R.id.titleFive)
    TextView titleFive;
    @BindView(R.id.titleSix)
    TextView titleSix;
    @BindView(R.id.titleSeven)
    TextView titleSeven;
    @BindView(R.id.processCardView)
    CardView processCardView;
    @BindView(R.id.csyy)
    EditText csyy;
    @BindView(R.id.jjbf)
    EditText jjbf;
    @BindView(R.id.cljg)
    EditText cljg;
    @BindView(R.id.qjsh)
    EditText qjsh;
    @BindView(R.id.listview)
    HorizontalListView listview;
    @BindView(R.id.img_add)
    ImageView img_add;
    @BindView(R.id.yyCancel)
    TextView yyCancel;
    @BindView(R.id.yySave)
    TextView yySave;
    @BindView(R.id.bfCancel)
    TextView bfCancel;
    @BindView(R.id.bfSave)
    TextView bfSave;
    @BindView(R.id.jgCancel)
    TextView jgCancel;
    @BindView(R.id.jgSave)
    TextView jgSave;
    @BindView(R.id.shCancel)
    TextView shCancel;
    @BindView(R.id.shSave)
    TextView shSave;
    @BindView(R.id.scCancel)
    TextView scCancel;
    @BindView(R.id.updata_pic)
    TextView updata_pic;
    @BindView(R.id.imgBtnLayout)
    RelativeLayout imgBtnLayout;
    @BindView(R.id.clientCardView)
    CardView clientCardView;
    @BindView(R.id.comfirTime)
    TextView comfirTime;
    @BindView(R.id.ratingBar_xl)
    RatingBar ratingBar_xl;
    @BindView(R.id.clientOpinion)
    TextView clientOpinion;
    private UserModel userModel;
    private WorkOrderDetailModelTwo workOrderDetailModel;
    private int workStatus;//工单处理状态
    private int 指派人员ID;
    private String orderId;//工单编号
    private boolean writeReport;//填写报告
    private boolean modifyReport;//修改报告
    private boolean showReport;//显示报告
    private GallerFinalUtil gallerFinalUtil;
    /**
     * The same list instance the adapter shows. It mixes server entries, whose paths start with
     * http, and local picks, which are the only ones uploaded.
     */
    private List<PhotoInfo> mPhotoList;
    private ChoosePhotoListAdapter mChoosePhotoListAdapter;
    /**
     * Each entry is one Base64 image followed by a comma, newest first; getImgUrl rebuilds it from
     * scratch before every upload.
     */
    private String picurl = "";
    /**
     * Starts at 0 and is set to ORDER or EVENT in onInitView, after the first showLayout call.
     */
    private int flag = 0;
    private String eventId;
    private boolean cardCome;
    private boolean inJpsh;
    private boolean roomFlag;
    private DisplayImageOptions options;
    /**
     * Whichever of eventId or orderId was supplied; sent with flag to the detail request.
     */
    String id;

    /**
     * Receives the picker's selection. The picker is opened with mPhotoList as its preselected
     * list, so the result is the full local selection, not just new additions.
     */
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback(){
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            if (resultList != null) {
                // Local entries are dropped first, so picking again replaces earlier local picks
                // instead of duplicating them; server entries stay.
                clearImgList(mPhotoList);//清空mPhotoList中photopath为本地路径的对象
                mPhotoList.addAll(resultList);//添加选择的对象
                mChoosePhotoListAdapter.notifyDataSetChanged();

                // Each photo is compressed via MyFileUtil with the argument 512 and prepended:
                // picking A then B gives "b64,a64," after the earlier value.
                for (PhotoInfo photoInfo : resultList) {
                    LogUtil.logI("photo path=>" + photoInfo.getPhotoPath());
                    String img64 = MyFileUtil.getBase64Compress(photoInfo.getPhotoPath(), 512);
                    picurl = img64 + "," + picurl;
                }

            }
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            Toast.makeText(activity,errorMsg,Toast.LENGTH_SHORT).show();
        }
    };

    @Override
    protected int inFlateView() {
        return R.layout.activity_workorder_report_detail;
    }

    @Override
    protected void onInitView() {
        // Initial title; showLayout may replace it for early statuses or read-only entry points.
        setCenterViewText("工单处理报告");
        userModel = SharedPreferencesUtil.getInstance(activity).getUser();
        // The list and adapter must exist before showLayout, which calls setDeleteImg on the
        // adapter.
        mPhotoList = new ArrayList<>();
        mChoosePhotoListAdapter = new ChoosePhotoListAdapter(activity,mPhotoList);
        listview.setAdapter(mChoosePhotoListAdapter);
        gallerFinalUtil = new GallerFinalUtil(activity);
        //获取传入参数
        orderId = getIntent().getStringExtra("orderid");
        eventId = getIntent().getStringExtra("eventId");
        // Defaults to 10 when absent; then no hide branch in showLayout matches and only the
        // report flags decide visibility.
        workStatus = getIntent().getIntExtra("workStatus",10);
        writeReport = getIntent().getBooleanExtra("writeReport",false);
        showReport = getIntent().getBooleanExtra("showReport", false);
        modifyReport = getIntent().getBooleanExtra("modifyReport", false);
        cardCome = getIntent().getBooleanExtra("cardCome", false);
        inJpsh = getIntent().getBooleanExtra("inJpsh", false);
        roomFlag = getIntent().getBooleanExtra("roomFlag", false);
        initImgOption();
        // flag is still 0 here, so the EVENT check in showLayout only takes effect when getData's
        // callback calls it again.
        showLayout();
        //初始化数据
        if (orderId == null && eventId != null) {
            id = eventId;
            flag = EVENT;
        }else if (orderId != null && eventId == null){
            id = orderId;
            flag = ORDER;
        }
        getData();
        //SOE监听
        soeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The model is null until the first detail response arrives, so taps before then
                // do nothing.
                if (workOrderDetailModel != null && workOrderDetailModel.getOrder() != null) {
                    showSOE(workOrderDetailModel.getOrder().getSOE事件分析());
                }
            }
        });
    }

    private void initImgOption() {
        // The same placeholder is shown while loading, for an empty URI and on failure of imgHead.
        options = new DisplayImageOptions.Builder()
                .showImageOnFail(R.drawable.ic_gf_default_photo)
                .showImageForEmptyUri(R.drawable.ic_gf_default_photo)
                .showImageOnLoading(R.drawable.ic_gf_default_photo)
                .build();
    }

    private void showSOE(String soe事件分析) {
        DialogUtil dialogUtil = new DialogUtil(activity);
        // The analysis text is shown as the message, with a single button that simply closes the
        // dialog.
        AlertDialog.Builder builder = dialogUtil.buildDialog("SOE事件分析：", soe事件分析);
        builder.setNegativeButton("确定", null);
        builder.show();
    }

    /**
     * Called twice: once with intent values and once after each detail response with the server
     * status. It only hides cards, except processCardView, which the report flags show again.
     */
    private void showLayout() {
        //根据状态布局显示和隐藏
        if (workStatus <= 3) {
            processCardView.setVisibility(View.GONE);
            clientCardView.setVisibility(View.GONE);
        }else if (workStatus == 4 || workStatus == 5){
            clientCardView.setVisibility(View.GONE);
        }else if (workStatus > 4 && workStatus <= 6){
            //可以填写回访评论信息

        }
        if (workStatus < 4) {
            setCenterViewText("工单详情");
        }
        //可以修改填写（按钮要求显示和隐藏）
        if (writeReport) {
            setRightViewText("提交报告");
            processCardView.setVisibility(View.VISIBLE);

        } else if (modifyReport) {
            setRightViewText("提交报告");
            processCardView.setVisibility(View.VISIBLE);

        } else if (showReport) {
            // Read-only: no add button, the adapter's setDeleteImg(true) is applied, and all four
            // report fields are disabled.
            processCardView.setVisibility(View.VISIBLE);
            img_add.setVisibility(View.GONE);
            mChoosePhotoListAdapter.setDeleteImg(true);
            mChoosePhotoListAdapter.notifyDataSetChanged();
            csyy.setEnabled(false);
            jjbf.setEnabled(false);
            cljg.setEnabled(false);
            qjsh.setEnabled(false);
            if (workStatus < 4) {
                setCenterViewText("工单详情");
            }
        }

        // These entry points force the detail title and read-only mode, whatever the report flags
        // chose above.
        if (flag == EVENT || cardCome || inJpsh || roomFlag) {
            setCenterViewText("工单详情");
            if (workStatus <= 3) {
                processCardView.setVisibility(View.GONE);
                clientCardView.setVisibility(View.GONE);
            }else if (workStatus == 4 || workStatus == 5){
                clientCardView.setVisibility(View.GONE);
            }else if (workStatus > 4 && workStatus <= 6){
                //可以填写回访评论信息

            }
            mChoosePhotoListAdapter.setDeleteImg(true);
            mChoosePhotoListAdapter.notifyDataSetChanged();
            img_add.setVisibility(View.GONE);
            csyy.setEnabled(false);
            jjbf.setEnabled(false);
            cljg.setEnabled(false);
            qjsh.setEnabled(false);
        }

    }

    @Override
    protected void onClickRight(View view) {
        super.onClickRight(view);
        //其他校验

        String csyyStr = csyy.getText().toString();
        String jjbfStr = jjbf.getText().toString();
        String cljgStr = cljg.getText().toString();
        String qjshStr = qjsh.getText().toString();

        // Fields are checked in screen order, so with csyy and qjsh both empty only the csyy
        // message appears.
        if (TextUtil.isEmpty(csyy)) {
            ToastUtil.showToast(activity,"产生原因不能为空");
        }else if (TextUtil.isEmpty(jjbf)){
            ToastUtil.showToast(activity,"解决办法不能为空");
        }else if (TextUtil.isEmpty(cljg)){
            ToastUtil.showToast(activity,"处理结果不能为空");
        }else if (TextUtil.isEmpty(qjsh)){
            ToastUtil.showToast(activity,"器具损坏及更换不能为空");
        }else if (mChoosePhotoListAdapter.getmList().size() > 5){
            ToastUtil.showToast(activity,"图片超过5张！");
        } else {
            //提交结果
            getImgUrl();
            // orderId is the value last taken from the detail response, so event-started screens
            // send the order number too.
            new NetworkUtil(activity).infoCentreNewOrderDeal(orderId, picurl, csyyStr, jjbfStr, cljgStr, qjshStr, new NetworkClient(){
                @Override
                public void dataSuccess(Object object) {
                    super.dataSuccess(object);
                    ToastUtil.showToast(activity, "上传成功！");
                    // Reloads so statuses, timeline and photo list reflect the saved report.
                    getData();
                }
                @Override
                public void dataFailure(Object object) {
                    super.dataFailure(object);
                }
            });

        }
    }

    private void getData() {
        // flag tells the server whether id is an order or an event id.
        new NetworkUtil(activity).infoCentreNewOrderDetail(flag, id, new NetworkClient() {
            @Override
            public void dataSuccess(Object object) {
                super.dataSuccess(object);
                // The callback reads getOrder() without a null check, so the response must contain
                // an order object.
                workOrderDetailModel = new Gson().fromJson(object.toString(), WorkOrderDetailModelTwo.class);
                workStatus = workOrderDetailModel.getOrder().get工单状态();
                // orderId is updated here, before getWorkStatus below uses it for the timeline
                // request.
                orderId = workOrderDetailModel.getOrder().get工单编号();
                指派人员ID = workOrderDetailModel.getOrder().get指派人员ID();
                mChoosePhotoListAdapter.setOrderId(orderId);
                // This local shadows the picurl field, so the upload string is not touched by the
                // header image URL.
                String picurl = workOrderDetailModel.getOrder().getPicurl();
                if (picurl != null && !"".equals(picurl)) {
                    ImageLoader.getInstance().displayImage(picurl, imgHead, options);
                }else {
                    // In this branch the URL is null or empty, so the header image is hidden.
                    if (workOrderDetailModel.getOrder().get工单类型() == 3 || picurl == null || picurl.equals("")) {
                        imgHead.setVisibility(View.GONE);
                    }
                }

                String soe事件分析 = workOrderDetailModel.getOrder().getSOE事件分析();
                //soe
                if (soe事件分析 == null || "".equals(soe事件分析)) {
                    soeImg.setVisibility(View.GONE);
                }else {
                    soeImg.setVisibility(View.VISIBLE);
                }
                //时限
                int 时限 = workOrderDetailModel.getOrder().get时限();
                // 时限 values 1 to 4 each pick one fixed text; any other value leaves termTime as it
                // was.
                if (时限 == 1) {
                    termTime.setText("工单时限为24小时");
                }else if (时限 == 2){
                    termTime.setText("工单期限为7天");
                }else if (时限 == 3){
                    termTime.setText("工单期限为15天");
                }else if (时限 == 4){
                    termTime.setText("工单期限为30天");
                }

                //显示布局
                showLayout();
                //事件卡片赋值
                setEventCard(workOrderDetailModel);
                //工单信息获取和赋值
                getWorkStatus(workOrderDetailModel);
                //工单处理报告赋值
                setProcessCard(workOrderDetailModel);
                //客户回访评论卡片赋值
                setClientCard(workOrderDetailModel);
            }
            @Override
            public void dataFailure(Object object) {
                super.dataFailure(object);
            }
        });
    }

    private void setClientCard(WorkOrderDetailModelTwo workOrderDetailModel) {
        WorkOrderDetailModelTwo.OrderBean order = workOrderDetailModel.getOrder();
        // All three values must be non-null; otherwise the client card keeps whatever it showed
        // before.
        if (order.get已确认时间() != null && order.get评论星数() != null && order.get评论() != null) {
            comfirTime.setText(order.get已确认时间());
            // A star count that is not a number makes Float.parseFloat throw
            // NumberFormatException.
            ratingBar_xl.setRating(Float.parseFloat(order.get评论星数()));
            clientOpinion.setText(order.get评论());
        }
    }

    private void setProcessCard(WorkOrderDetailModelTwo workOrderDetailModel) {
        WorkOrderDetailModelTwo.OrderBean order = workOrderDetailModel.getOrder();
        // Overwrites the edit fields on every load, so unsaved text is replaced by the server
        // values.
        csyy.setText(order.get故障判断());
        jjbf.setText(order.get故障处理());
        cljg.setText(order.get故障处理结果());
        qjsh.setText(order.get更换元器件());

        List<String> 上传报告图片 = order.get上传报告图片();
        List<PhotoInfo> resultList = new ArrayList<>();
        // With a null or empty server list, mPhotoList is left as is, so local picks stay in the
        // strip.
        if (上传报告图片 != null && 上传报告图片.size() > 0) {
            for (String s : 上传报告图片) {
                PhotoInfo photoInfo = new PhotoInfo();
                photoInfo.setPhotoPath(s);
                resultList.add(photoInfo);
            }
            // Clearing before adding replaces every entry, local ones included, with the server
            // URLs.
            mPhotoList.clear();
            mPhotoList.addAll(resultList);
            mChoosePhotoListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 填写事件详情
     */
    private void setEventCard(WorkOrderDetailModelTwo workOrderDetailModel) {
        if (workOrderDetailModel != null){
            WorkOrderDetailModelTwo.OrderBean order = workOrderDetailModel.getOrder();
            eventTime.setText(order.get事件发生时间());
            roomName.setText(order.get配电房名称());
            eventLocation.setText(order.get工单定位());
            eventDes.setText(order.get工单内容());
            //申请工单显示
            if (order.get工单类型() == 3) {
                eventTitleHint.setText("申请描述");
                beforeHint.setText("联系人 : ");
                beforeV.setText(order.get申请联系人());
                ratedHint.setText("联系电话 : ");
                ratedValue.setText(order.get申请联系电话());
                happenHint.setText("附加信息 : ");
                happenV.setText(order.get工单描述());
                thresholdLayout.setVisibility(View.GONE);
                // Replaces the time set above, so type 3 shows 生成时间 instead of 事件发生时间.
                eventTime.setText(order.get生成时间());
            }else {
                String 单位 = order.get单位();
                //根据单位美化提示文字
                if ("A".equals(单位)) {
                    beforeHint.setText("发生前电流 : ");
                    happenHint.setText("发生时电流 : ");
                }else if ("V".equals(单位)){
                    beforeHint.setText("发生前电压 : ");
                    happenHint.setText("发生时电压 : ");
                }else if ("kVA".equals(单位)){
                    beforeHint.setText("发生前电能量 : ");
                    happenHint.setText("发生时电能量 : ");
                }else if ("%".equals(单位)) {
                    beforeHint.setText("发生前 : ");
                    happenHint.setText("发生时 : ");
                }else if ("°C".equals(单位)) {
                    beforeHint.setText("发生前温度 : ");
                    happenHint.setText("发生时温度 : ");
                }else if ("".equals(单位) || 单位 == null){
                    beforeHint.setText("发生前 : ");
                    happenHint.setText("发生时 : ");
                }
                // Each value gets a space and the unit appended; a null 单位 appends the text null.
                ratedValue.setText(order.get遥测额定值() +" " + 单位);
                thresholdValue.setText(order.get遥测门限值() + " "+ 单位);
                beforeV.setText(order.get变位前遥测值() + " " + 单位);
                happenV.setText(order.get当前遥测值() + " " + 单位);
            }
        }
    }

    /**
     * Fills the creation time, then loads the seven-step timeline with a separate request.
     */
    private void getWorkStatus(WorkOrderDetailModelTwo workOrderDetailModel) {

        workorderTime.setText(workOrderDetailModel.getOrder().get生成时间());

        // Uses the orderId just stored by getData's callback.
        new NetworkUtil(activity).infoCentreNewOrderStatus(orderId, new NetworkClient() {
            @Override
            public void dataSuccess(Object object) {
                super.dataSuccess(object);
                WorkStatusModel workStatusModel = new Gson().fromJson(object.toString(), WorkStatusModel.class);
                setStatusLayout(workStatusModel);
            }

            @Override
            public void dataFailure(Object object) {
                super.dataFailure(object);
            }
        });
    }

    /**
     * 更改整体 卡片布局
     */
    private void setStatusLayout(WorkStatusModel workStatusModel) {
        // Resetting first ensures only the current status stays highlighted after a reload.
        setAllColor();//全部恢复初始化颜色
        if (workStatusModel != null) {
            int 工单状态 = workStatusModel.get工单状态();
            workOrderId.setText(workStatusModel.get工单编号());

            String 生成操作人 = workStatusModel.get生成操作人();
            String 生成时间 = workStatusModel.get生成时间();
            String 指派操作人 = workStatusModel.get指派操作人();
            String 指派时间 = workStatusModel.get指派时间();
            String 领取操作人 = workStatusModel.get领取操作人();
            String 领取时间 = workStatusModel.get领取时间();
            String 到达操作人 = workStatusModel.get到达操作人();
            String 已到达时间 = workStatusModel.get已到达时间();
            String 处理操作人 = workStatusModel.get处理操作人();
            String 已处理时间 = workStatusModel.get已处理时间();
            String 确认操作人 = workStatusModel.get确认操作人();
            String 已确认时间 = workStatusModel.get已确认时间();
            String 评价操作人 = workStatusModel.get评价操作人();
            String 已评论时间 = workStatusModel.get已评论时间();

            //操作人、时间
            if (生成操作人 != null && !"".equals(生成操作人)) {
                statusOne.setVisibility(View.VISIBLE);
                oneHint.setText(生成操作人+"  "+生成时间);
            }
            if (指派操作人 != null && !"".equals(指派操作人)) {
                statusTwo.setVisibility(View.VISIBLE);
                twoHint.setText(指派操作人+"  "+指派时间);
            }
            if (领取操作人 != null && !"".equals(领取操作人)) {
                statusThree.setVisibility(View.VISIBLE);
                threeHint.setText(领取操作人+"  "+领取时间);
            }
            if (到达操作人 != null && !"".equals(到达操作人)) {
                statusFour.setVisibility(View.VISIBLE);
                fourHint.setText(到达操作人+"  "+已到达时间);
            }
            if (处理操作人 != null && !"".equals(处理操作人)) {
                statusFive.setVisibility(View.VISIBLE);
                fiveHint.setText(处理操作人+"  "+已处理时间);
            }
            if (确认操作人 != null && !"".equals(确认操作人)) {
                statusSix.setVisibility(View.VISIBLE);
                sixHint.setText(确认操作人+"  "+已确认时间);
            }
            if (评价操作人 != null && !"".equals(评价操作人)) {
                statusSeven.setVisibility(View.VISIBLE);
                sevenHint.setText(评价操作人+"  "+已评论时间);
            }
            //标题字体变主色
            switch (工单状态) {
                case 0:
                    oneHint.setTextColor(getResources().getColor(R.color.colorPrimary));
                    titleOne.setTextColor(getResources().getColor(R.color.colorPrimary));
                    break;
                case 1:
                    twoHint.setTextColor(getResources().getColor(R.color.colorPrimary));
                    titleTwo.setTextColor(getResources().getColor(R.color.colorPrimary));
                    break;
                case 2:
                    threeHint.setTextColor(getResources().getColor(R.color.colorPrimary));
                    titleThree.setTextColor(getResources().getColor(R.color.colorPrimary));
                    break;
                case 3:
                    fourHint.setTextColor(getResources().getColor(R.color.colorPrimary));
                    titleFour.setTextColor(getResources().getColor(R.color.colorPrimary));
                    break;
                case 4:
                    fiveHint.setTextColor(getResources().getColor(R.color.colorPrimary));
                    titleFive.setTextColor(getResources().getColor(R.color.colorPrimary));
                    break;
                case 5:
                    sixHint.setTextColor(getResources().getColor(R.color.colorPrimary));
                    titleSix.setTextColor(getResources().getColor(R.color.colorPrimary));
                    break;
                case 6:
                    sevenHint.setTextColor(getResources().getColor(R.color.colorPrimary));
                    titleSeven.setTextColor(getResources().getColor(R.color.colorPrimary));
                    break;
            }
        }
    }

    /**
     * Restores the default colours: gray for each time line, black for each title.
     */
    private void setAllColor() {
        oneHint.setTextColor(getResources().getColor(R.color.text_gray));
        titleOne.setTextColor(getResources().getColor(R.color.text_black));
        twoHint.setTextColor(getResources().getColor(R.color.text_gray));
        titleTwo.setTextColor(getResources().getColor(R.color.text_black));
        threeHint.setTextColor(getResources().getColor(R.color.text_gray));
        titleThree.setTextColor(getResources().getColor(R.color.text_black));
        fourHint.setTextColor(getResources().getColor(R.color.text_gray));
        titleFour.setTextColor(getResources().getColor(R.color.text_black));
        fiveHint.setTextColor(getResources().getColor(R.color.text_gray));
        titleFive.setTextColor(getResources().getColor(R.color.text_black));
        sixHint.setTextColor(getResources().getColor(R.color.text_gray));
        titleSix.setTextColor(getResources().getColor(R.color.text_black));
        sevenHint.setTextColor(getResources().getColor(R.color.text_gray));
        titleSeven.setTextColor(getResources().getColor(R.color.text_black));
    }

    /**
     * Bound both by the annotation and by the listener the ViewBinder sets on img_add.
     */
    @OnClick(R.id.img_add)
    @Override
    protected void onClickView(View view) {
        super.onClickView(view);
        switch (view.getId()) {
            case R.id.img_add:
                List<PhotoInfo> photoInfos = mChoosePhotoListAdapter.getmList();
                // Only exactly five blocks the picker; the picker's own limit of five applies
                // otherwise.
                if (photoInfos.size() == 5) {
                    ToastUtil.showToast(activity,"已达到最大选择数量");
                }else {
                    // Passing mPhotoList preselects the current entries, which is why the callback
                    // clears local entries before adding the result.
                    gallerFinalUtil.setCameraEnable(true).setSelectMaxSize(5)
                            .serPreview(true).setSelectedList(mPhotoList).create().openGalleryMuti(mOnHanlderResultCallback);
                }
                break;
        }
    }

    /**
     * Only logs the size of the first five entries when there are more than five; the list is left
     * unchanged.
     */
    private void clearList(List<PhotoInfo> mPhotoList) {
        int size = mPhotoList.size();
        if (size > 5 && mPhotoList.size() > 5) {
            Log.e(TAG, "size:" + mPhotoList.subList(0, 5).size());
        }
    }

    /**
     * Uses the iterator's remove so entries can be dropped during the loop without
     * ConcurrentModificationException.
     */
    private void clearImgList(List<PhotoInfo> resultList) {
        Iterator<PhotoInfo> iterator = resultList.iterator();
        while (iterator.hasNext()){
            PhotoInfo next = iterator.next();
            if (!next.getPhotoPath().startsWith("http")) {
                iterator.remove();
            }
        }
    }

    /**
     * Rebuilds picurl from local photos only, since server photos are already stored. Example:
     * local A then B gives "b64,a64,"; no local photos gives "".
     */
    private void getImgUrl() {
        List<PhotoInfo> list = mChoosePhotoListAdapter.getmList();
        List<PhotoInfo> photoInfos = new ArrayList<>();
        for (PhotoInfo photoInfo : list) {
            if (!photoInfo.getPhotoPath().startsWith("http")) {
                photoInfos.add(photoInfo);
            }
        }
        Log.e(TAG,"photoInfos.size:"+photoInfos.size());
        picurl = "";
        if (photoInfos.size() > 0) {
            for (PhotoInfo photoInfo : photoInfos) {
                LogUtil.logI("photo path=>" + photoInfo.getPhotoPath());
                String img64 = MyFileUtil.getBase64Compress(photoInfo.getPhotoPath(), 512);
                picurl = img64 + "," + picurl;
            }
        }
    }
}
