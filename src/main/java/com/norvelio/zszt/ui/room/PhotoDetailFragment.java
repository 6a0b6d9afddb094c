/*
 * Shows one photo from a PhotoModel passed in the arguments under PHOTO_MODEL_TAG and lets the
 * user save it. onInitView loads the image from its URL field and fills in the name and time. The
 * right button then downloads the same URL, named after the device name field.
 */
package com.norvelio.zszt.ui.room;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.norvelio.zszt.JXTApplication;
import com.norvelio.zszt.MyBaseFragment;
import com.norvelio.zszt.R;
import com.norvelio.zszt.model.PhotoModel;
import com.norvelio.zszt.util.DownloadUtil;

public class PhotoDetailFragment extends MyBaseFragment {
    public static final String PHOTO_MODEL_TAG = "photo_model_tag";
    @BindView(R.id.photo)
    ImageView imageView;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.status)
    TextView status;
    @BindView(R.id.time)
    TextView time;
    PhotoModel photoModel;

    @Override
    protected int inFlateView() {
        return R.layout.activity_photo_detail;
    }

    @Override
    public void onInitView(View view, Bundle savedInstanceState) {
        photoModel = (PhotoModel) this.getArguments().getSerializable(PHOTO_MODEL_TAG);
        // With no model, the save label is never set and nothing is shown, and onClickRight also
        // skips the download.
        if (photoModel != null) {
            setRightViewText("保存");
            JXTApplication.disPlayImage(photoModel.phonourl, imageView);
            name.setText(photoModel.decivename);
            time.setText(photoModel.time);
        }
    }

    @Override
    protected void onClickRight(View view) {
        super.onClickRight(view);
        if (photoModel != null) {
            new DownloadUtil(activity).downloadImage(photoModel.phonourl, photoModel.decivename);
        }
    }
}
