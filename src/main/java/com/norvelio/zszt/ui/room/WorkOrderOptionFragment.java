/*
 * Displays one attachment image whose URL is given when the fragment is created. newInstance
 * stores the URL under ID_TAG, and onInitView sets the title and reads the URL back. getData then
 * passes the URL, together with the bound imageView, to JXTApplication.disPlayImage.
 */
package com.norvelio.zszt.ui.room;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.norvelio.zszt.JXTApplication;
import com.norvelio.zszt.MyBaseFragment;
import com.norvelio.zszt.R;

public class WorkOrderOptionFragment extends MyBaseFragment {
    public static final String ID_TAG = "id_tag";
    private String img;

    public static Fragment newInstance(String imgurl) {
        Bundle bundle = new Bundle();
        bundle.putString(ID_TAG, imgurl);
        Fragment fragment = new WorkOrderOptionFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @BindView(R.id.img)
    ImageView imageView;

    @Override
    protected int inFlateView() {
        return R.layout.fragment_work_order_option;
    }

    @Override
    public void onInitView(View view, Bundle savedInstanceState) {
        setCenterViewText("查看附件");
        img = getArguments().getString(ID_TAG);
        getData();
    }

    /**
     * img must already have been read from the arguments, so this call has to come after
     * onInitView sets it.
     */
    private void getData() {
        JXTApplication.disPlayImage(img,imageView);
    }
}
