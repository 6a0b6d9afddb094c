/*
 * Builds a report form for one work order and uploads it. onInitView reads the order id and report
 * type from the arguments. It then shows either the normal layout, whose three yes/no radio groups
 * set isMouse, isNoise and isFire, or the alert layout with three text fields, and prepares the
 * photo strip and gallery helper. Tapping the add view opens a multi-select gallery, and its
 * callback replaces the shown photos and rebuilds picurl from them. The right title button checks
 * that a photo or some text exists, calls the upload that matches the type and goes back on
 * success.
 */
package com.norvelio.zszt.ui.room;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;
import cn.finalteam.galleryfinal.widget.HorizontalListView;

import com.norvelio.zszt.MyBaseFragment;
import com.norvelio.zszt.R;
import com.norvelio.zszt.util.LogUtil;
import com.norvelio.zszt.util.MyFileUtil;
import com.norvelio.zszt.util.TextUtil;
import com.norvelio.zszt.util.ToastUtil;
import com.norvelio.zszt.util.gallerfinal.ChoosePhotoListAdapter;
import com.norvelio.zszt.util.gallerfinal.GallerFinalUtil;
import com.norvelio.zszt.util.network.NetworkClient;
import com.norvelio.zszt.util.network.NetworkUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 创建工单的报告
 */
public class CreateWorkOrderReportFragment extends MyBaseFragment {

    private GallerFinalUtil gallerFinalUtil;
    private List<PhotoInfo> mPhotoList;
    private ChoosePhotoListAdapter mChoosePhotoListAdapter;
    /**
     * Starts as TYPE_NORMAL, but onInitView overwrites it from the arguments, where a missing
     * entry also gives TYPE_NORMAL.
     */
    private int type = TYPE_NORMAL;
    //类型名称
    public static final String TYPE_TAG = "type_tag";
    public static final int TYPE_NORMAL = 1;
    public static final int TYPE_ALERT = 2;

    /**
     * Argument key for the work-order id that both upload calls send.
     */
    public static final String ID_TAG = "id_tag";
    private String id;

    @BindView(R.id.normal_layout)
    View normal;
    @BindView(R.id.mouse_group)
    RadioGroup mouse;
    @BindView(R.id.noise_group)
    RadioGroup noise;
    @BindView(R.id.fire_group)
    RadioGroup fire;
    @BindView(R.id.desc)
    EditText desc;

    @BindView(R.id.alert_layout)
    View alert;
    @BindView(R.id.gzpd)
    EditText gzpd;
    @BindView(R.id.gzcl)
    EditText gzcl;
    @BindView(R.id.ghyqj)
    EditText ghyqj;

    @BindView(R.id.listview)
    HorizontalListView listView;
    @BindView(R.id.img_add)
    View imgAdd;

    @Override
    protected int inFlateView() {
        return R.layout.fragment_create_work_order_report;
    }

    @Override
    public void onInitView(View view, Bundle savedInstanceState) {
        setCenterViewText("填写报告");
        setRightViewText("上传");
        // With no arguments Bundle this line throws; a Bundle without ID_TAG leaves id null.
        id = getArguments().getString(ID_TAG);
        // Any value other than TYPE_NORMAL, whether TYPE_ALERT or an unknown number, takes the
        // alert branch here and in onClickRight.
        type = getArguments().getInt(TYPE_TAG, TYPE_NORMAL);
        if (type == TYPE_NORMAL) {
            normal.setVisibility(View.VISIBLE);
            alert.setVisibility(View.GONE);
            // The radio listeners are attached only for the normal type, since only the normal
            // upload sends the three flags.
            mouse.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, int i) {
                    // Any checked id other than the false button gives 1, including -1 when the
                    // group is cleared.
                    if (i == R.id.mouse_false)
                        isMouse = 0;
                    else
                        isMouse = 1;
                }
            });
            noise.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, int i) {
                    if (i == R.id.noise_false)
                        isNoise = 0;
                    else
                        isNoise = 1;
                }
            });
            fire.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, int i) {
                    if (i == R.id.fire_false)
                        isFire = 0;
                    else
                        isFire = 1;
                }
            });
        } else {
            normal.setVisibility(View.GONE);
            alert.setVisibility(View.VISIBLE);
        }
        // The adapter holds this same list, so the gallery callback updates it in place and calls
        // notifyDataSetChanged.
        mPhotoList = new ArrayList<>();
        mChoosePhotoListAdapter = new ChoosePhotoListAdapter(activity, mPhotoList);
        listView.setAdapter(mChoosePhotoListAdapter);
        gallerFinalUtil = new GallerFinalUtil(activity);
    }

    /**
     * These values are sent when a group is never changed, because the listeners run only on a
     * change: mouse and noise default to 0, fire to 1.
     */
    int isMouse = 0;
    int isNoise = 0;
    int isFire = 1;
    /**
     * Comma-joined compressed Base64 images built by the gallery callback. An empty string means
     * no photo, and onClickRight treats that as missing.
     */
    private String picurl = "";

    @Override
    @OnClick(R.id.img_add)
    protected void onClickView(View view) {
        super.onClickView(view);
        switch (view.getId()) {
            case R.id.img_add:
                // Passing mPhotoList as the selected list pre-checks the current photos, so the
                // result is the whole new selection of at most five, with the camera enabled.
                gallerFinalUtil.setCameraEnable(true).setSelectMaxSize(5).serPreview(true).setSelectedList(mPhotoList).create().openGalleryMuti(mOnHanlderResultCallback);
                break;
        }
    }

    @Override
    protected void onClickRight(View view) {
        super.onClickRight(view);
        // Only picurl decides whether a photo counts. Photos still showing in the strip do not
        // count if encoding produced an empty string.
        boolean pic = true;
        if (TextUtil.isEmpty(picurl))
            pic = false;
        if (type == TYPE_NORMAL) {
            // The normal report needs at least a photo or a description, and is blocked only when
            // both are empty.
            if (!pic && TextUtil.isEmpty(desc)) {
                ToastUtil.showToast(activity, "图片和文字描述至少一个不能为空");
                return;
            }
            // The request is asynchronous. The screen stays open until dataSuccess, which shows a
            // toast and leaves through stackBack.
            new NetworkUtil(activity).infoCentreUploadPicNormal(id, picurl, TextUtil.getText(desc), isMouse, isNoise, isFire, new NetworkClient() {
                @Override
                public void dataSuccess(Object object) {
                    super.dataSuccess(object);
                    ToastUtil.showToast(activity, "上传成功");
                    stackBack();
                }
            });
        } else {
            // For alerts, the upload is blocked only when the photo and all three text fields are
            // empty; any one of them is enough.
            if (!pic && TextUtil.isEmpty(gzpd) && TextUtil.isEmpty(gzcl) && TextUtil.isEmpty(ghyqj)) {
                ToastUtil.showToast(activity, "图片和文字描述至少一个不能为空");
                return;
            }
            new NetworkUtil(activity).infoCentreUploadPicAlert(id, picurl, TextUtil.getText(gzpd), TextUtil.getText(gzcl), TextUtil.getText(ghyqj), new NetworkClient() {
                @Override
                public void dataSuccess(Object object) {
                    super.dataSuccess(object);
                    ToastUtil.showToast(activity, "上传成功");
                    stackBack();
                }
            });
        }
    }


    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            // A null result leaves the current photos and picurl unchanged.
            if (resultList != null) {
                mPhotoList.clear();
                mPhotoList.addAll(resultList);
                mChoosePhotoListAdapter.notifyDataSetChanged();
                // the result holds the whole selection, so rebuild the encoded pictures from it
                picurl = "";
                for (PhotoInfo photoInfo : resultList) {
                    LogUtil.logI("photo path=>" + photoInfo.getPhotoPath());
                    String img64 = MyFileUtil.getBase64Compress(photoInfo.getPhotoPath(), 512);
                    // Prepending reverses the order and leaves a trailing comma. For photos A then
                    // B, A gives "A," and B then gives "B,A,".
                    picurl = img64 + "," + picurl;
                }
            }
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            // On failure only the message is shown; the previous selection and picurl stay as they
            // were.
            Toast.makeText(activity, errorMsg, Toast.LENGTH_SHORT).show();
        }
    };
}
