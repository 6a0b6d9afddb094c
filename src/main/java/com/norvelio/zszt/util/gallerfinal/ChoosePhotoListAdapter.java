/*
 * Grid adapter that shows photos, each with a delete badge and tap-to-view behaviour. getView
 * builds a new row each call, sizes the thumbnail from the screen width, loads either a remote URL
 * or a local file through the image loader, and attaches handlers. Deleting a local photo only
 * removes it from the list. Deleting one whose path starts with "http" needs orderId, asks for
 * confirmation, and removes the item after the server reports success. setDeleteImg hides the
 * badge on rows built afterwards.
 */
package com.norvelio.zszt.util.gallerfinal;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.finalteam.galleryfinal.model.PhotoInfo;
import cn.finalteam.toolsfinal.DeviceUtils;

import com.norvelio.zszt.R;
import com.norvelio.zszt.ui.message.ShowPhotoActivity;
import com.norvelio.zszt.util.ToastUtil;
import com.norvelio.zszt.util.network.NetworkClient;
import com.norvelio.zszt.util.network.NetworkUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class ChoosePhotoListAdapter extends BaseAdapter {
    /**
     * Held by reference and returned as-is by getmList, so removals made here are visible to the
     * caller.
     */
    private List<PhotoInfo> mList;
    private LayoutInflater mInflater;
    private int mScreenWidth;
    private Context mContext;
    /**
     * Required for deleting photos that are already uploaded; while it is null, the badge on
     * remote photos does nothing.
     */
    private String orderId;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public ChoosePhotoListAdapter(Activity activity, List<PhotoInfo> list) {
        mList = list;
        mInflater = LayoutInflater.from(activity);
        mScreenWidth = DeviceUtils.getScreenPix(activity).widthPixels;
        mContext = activity;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself rather than the PhotoInfo at that position.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int _position, final View convertView, ViewGroup parent) {
        final int position = _position;
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnFail(R.drawable.ic_gf_default_photo)
                .showImageForEmptyUri(R.drawable.ic_gf_default_photo)
                .showImageOnLoading(R.drawable.ic_gf_default_photo).build();
        RelativeLayout view = (RelativeLayout) mInflater.inflate(R.layout.adapter_photo_list_item, null);
        ImageView iv_photo = (ImageView) view.findViewById(R.id.iv_photo);
        setHeight(iv_photo);
        // delete button in the top left corner
        final ImageView imageView = new ImageView(parent.getContext());
        RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp2.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
        lp2.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        lp2.setMargins(140, 0, 0, 120);
        imageView.setImageResource(R.drawable.login_delete);
        imageView.setLayoutParams(lp2);
        view.addView(imageView);
        // Captured by the click handlers so they act on this row's photo even if list positions
        // change.
        final PhotoInfo photoInfo = mList.get(position);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String photopath = photoInfo.getPhotoPath();
                // Paths starting with "http", https included, count as uploaded and are deleted
                // through the server; every other path counts as a local file.
                if (photopath.startsWith("http")) {
                    if (orderId == null)
                        return;
                    AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                    builder.setTitle("温馨提示");
                    builder.setMessage("确定删除已上传的图片？");
                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            new NetworkUtil(mContext).infoCentreNewDelReportPic(orderId, photopath, new NetworkClient() {
                                @Override
                                public void dataSuccess(Object responseCommonModel) {
                                    super.dataSuccess(responseCommonModel);
                                    ToastUtil.showToast(mContext, "删除成功");
                                    // Removes the item this row was bound to.
                                    mList.remove(photoInfo);
                                    notifyDataSetChanged();
                                }

                                @Override
                                public void dataFailure(Object responseCommonModel) {
                                    super.dataFailure(responseCommonModel);
                                    ToastUtil.showToast(mContext, "删除失败");
                                }
                            });
                        }
                    });
                    builder.create().show();
                } else
                    mList.remove(photoInfo);
                notifyDataSetChanged();
            }
        });

        final String photoPath = photoInfo.getPhotoPath();
        if (photoPath.startsWith("http")) {
            ImageLoader.getInstance().displayImage(photoPath, iv_photo, options);
        } else {
            ImageLoader.getInstance().displayImage((photoPath.startsWith("/") ? "file://" : "file:/") + photoPath, iv_photo, options);
        }

        // Read when the row is built, so a change applies only after rows are rebuilt, for example
        // after notifyDataSetChanged.
        if (hindDelete) {
            imageView.setVisibility(View.GONE);
        }
        iv_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ShowPhotoActivity.class);
                // Passes the raw path, not the file URI built for the loader, to the viewer.
                intent.putExtra("imgUrl", photoPath);
                mContext.startActivity(intent);
            }
        });
        return view;
    }

    private void setHeight(View convertView) {
        // Height is a fifth of the screen width minus 8 pixels, and width is 30 less; on a
        // 1080-pixel screen that gives 208 high and 178 wide.
        int heigh = mScreenWidth / 5 - 8;
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(heigh - 30, heigh);
        convertView.setLayoutParams(params);
    }

    private boolean hindDelete;

    public void setDeleteImg(boolean hindDelete) {
        this.hindDelete = hindDelete;
    }

    public List<PhotoInfo> getmList() {
        return mList;
    }
}
