/*
 * Shows the status history of one work order. newInstance stores the order id in the arguments;
 * onInitView sets the title, hooks the list listener and sends the first request; getData sends
 * that id and parses the JSON response into WorkOrderModel rows. A null adapter makes the response
 * build and attach a new one, which onInitView and pull-to-refresh both arrange. Load-more sends
 * no request and only calls listView.onSuccess.
 */
package com.norvelio.zszt.ui.room;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norvelio.zszt.MyBaseFragment;
import com.norvelio.zszt.R;
import com.norvelio.zszt.model.WorkOrderModel;
import com.norvelio.zszt.util.MyBaseAdapter;
import com.norvelio.zszt.util.network.NetworkClient;
import com.norvelio.zszt.util.network.NetworkUtil;
import com.norvelio.zszt.util.views.MyRefreshListView;

import java.util.List;

/**
 * 工单详情
 */
public class WorkOrderStatusDetailFragment extends MyBaseFragment {

    /**
     * The id stored here is read again on every getData call, so the fragment must be created
     * through this method or given an "orderid" argument some other way.
     */
    public static Fragment newInstance(String orderid) {
        Bundle bd = new Bundle();
        bd.putString("orderid", orderid);
        Fragment f = new WorkOrderStatusDetailFragment();
        f.setArguments(bd);
        return f;
    }

    @BindView(R.id.listview)
    MyRefreshListView listView;
    MyAdapter myAdapter;
    List<WorkOrderModel> list;

    @Override
    protected int inFlateView() {
        return R.layout.fragment_work_order_status_detail;
    }

    @Override
    public void onInitView(View view, Bundle savedInstanceState) {
        setCenterViewText("状态详情");
        listView.setOnMyListener(new MyRefreshListView.OnMyListener() {
            @Override
            public void onRefresh() {
                // Nulling the adapter makes the response build a new adapter instead of passing
                // rows to onDataChange.
                myAdapter = null;
                getData();
            }

            @Override
            public void onLoadMore() {
                // There is no paging for this history, so load-more sends no request.
                listView.onSuccess();
            }
        });

        // A view that is created again gets a new adapter on its new list view.
        myAdapter = null;
        getData();

    }


    private void getData() {
        String id = getArguments().getString("orderid");
        new NetworkUtil(activity).infoCentreNewOrderStatus(id, new NetworkClient() {
            @Override
            public void dataSuccess(Object object) {
                super.dataSuccess(object);
                listView.onSuccess();
                List<WorkOrderModel> listTmp = new Gson().fromJson(object.toString(), new TypeToken<List<WorkOrderModel>>() {
                }.getType());
                if (myAdapter == null) {
                    // The list field is only assigned when a new adapter is built.
                    list = listTmp;
                    myAdapter = new MyAdapter(listTmp);
                    listView.setAdapter(myAdapter);
                } else {
                    myAdapter.onDataChange(listTmp);
                }
            }

            @Override
            public void dataFailure(Object object) {
                super.dataFailure(object);
                // Unlike success, failure leaves the current adapter and rows as they were.
                listView.onFail();
            }
        });
    }

    private class MyAdapter extends MyBaseAdapter<WorkOrderModel> {

        public MyAdapter(List<WorkOrderModel> list) {
            super(list);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are inflated with a null parent and keep no holder, so the three child views
            // are looked up on every bind.
            if (convertView == null) {
                convertView = LayoutInflater.from(activity).inflate(R.layout.item_room_work_order_status, null);

            }

            TextView title = (TextView) convertView.findViewById(R.id.title);
            TextView desc = (TextView) convertView.findViewById(R.id.desc);
            TextView time = (TextView) convertView.findViewById(R.id.time);

            WorkOrderModel model = list.get(position);

            title.setText(model.title);
            desc.setText(model.des);
            time.setText(model.time);
            return convertView;
        }
    }
}
