/*
 * Lists rooms in swipeable rows, each with a delete action behind the swipe and a detail button
 * that opens the room screen. The swipe adapter base calls generateView to build a row and
 * fillValues to bind it to a position. fillValues stores the row's RoomModel as a tag on both
 * buttons, and the click handlers read that tag back rather than a position. Deleting removes the
 * room from the shared list, refreshes the list view and then tells the optional OnRemoveListener.
 */
package com.norvelio.zszt.ui.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daimajia.swipe.SimpleSwipeListener;
import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.BaseSwipeAdapter;
import com.norvelio.zszt.R;
import com.norvelio.zszt.model.RoomModel;
import com.norvelio.zszt.ui.room.RoomDetailFragment;
import com.norvelio.zszt.ui.room.RoomHubActivity;
import com.norvelio.zszt.util.MyViewUtil;

import java.util.List;

public class HomeRoomAdapter extends BaseSwipeAdapter implements View.OnClickListener {
    private Context mContext;
    /**
     * The backing list is held by reference; deletions remove from it directly, so the caller's
     * list changes too.
     */
    private List<RoomModel> list;
    private HomeRoomAdapter.OnRemoveListener onRemoveListener;

    public HomeRoomAdapter(Context mContext, List<RoomModel> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    public int getSwipeLayoutResourceId(int i) {
        // Every row uses the same swipe layout id, whatever the position.
        return R.id.swipe;
    }

    @Override
    public View generateView(final int position, ViewGroup viewGroup) {
        // Inflated without a parent. The delete handler is attached once here, while the room it
        // acts on comes from the tag that fillValues sets.
        View v = LayoutInflater.from(mContext).inflate(R.layout.swipe_item_delete, null);
        final SwipeLayout swipeLayout = (SwipeLayout) v.findViewById(getSwipeLayoutResourceId(position));
        swipeLayout.setShowMode(SwipeLayout.ShowMode.LayDown);
        swipeLayout.addSwipeListener(new SimpleSwipeListener() {
            @Override
            public void onOpen(SwipeLayout layout) {
            }
        });
        View viewById = v.findViewById(R.id.delete);
        viewById.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                swipeLayout.close(true);
                // The room is the one bound to this view when its values were last filled.
                RoomModel bean = (RoomModel) view.getTag();
                // Removes the first element equal to bean. The list changes before the listener
                // hears of it, so onRemove sees the list without the room.
                list.remove(bean);
                notifyDataSetChanged();
                notifyDataSetInvalidated();
                if (onRemoveListener != null) {
                    onRemoveListener.onRemove(bean);
                }

            }
        });
        return v;
    }

    public void setOnRemoveListener(OnRemoveListener onRemoveListener) {
        this.onRemoveListener = onRemoveListener;
    }

    @Override
    public void onClick(View v) {
        // Only the detail button is handled; the adapter is the shared listener for every row's
        // detail view.
        switch (v.getId()) {
            case R.id.detail:
                RoomModel bean = (RoomModel) v.getTag();
                Bundle bundle = new Bundle();
                // The room id is passed as a string next to the class name of RoomDetailFragment,
                // and RoomHubActivity receives both in its extras.
                bundle.putString("room_id_tag", bean.RoomID + "");
                bundle.putString("fragment_name_tag", RoomDetailFragment.class.getName());
                Intent intent = new Intent(mContext, RoomHubActivity.class);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    public void fillValues(int i, View view) {
        TextView roomName = (TextView) view.findViewById(R.id.room_name);
        LinearLayout days = (LinearLayout) view.findViewById(R.id.days);
        TextView status = (TextView) view.findViewById(R.id.status);
        View viewById = view.findViewById(R.id.detail);

        RoomModel bean = list.get(i);
        viewById.setTag(bean);
        viewById.setOnClickListener(this);
        view.findViewById(R.id.delete).setTag(bean);
        roomName.setText(bean.配电房名称);

        //蓝色：状态正常，橙色：终端离线，黄色：存在申请，红色：存在告警
        String tagText = bean.电房状态;
        // Exact text matches pick the background. Any other status text leaves the background the
        // row already had, while the text itself is still shown.
        if ("状态正常".equals(tagText)) {
            status.setBackgroundResource(R.drawable.shape_round_blue);
        } else if ("终端离线".equals(tagText)) {
            status.setBackgroundResource(R.drawable.shape_round_orange);
        } else if ("存在申请".equals(tagText)) {
            status.setBackgroundResource(R.drawable.shape_round_yellow);
        } else if ("存在告警".equals(tagText)) {
            status.setBackgroundResource(R.drawable.shape_round_red);
        }
        status.setText(tagText);

        MyViewUtil.creataNumImg(mContext, bean.安全运行天数, days);

    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is the position, so after a delete the rows below it take new ids.
        return i;
    }


    public interface OnRemoveListener {
        void onRemove(RoomModel room);
    }

}
