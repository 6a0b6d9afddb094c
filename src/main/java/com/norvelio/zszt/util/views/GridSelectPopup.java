/*
 * Shows a drop-down grid of branch entries below an anchor view and reports the tapped entry to a
 * listener passed in by the caller. The window actually shown is the inner mPopupWindow, built on
 * the first show call and reused afterwards. Each show call only installs a fresh GridviewAdapter
 * over the given list and a new click listener. dismiss is overridden so that closing this object
 * closes that inner window, and a tap on any cell does the same after the listener has run. Each
 * cell's background is chosen from the entry's 工作状态 value.
 */
package com.norvelio.zszt.util.views;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.norvelio.zszt.R;
import com.norvelio.zszt.model.test.WorkStatusBranchDevModel;

import java.util.List;

/**
 * <p>支部选择PopWindow</p>
 */
public class GridSelectPopup extends PopupWindow {

    Context context;
    View popupView;
    PopupWindow mPopupWindow;
    NoScrollGridView gridView;

    public GridSelectPopup(Context context) {
        // show casts this context to Activity, so it must be an Activity or the first show call
        // throws a ClassCastException.
        this.context = context;
    }

    public void show( View anchor,List<WorkStatusBranchDevModel> deviceModelList, final OnSelectListener onSelectListener) {
        // Inflation and window setup happen only once. Later calls reuse popupView and gridView
        // and just swap the adapter, so a different list can be shown each time.
        if (mPopupWindow == null) {
            popupView = ((Activity) context).getLayoutInflater().inflate(R.layout.popview_layout, null);
            // The window spans the full width, is as tall as the grid's content, and is focusable
            // while open.
            mPopupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            mPopupWindow.setTouchable(true);
            mPopupWindow.setOutsideTouchable(true);
            // A background drawable is set so that outside touches and the back key can close the
            // window on Android versions that only dispatch those when a background is present.
            mPopupWindow.setBackgroundDrawable(new ColorDrawable());
            gridView = (NoScrollGridView) popupView.findViewById(R.id.gridview);

        }

        gridView.setAdapter(new GridviewAdapter(deviceModelList));
        mPopupWindow.showAsDropDown(anchor);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The item passed on is the WorkStatusBranchDevModel at that position, read
                // through GridviewAdapter.getItem. A null listener is allowed, and the popup still
                // closes.
                if (null != onSelectListener)
                    onSelectListener.onSelect(view, position, parent.getItemAtPosition(position));
                dismiss();
            }
        });
    }

    @Override
    public void dismiss() {
        if (mPopupWindow != null)
            mPopupWindow.dismiss();
    }

    public interface OnSelectListener {
        void onSelect(View view, int position, Object item);
    }

    public interface OnShowListener {
        void onShow(boolean isShow);
    }

    /**
     * 支部gridview适配类
     */
    class GridviewAdapter extends BaseAdapter {

        private List<WorkStatusBranchDevModel> deviceModelList;

        public GridviewAdapter(List<WorkStatusBranchDevModel> deviceModelList) {
            this.deviceModelList = deviceModelList; //获取支部集合
        }

        @Override
        public int getCount() {
            return deviceModelList.size(); //返回支部集合的大小
        }

        @Override
        public Object getItem(int position) {
            return deviceModelList.get(position);  //获取支部item
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            if (holder == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gridview, null);
                holder.branchName = (TextView) convertView.findViewById(R.id.branchName);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }


            WorkStatusBranchDevModel deviceModel = deviceModelList.get(position);
            //设置item中text的值
            holder.branchName.setText(deviceModel.参数名称);
           // Status 1 gives the blue background and status 3 the gray one. Status 2, status 4 and
           // every other value, for example 0 or 5, get the red one.
           int workStatus= deviceModel.工作状态;
            if(workStatus==1){
                holder.branchName.setBackgroundResource(R.drawable.branch_normal_bule); //改变背景色
            }else if (workStatus==2){
                holder.branchName.setBackgroundResource(R.drawable.branch_normal_red); //改变背景色
            }else if (workStatus==3){
                holder.branchName.setBackgroundResource(R.drawable.branch_normal_gray); //改变背景色
            }else if (workStatus==4){
                holder.branchName.setBackgroundResource(R.drawable.branch_normal_red); //改变背景色
            }else{
                holder.branchName.setBackgroundResource(R.drawable.branch_normal_red); //改变背景色
            }
            return convertView;
        }

        class ViewHolder {
            TextView branchName;
        }
    }


}
