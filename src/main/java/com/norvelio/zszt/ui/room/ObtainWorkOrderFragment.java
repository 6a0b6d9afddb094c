/*
 * Shows a work order fetched by its id and lets the user claim it. onInitView reads the id from
 * the arguments built by newInstance and calls getOrderData, whose callback parses the response
 * into detailModel and fills the person view. The right title button acts only once detailModel is
 * set: it opens a confirm dialog whose positive button sends the claim request for the same id,
 * then shows a toast and leaves the screen with stackBack on success.
 */
package com.norvelio.zszt.ui.room;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.norvelio.zszt.MyBaseFragment;
import com.norvelio.zszt.R;
import com.norvelio.zszt.model.WorkOrderDetailModel2;
import com.norvelio.zszt.util.ToastUtil;
import com.norvelio.zszt.util.network.NetworkClient;
import com.norvelio.zszt.util.network.NetworkUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class ObtainWorkOrderFragment extends MyBaseFragment{
    public static final String ID_TAG="id_tag";
    @BindView(R.id.person)
    TextView person;
    @BindView(R.id.tool)
    TextView tool;

    /**
     * The argument is stored under ID_TAG and read back in onInitView as the order id, so callers
     * must pass the order id here.
     */
    public static Fragment newInstance(String url){
        Bundle bundle=new Bundle();
        bundle.putString(ID_TAG,url);
        Fragment fragment=new ObtainWorkOrderFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int inFlateView() {
        return R.layout.fragment_obtain_work_order;
    }
    private String id;
    @Override
    public void onInitView(View view, Bundle savedInstanceState){
        setCenterViewText("领取工单");
        setRightViewText("领取");
        // id must be set before getOrderData runs, because both the detail request and the later
        // claim request use it.
        id=getArguments().getString(ID_TAG);
        getOrderData();
    }


    @Override
    protected void onClickRight(View view) {
        super.onClickRight(view);
        // detailModel stays null until the detail request succeeds, so taps before then are
        // ignored.
        if (detailModel!=null){
            obtainOrder();
        }
    }

    private WorkOrderDetailModel2 detailModel;

    private void getOrderData() {
        new NetworkUtil(activity).infoCentreNewOrderDetail(ORDER,id, new NetworkClient(){
            @Override
            public void dataSuccess(Object object) {
                super.dataSuccess(object);
                JSONObject old_json=null;
                try {
                    // The response text becomes a JSON object, and only its "order" child is
                    // handed to Gson as a WorkOrderDetailModel2.
                    old_json=new JSONObject(object.toString());
                    old_json=old_json.getJSONObject("order");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                detailModel=new Gson().fromJson(old_json.toString(),WorkOrderDetailModel2.class);
                person.setText(detailModel.get指派人员());
            }
        });
    }
    private static final int ORDER=1;
    private void obtainOrder() {
        AlertDialog.Builder builder=new AlertDialog.Builder(activity);
        builder.setTitle("温馨提示");
        builder.setMessage("确定领取工单");
        // The negative button only closes the dialog, which AlertDialog buttons do by default.
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.setPositiveButton("领取", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                new NetworkUtil(activity).infoCentreNewOrderReceive(id, new NetworkClient() {
                    @Override
                    public void dataSuccess(Object object) {
                        super.dataSuccess(object);
                        ToastUtil.showToast(activity,"领取工单成功");
                        stackBack();
                    }
                });
            }
        });
        builder.create().show();
    }
}
