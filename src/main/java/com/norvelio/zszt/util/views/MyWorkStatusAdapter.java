/*
 * Binds device work-status entries to rows that show a name, a status label and an arrow, reusing
 * rows through a holder kept in the view tag. The status label is filled by one of two
 * PublicMethodUtil helpers, chosen by the device name, and the arrow icon by the entry's 二级菜单
 * value.
 */
package com.norvelio.zszt.util.views;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvelio.zszt.R;
import com.norvelio.zszt.model.WorkStatusListDevModel;
import com.norvelio.zszt.util.MyBaseAdapter;
import com.norvelio.zszt.util.PublicMethodUtil;

import java.util.List;

/**
 * 设备工作状态列表的适配器
 */

public class MyWorkStatusAdapter extends MyBaseAdapter<WorkStatusListDevModel>
        implements View.OnClickListener {
    /**
     * This is the same list handed to the base adapter; getView reads entries through this
     * reference.
     */
    List<WorkStatusListDevModel> list;

    public MyWorkStatusAdapter(List<WorkStatusListDevModel> list) {
        super(list);
        this.list = list;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder viewHolder = null;
        // A new row is inflated and its three child views are looked up once; reused rows get them
        // back from the tag.
        if (convertView == null) {
            viewHolder = new Holder();
            convertView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_work_status, null);
            viewHolder.deviceName = (TextView) convertView.findViewById(R.id.device_name);
            viewHolder.deviceStatus = (TextView) convertView.findViewById(R.id.device_status);
            viewHolder.deviceArrow = (ImageView) convertView.findViewById(R.id.device_arrow);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (Holder) convertView.getTag();
        }
        WorkStatusListDevModel statusListDevModel = list.get(position);
        viewHolder.deviceName.setText(statusListDevModel.设备名称);
        int tagText = statusListDevModel.设备通信状态;
        // Names containing "逆变器" use setNiBianListStatus and all other names use setDevListStatus;
        // both receive the communication state and the 设备类型 value.
        if (statusListDevModel.设备名称.contains("逆变器")) {
            PublicMethodUtil.setNiBianListStatus(tagText, statusListDevModel.设备类型,
                    viewHolder.deviceStatus);
        } else {
            PublicMethodUtil.setDevListStatus(tagText, statusListDevModel.设备类型,
                    viewHolder.deviceStatus);
        }
        // Only the value 1 selects the double arrow; any other value shows the single arrow.
        if (statusListDevModel.二级菜单 == 1) {
            viewHolder.deviceArrow.setImageResource(R.drawable.arrow_double_right);
        } else {
            viewHolder.deviceArrow.setImageResource(R.drawable.arrow_right);
        }

        return convertView;
    }

    @Override
    public void onClick(View v) {

    }

    class Holder {
        TextView deviceName;
        TextView deviceStatus;
        ImageView deviceArrow;
    }
}
