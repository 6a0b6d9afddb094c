/*
 * Sign-in screen for a distribution room. It shows the current time and JXTApplication.address
 * when the view is built. Tapping checkin posts the id from the arguments with JXTApplication.lat
 * and lng. On success it toasts and leaves the back stack.
 */
package com.norvelio.zszt.ui.room;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norvelio.zszt.JXTApplication;
import com.norvelio.zszt.MyBaseFragment;
import com.norvelio.zszt.R;
import com.norvelio.zszt.util.ToastUtil;
import com.norvelio.zszt.util.network.NetworkClient;
import com.norvelio.zszt.util.network.NetworkUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

public class CheckinWorkOrderFragment extends MyBaseFragment {
    public static final String ID_TAG = "id_tag";
    /**
     * The parameter named url is stored under ID_TAG and read back as the id to sign in with.
     */
    public static Fragment newInstance(String url) {
        Bundle bundle = new Bundle();
        bundle.putString(ID_TAG, url);
        Fragment fragment = new CheckinWorkOrderFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private String id;

    @Override
    protected int inFlateView() {
        return R.layout.fragment_checkin_work_order;
    }

    @BindView(R.id.date)
    TextView date;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.checkin)
    TextView checkin;


    @Override
    public void onInitView(View view, Bundle savedInstanceState) {
        setCenterViewText("电房签到");
        // getArguments is assumed non-null, so the fragment must be made through newInstance or
        // this line throws.
        id = getArguments().getString(ID_TAG);
        // Shows the time when the view was built, to the second. It is display only and is not
        // sent with the sign-in.
        date.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        address.setText(JXTApplication.address);
    }

    @OnClick(R.id.checkin)
    @Override
    protected void onClickView(View view) {
        super.onClickView(view);
        switch (view.getId()) {
            case R.id.checkin://签到
                // Coordinates are turned into strings by concatenating them with an empty string
                // and are read at tap time, not when the view was built.
                new NetworkUtil(activity).infoCentreNewSignin(id, "" + JXTApplication.lat, "" + JXTApplication.lng, new NetworkClient() {
                    @Override
                    public void dataSuccess(Object o) {
                        super.dataSuccess(o);
                        ToastUtil.showToast(activity, "签到成功");
                        // The fragment leaves only after the server accepts the sign-in.
                        stackBack();

                    }
                });
                break;
        }
    }
}
