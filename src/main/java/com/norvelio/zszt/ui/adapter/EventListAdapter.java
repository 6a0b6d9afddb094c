/*
 * Binds a list of EventModel records to event cards in an AdapterView list, recycling rows through
 * a ViewHolder stored in each row's tag. getView inflates or reuses a row and setData fills it
 * with measurement values and their unit, hint labels chosen by unit, and a work order link shown
 * only when the event has one. Tapping a card opens EventDetailActivity with the whole model as a
 * serializable extra, and tapping the work order link opens WorkorderReportDetailActivity with the
 * event id. The backing list is held by reference; onDataChange appends to it while onDataChange2
 * replaces its contents.
 */
package com.norvelio.zszt.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norvelio.zszt.R;
import com.norvelio.zszt.model.EventModel;
import com.norvelio.zszt.ui.message.WorkorderReportDetailActivity;
import com.norvelio.zszt.ui.room.EventDetailActivity;

import java.io.Serializable;
import java.util.List;

/**
 * 事件列表适配器
 */
public class EventListAdapter extends BaseAdapter {
    private static final String TAG="EventListAdapter";
    /**
     * Kept by reference: the caller's list and this adapter's rows are the same object, so the
     * update methods below mutate it.
     */
    private List<EventModel> list;
    private Context context;
    private LayoutInflater inflater;
    public EventListAdapter(List<EventModel> list, Context context) {
        this.list = list;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so they change when items are inserted or replaced.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        if (convertView == null) {
            holder = new ViewHolder();

            // Inflated without a parent, so the root layout parameters in the row XML are not
            // applied until the list attaches the row.
            convertView = inflater.inflate(R.layout.item_event_list, null);
            holder.eventNum = (TextView) convertView.findViewById(R.id.eventNum);
            holder.roomName = (TextView) convertView.findViewById(R.id.roomName);
            holder.eventLocation = (TextView) convertView.findViewById(R.id.eventLocation);
            holder.eventDes = (TextView) convertView.findViewById(R.id.eventDes);
            holder.eventTime = (TextView) convertView.findViewById(R.id.eventTime);
            holder.beforeV = (TextView) convertView.findViewById(R.id.beforeV);
            holder.happenV = (TextView) convertView.findViewById(R.id.happenV);
            holder.beforeHint = (TextView) convertView.findViewById(R.id.beforeHint);
            holder.happenHint = (TextView) convertView.findViewById(R.id.happenHint);
            holder.ratedValue = (TextView) convertView.findViewById(R.id.ratedValue);
            holder.thresholdValue = (TextView) convertView.findViewById(R.id.thresholdValue);
            holder.workOrderDetail = (TextView) convertView.findViewById(R.id.workOrderDetail);
            holder.cardView = (CardView) convertView.findViewById(R.id.cardView);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Binding runs on every call, new or reused, so everything set in setData must overwrite
        // what a previous item left on the recycled row.
        setData(holder, position);
        return convertView;
    }

    private void setData(final ViewHolder holder, final int position) {
        // Listeners are re-attached on each bind so a reused row opens the item at its current
        // position, not the one it showed before.
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The cast needs EventModel to implement Serializable, otherwise it throws
                // ClassCastException when the card is tapped.
                bundle.putSerializable("event", (Serializable) list.get(position));
                Intent intent = new Intent(context, EventDetailActivity.class);
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });
        Drawable d= context.getResources().getDrawable(R.drawable.gongdan);
        // setCompoundDrawables draws nothing without bounds, so the icon is given a fixed 40 by 40
        // pixel box.
        d.setBounds(0,0,40,40);
        holder.workOrderDetail.setCompoundDrawables(d, null, null, null);//设置左图标


        final EventModel eventModel = list.get(position);
        String 事件发生时间 = eventModel.get事件发生时间();
        holder.eventTime.setText(事件发生时间);
        holder.roomName.setText(eventModel.get配电房定位());
        holder.eventNum.setText(eventModel.getEventId());
        holder.eventLocation.setText(eventModel.get设备定位());
        holder.eventDes.setText(eventModel.getSOE内容());
        // Each value is joined to the unit with a space, for example 220 and V give 220 V; a null
        // unit appears as the text null.
        holder.beforeV.setText(eventModel.get变位前遥测值()+" "+ eventModel.get单位());
        holder.happenV.setText(eventModel.get当前遥测值()+" "+ eventModel.get单位());
        holder.ratedValue.setText(eventModel.get遥测额定值()+" "+ eventModel.get单位());
        holder.thresholdValue.setText(eventModel.get遥测门限值()+" "+ eventModel.get单位());

        // Values other than 0 or 1 leave the visibility a recycled row had before.
        if (eventModel.get生成工单()==0){
            holder.workOrderDetail.setVisibility(View.GONE);
        }else if (eventModel.get生成工单()==1){
            holder.workOrderDetail.setVisibility(View.VISIBLE);
        }
        String unit = eventModel.get单位();
        // Unit strings are compared exactly, with a literal empty string given neutral labels; a
        // null or unlisted unit leaves the hint labels unchanged from the row's previous use.
        if ("A".equals(unit)){
            holder.beforeHint.setText("发生前电流 : ");
            holder.happenHint.setText("发生时电流 : ");
        }else if ("V".equals(unit)){
            holder.beforeHint.setText("发生前电压 : ");
            holder.happenHint.setText("发生时电压 : ");
        }else if ("kVA".equals(unit)){
            holder.beforeHint.setText("发生前电能量 : ");
            holder.happenHint.setText("发生时电能量 : ");
        }else if ("%".equals(unit)){
            holder.beforeHint.setText("发生前 : ");
            holder.happenHint.setText("发生时 : ");
        }else if ("°C".equals(unit)){
            holder.beforeHint.setText("发生前温度 : ");
            holder.happenHint.setText("发生时温度 : ");
        }else if ("".equals(unit)){
            holder.beforeHint.setText("发生前 : ");
            holder.happenHint.setText("发生时 : ");
        }


        holder.workOrderDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, WorkorderReportDetailActivity.class);
                intent.putExtra("eventId",eventModel.getEventId());
                context.startActivity(intent);
            }
        });

        // Swaps to the pressed icon on touch down and back on release or cancel; returning false
        // leaves the event unconsumed so the click listener above still fires.
        holder.workOrderDetail.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()){
                    case MotionEvent.ACTION_DOWN:
                        Drawable d= context.getResources().getDrawable(R.drawable.gongdan_normal);
                        d.setBounds(0,0,40,40);
                        holder.workOrderDetail.setCompoundDrawables(d, null, null, null);//设置左图标

                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        Drawable d1= context.getResources().getDrawable(R.drawable.gongdan);
                        d1.setBounds(0,0,40,40);
                        holder.workOrderDetail.setCompoundDrawables(d1, null, null, null);//设置左图标

                        break;
                }
                return false;
            }
        });


    }


    /**
     * 追加新数据并刷新列表
     */
    public void onDataChange(List<EventModel> list) {
        // Adds to the end without checking for duplicates, suited to loading further pages.
        this.list.addAll(list);
        notifyDataSetChanged();
    }
    public void onDataChange2(List<EventModel> list) {
        // Clearing before adding means passing this adapter's own list would leave it empty.
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Caches the row's child views so findViewById runs only when a row is first inflated.
     */
    class ViewHolder {
        private TextView workOrderDetail;
        private TextView eventNum;
        private TextView roomName;
        private TextView eventLocation;
        private TextView eventDes;
        private TextView eventTime;
        private TextView happenV;
        private TextView beforeV;
        private TextView ratedValue;
        private TextView thresholdValue;
        private CardView cardView;
        private TextView beforeHint;
        private TextView happenHint;
    }
}
