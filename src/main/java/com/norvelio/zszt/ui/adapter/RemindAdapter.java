/*
 * Binds RemindModel reminders to cards, recycling rows through a ViewHolder kept in each row's
 * tag. setData labels the reminder type by code and colours the row as pinned or not through
 * setFocus and cancelFocus. It also wires a pin toggle that sends a status-change request through
 * NetworkUtil, and only on success updates both the row and the model's 重点提醒 field. The list is
 * held by reference and onDataChange appends to it.
 */
package com.norvelio.zszt.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvelio.zszt.R;
import com.norvelio.zszt.model.RemindModel;
import com.norvelio.zszt.util.ToastUtil;
import com.norvelio.zszt.util.network.NetworkClient;
import com.norvelio.zszt.util.network.NetworkUtil;

import java.util.List;

public class RemindAdapter extends BaseAdapter {
    private static final String TAG="RemindAdapter";
    /**
     * Shared with the caller, so onDataChange adds to the caller's list too.
     */
    private List<RemindModel> list;
    private Context context;
    private LayoutInflater inflater;

    public RemindAdapter(List<RemindModel> list, Context context) {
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
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();

            convertView = inflater.inflate(R.layout.item_remind_list, null);
            holder.numberTv = (TextView) convertView.findViewById(R.id.numberTv);
            holder.remindTime = (TextView) convertView.findViewById(R.id.remindTime);
            holder.roomName = (TextView) convertView.findViewById(R.id.roomName);
            holder.remindHint = (TextView) convertView.findViewById(R.id.remindHint);
            holder.workOrderDetail = (TextView) convertView.findViewById(R.id.workOrderDetail);
            holder.stickTop = (TextView) convertView.findViewById(R.id.stickTop);
            holder.remindType = (TextView) convertView.findViewById(R.id.remindType);
            holder.layout = (LinearLayout) convertView.findViewById(R.id.layout);
            holder.numberHint = (TextView) convertView.findViewById(R.id.numberHint);
            holder.cardView = (CardView) convertView.findViewById(R.id.cardView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Runs for new and reused rows alike, so setData must reset every styled field.
        setData(holder,position);
        return convertView;
    }

    private void setData(final ViewHolder holder,final int position) {
        // Resets a recycled row to the unpinned look before this item's state is applied.
        cancelFocus(holder);
        final RemindModel remindModel = list.get(position);
        int 重点提醒 = remindModel.get重点提醒();
        int 提醒类型 = remindModel.get提醒类型();
        // Codes 1 to 4 map to fixed labels; any other code, including 0, shows the generic label.
        switch (提醒类型){
            case 1:
                holder.remindType.setText("定期巡维");
                break;
            case 2:
                holder.remindType.setText("合同有效期");
                break;
            case 3:
                holder.remindType.setText( " 绝缘工具有效期");
                break;
            case 4:
                holder.remindType.setText("月报生成");
                break;
            default:
                holder.remindType.setText("提醒类型");
        }
        // Only the value 1 counts as pinned; 0 or any other value shows the row unpinned.
        if (重点提醒==1){
            setFocus(holder);
        }else {
            cancelFocus(holder);
        }
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // Appending an empty string makes the id plain text; if the id is an int, passing it to
        // setText directly would be looked up as a string resource id.
        holder.numberTv.setText(remindModel.getRemindID()+"");
        holder.remindHint.setText(remindModel.get描述());
        holder.remindTime.setText(remindModel.get生成时间());
        holder.roomName.setText(remindModel.get配电房名称());

        Drawable d= context.getResources().getDrawable(R.drawable.gongdan);
        d.setBounds(0,0,40,40);
        holder.workOrderDetail.setCompoundDrawables(d, null, null, null);//设置左图标
        // The pin icon gets a 45 by 35 pixel box; without bounds setCompoundDrawables draws
        // nothing.
        Drawable d2= context.getResources().getDrawable(R.drawable.tixingzhiding_normal);
        d2.setBounds(0,0,45,35);
        holder.stickTop.setCompoundDrawables(d2, null, null, null);//设置左图标

        // Touch down keeps gongdan and release or cancel switches to gongdan_normal, which stays
        // until the row is bound again; returning false lets clicks through.
        holder.workOrderDetail.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()){
                    case MotionEvent.ACTION_DOWN:
                        Drawable d2= context.getResources().getDrawable(R.drawable.gongdan);
                        d2.setBounds(0,0,40,40);
                        holder.workOrderDetail.setCompoundDrawables(d2, null, null, null);//设置左图标

                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        Drawable d= context.getResources().getDrawable(R.drawable.gongdan_normal);
                        d.setBounds(0,0,40,40);
                        holder.workOrderDetail.setCompoundDrawables(d, null, null, null);//设置左图标

                        break;
                }
                return false;
            }
        });

        // Shows the press icon only while the finger is down and restores the normal pin icon on
        // release or cancel; returning false keeps the click listener working.
        holder.stickTop.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()){
                    case MotionEvent.ACTION_DOWN:
                        Drawable d2= context.getResources().getDrawable(R.drawable.quxiaozhiding_press);
                        d2.setBounds(0,0,45,35);
                        holder.stickTop.setCompoundDrawables(d2, null, null, null);//设置左图标

                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        Drawable d= context.getResources().getDrawable(R.drawable.tixingzhiding_normal);
                        d.setBounds(0,0,45,35);
                        holder.stickTop.setCompoundDrawables(d, null, null, null);//设置左图标

                        break;
                }
                return false;
            }
        });

        holder.stickTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label is read at click time and decides the direction: 取消置顶 means the row is
                // pinned and is unpinned on success, 置顶提醒 the reverse; any other label changes
                // nothing.
                final String s = holder.stickTop.getText().toString();
                // Only the reminder id is sent, with no target state.
                new NetworkUtil(context).infoCenterNewChangeRemindStatus(remindModel.getRemindID()+"", new NetworkClient(){
                    @Override
                    public void dataSuccess(Object object) {
                        super.dataSuccess(object);
                        if (s.equals("取消置顶")){
                            cancelFocus(holder);
                            remindModel.set重点提醒(0);
                        }else if (s.equals("置顶提醒")){
                            setFocus(holder);
                            remindModel.set重点提醒(1);
                        }

                    }
                    @Override
                    public void dataFailure(Object object) {
                        super.dataFailure(object);
                        // On failure neither the row nor the model changes; only a toast is shown.
                        ToastUtil.showToast(context, "标记失败");

                    }
                });
            }
        });

        holder.workOrderDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // Values other than 0 or 1 keep whatever visibility the recycled row last had.
        if (remindModel.get生成工单()==0){
            holder.workOrderDetail.setVisibility(View.GONE);
        }else if (remindModel.get生成工单()==1){
            holder.workOrderDetail.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Pinned look: primary background, white number, hint and time text, and the button offering
     * to unpin.
     */
    private void setFocus(ViewHolder holder){
        holder.layout.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
        holder.numberHint.setTextColor(context.getResources().getColor(R.color.color_white));
        holder.numberTv.setTextColor(context.getResources().getColor(R.color.color_white));
        holder.remindTime.setTextColor(context.getResources().getColor(R.color.color_white));
        holder.stickTop.setText("取消置顶");
    }
    /**
     * Unpinned look, the exact inverse of setFocus; the button label it sets is what the stick-top
     * click reads to pick the action.
     */
    private void cancelFocus(ViewHolder holder){
        holder.layout.setBackgroundColor(context.getResources().getColor(R.color.bg_color));
        holder.numberHint.setTextColor(context.getResources().getColor(R.color.text_black));
        holder.numberTv.setTextColor(context.getResources().getColor(R.color.text_black));
        holder.remindTime.setTextColor(context.getResources().getColor(R.color.text_black));
        holder.stickTop.setText("置顶提醒");
    }

    /**
     * 追加新数据并刷新列表
     */
    public void onDataChange(List<RemindModel> list) {
        // Adds to the end with no duplicate check and refreshes the list.
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Holds the row's child views so lookups happen once per inflated row.
     */
    class ViewHolder {
        private TextView numberTv;
        private TextView remindType;
        private TextView remindTime;
        private TextView roomName;
        private TextView remindHint;
        private TextView workOrderDetail;
        private CardView cardView;
        private TextView stickTop;
        private LinearLayout layout;
        private TextView numberHint;
    }
}
