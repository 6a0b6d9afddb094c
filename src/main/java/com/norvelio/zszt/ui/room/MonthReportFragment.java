/*
 * Lists the monthly reports for one room and opens the chosen report in RoomHubActivity.
 * onInitView reads the room id, can hide the toolbar, and registers the item click handler. It
 * then requests the report list, and the success callback parses the JSON into WorkOrderModel
 * items and installs MyMonthAdapter. A click sends the item's 月报编号 and the class name of
 * MonthReportDtRevisionFragment as intent extras.
 */
package com.norvelio.zszt.ui.room;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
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

import java.util.List;

public class MonthReportFragment extends MyBaseFragment {
    public static final String ROOM_ID_TAG = "room_id_tag";

    @BindView(R.id.expandableListView)
    ListView listView;

    List<WorkOrderModel> list;

    MyMonthAdapter monthAdapter;

    private String roomid;

    public static Fragment newInstance(String roomid) {
        Bundle bundle = new Bundle();
        bundle.putString(ROOM_ID_TAG, roomid);
        MonthReportFragment monthReportFragment = new MonthReportFragment();
        monthReportFragment.setArguments(bundle);
        return monthReportFragment;
    }

    @Override
    protected int inFlateView() {
        return R.layout.fragment_month_report;
    }

    @Override
    public void onInitView(View view, Bundle savedInstanceState) {
        setCenterViewText("用电服务报告");
        roomid = getArguments().getString(ROOM_ID_TAG);
        // The toolbar is hidden only when the arguments carry "flag" equal to "电房报告", but
        // newInstance does not set this key.
        String flag = getArguments().getString("flag");
        if ("电房报告".equals(flag)) {
            hindToolbar();
        }

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The item comes back from the adapter at the clicked position, and concatenating
                // with "" turns 月报编号 into the string form expected under REPORT_ID_TAG.
                String reportid = ((WorkOrderModel) parent.getItemAtPosition(position)).月报编号 + "";
                Bundle bundle = new Bundle();
                bundle.putString(MonthReportDtRevisionFragment.REPORT_ID_TAG, reportid);
                // RoomHubActivity receives the detail fragment's class name under
                // "fragment_name_tag" together with the report id, and no year extra is passed
                // here.
                bundle.putString("fragment_name_tag", MonthReportDtRevisionFragment.class.getName());
                Intent intent = new Intent(getActivity(), RoomHubActivity.class);
                intent.putExtras(bundle);
                getActivity().startActivity(intent);
            }
        });

        // The list stays without an adapter until this request succeeds, so clicks are only
        // possible once data has arrived.
        new NetworkUtil(activity).roomGetMonthReportList(roomid, new NetworkClient() {
            @Override
            public void dataSuccess(Object object) {
                super.dataSuccess(object);
                // The TypeToken keeps the generic List<WorkOrderModel> type so Gson builds model
                // objects instead of generic maps.
                list = new Gson().fromJson(object.toString(), new TypeToken<List<WorkOrderModel>>() {}.getType());
                monthAdapter = new MyMonthAdapter(list);
                listView.setAdapter(monthAdapter);
            }

            @Override
            public void dataFailure(Object object) {
                super.dataFailure(object);
            }
        });

    }


    private class MyMonthAdapter extends MyBaseAdapter<WorkOrderModel> {

        public MyMonthAdapter(List<WorkOrderModel> list) {
            super(list);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // An existing row view is reused when the list recycles one, and only its title text
            // is rewritten.
            if (convertView == null) convertView = View.inflate(activity, R.layout.item_month_report, null);
            WorkOrderModel workOrderModel = list.get(position);
            TextView title = (TextView) convertView.findViewById(R.id.title);
            title.setText(workOrderModel.title);
            return convertView;
        }
    }
}
