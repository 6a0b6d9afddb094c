/*
 * List adapter that shows one row per SubRoomModel, holding that model's 设备名称 text. It uses the
 * list held by MyBaseAdapter and reuses convertView.
 */
package com.norvelio.zszt.util.views;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvelio.zszt.R;
import com.norvelio.zszt.model.SubRoomModel;
import com.norvelio.zszt.util.MyBaseAdapter;

import java.util.List;

/**
 * 子电房列表的适配器, 每行显示设备名称.
 */
public class MyWorkStatusSubRoomAdpater extends MyBaseAdapter<SubRoomModel> {

    public MyWorkStatusSubRoomAdpater(List<SubRoomModel> list) {
        super(list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflating with parent and false applies the parent's layout parameters without
            // attaching the row. The list attaches the row itself.
            convertView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_work_status_sub_room, parent, false);
        }
        TextView deviceName = (TextView) convertView.findViewById(R.id.device_name);
        deviceName.setText(list.get(position).设备名称);
        return convertView;
    }
}
