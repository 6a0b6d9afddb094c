/*
 * Lists the rooms that match a room name and time range taken from the intent, and opens
 * MonthlyListActivity with the tapped room's full report model. onInitView sets the hint layout as
 * the empty view, then requests the matching models. An adapter is attached only when the response
 * has entries. MyAdapter reads the shared list field, so that list must be filled before the
 * adapter is created.
 */
package com.norvelio.zszt.ui.message;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norvelio.zszt.MyBaseActivity;
import com.norvelio.zszt.R;
import com.norvelio.zszt.model.MonthlyListModel;
import com.norvelio.zszt.util.network.NetworkClient;
import com.norvelio.zszt.util.network.NetworkUtil;

import java.util.List;

public class RoomListActivity extends MyBaseActivity {
    @BindView(R.id.roomLv)
    ListView roomLv;
    @BindView(R.id.hintLayout)
    RelativeLayout hintLayout;
    /**
     * Filled by the network callback and read by every MyAdapter method, with one model per row.
     */
    private List<MonthlyListModel> list;

    @Override
    protected int inFlateView() {
        return R.layout.activity_message_room_list;
    }

    @Override
    protected void onInitView() {
        setCenterViewText("配电房列表");
        String roomName = getIntent().getStringExtra("roomName");
        String startTime = getIntent().getStringExtra("startTime");
        String endTime = getIntent().getStringExtra("endTime");
        // Set before loading so the hint shows while no adapter is attached, which includes the
        // case where the response is empty.
        roomLv.setEmptyView(hintLayout);
        if (roomName != null) {
            new NetworkUtil(activity).infoCentreNewMonthlyList(roomName, startTime, endTime, new NetworkClient() {
                @Override
                public void dataSuccess(Object object) {
                    super.dataSuccess(object);
                    list = new Gson().fromJson(object.toString(), new TypeToken<List<MonthlyListModel>>() {
                    }.getType());
                    if (list.size() > 0) {
                        MyAdapter myAdapter = new MyAdapter();
                        roomLv.setAdapter(myAdapter);
                    }
                }

                @Override
                public void dataFailure(Object object) {
                    super.dataFailure(object);
                }
            });

        }
    }

    class MyAdapter extends BaseAdapter {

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
            // A recycled row is reused when one is offered. The title and click listener are still
            // set on every call, so a reused row never keeps another position's data.
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_month_report, null);
            }
            TextView tv = (TextView) convertView.findViewById(R.id.title);
            tv.setText(list.get(position).get配电房名称());
            // The listener captures position, so tapping the third row sends list.get(2) as the
            // serializable model extra. MonthlyListActivity then shows that model directly without
            // fetching by room id.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(activity, MonthlyListActivity.class);
                    MonthlyListModel model = list.get(position);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("model", model);
                    intent.putExtras(bundle);
                    activity.startActivity(intent);
                }
            });
            return convertView;
        }
    }
}
