/*
 * Shows monthly reports grouped in an expandable list, filtered by month and room. onInitView
 * starts three independent requests: the month list and the room list, which fill the two filter
 * popups, and the unfiltered report list. Picking an entry in either popup updates dateStr or
 * roomId and calls getData again, which builds a fresh MyMonthReportAdapter each time. Both filter
 * lists begin with "全部", which maps to a null filter, so popup positions are offset by one from
 * roomArray.
 */
package com.norvelio.zszt.ui.message;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norvelio.zszt.MyBaseFragment;
import com.norvelio.zszt.R;
import com.norvelio.zszt.model.RoomModel;
import com.norvelio.zszt.model.WorkOrderModel;
import com.norvelio.zszt.util.MenuSelectPopup;
import com.norvelio.zszt.util.network.NetworkClient;
import com.norvelio.zszt.util.network.NetworkUtil;
import com.norvelio.zszt.util.views.MyMonthReportAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MessageMonthReportFragment extends MyBaseFragment {
    @BindView(R.id.date)
    TextView date;
    @BindView(R.id.room)
    TextView room;
    @BindView(R.id.expandableListView)
    ExpandableListView expandableListView;
    @BindView(R.id.hintLayout)
    RelativeLayout hintLayout;

    @Override
    protected int inFlateView() {
        return R.layout.fragment_message_month_report;
    }

    MenuSelectPopup menuSelectPopup;

    @Override
    public void onInitView(View rootView, @Nullable Bundle savedInstanceState) {
        menuSelectPopup = new MenuSelectPopup(activity);
        getDataDate();
        getDataRoomTitle();
        getData();
        // The empty view only takes effect once the success handler attaches an adapter; from then
        // on hintLayout is shown whenever there are no groups.
        expandableListView.setEmptyView(hintLayout);
    }

    /**
     * Null means no filter; both values are passed to the report request exactly as they stand.
     */
    String dateStr = null;
    String roomId = null;

    private void getDataDate() {
        new NetworkUtil(activity).setNeedDialog(false).infoCentreGetMonthList(2, new NetworkClient() {
            @Override
            public void dataSuccess(Object object) {
                super.dataSuccess(object);
                // Clearing and re-adding "全部" at index 0 keeps repeated loads from duplicating
                // entries and keeps the all option at popup position 0.
                dateArray.clear();
                dateArray.add("全部");
                JSONArray jsonArray = (JSONArray) object;
                List<String> list = new Gson().fromJson(jsonArray.toString(), new TypeToken<List<String>>() {
                }.getType());
                dateArray.addAll(list);
            }

            @Override
            public void dataFailure(Object object) {
                super.dataFailure(object);
            }
        });
    }

    /**
     * roomTitleArray lists room titles in roomArray order after the leading "全部", so title
     * position i maps to roomArray index i - 1.
     */
    private List<RoomModel> roomArray;
    private List<String> roomTitleArray = new ArrayList<>();

    private void getDataRoomTitle() {
        new NetworkUtil(activity).setNeedDialog(false).infoCentreGetRoomList(new NetworkClient() {
            @Override
            public void dataSuccess(Object object) {
                super.dataSuccess(object);
                JSONArray jsonArray = (JSONArray) object;
                roomArray = new Gson().fromJson(jsonArray.toString(), new TypeToken<List<RoomModel>>() {
                }.getType());
                roomTitleArray.clear();
                roomTitleArray.add("全部");
                for (RoomModel model : roomArray) {
                    roomTitleArray.add(model.配电房名称);
                }

            }

            @Override
            public void dataFailure(Object object) {
                super.dataFailure(object);
            }
        });
    }

    private List<String> dateArray = new ArrayList<>();
    MyMonthReportAdapter treeViewAdapter;
    List<MyMonthReportAdapter.TreeNode> treeNode;

    private void getData() {
        // Each call makes its own adapter and records it as current. The callback compares its
        // captured requestAdapter with treeViewAdapter and drops stale replies. For example, if
        // room A then room B are picked before A's reply arrives, A's reply finds B's adapter
        // current and is ignored.
        final MyMonthReportAdapter requestAdapter = new MyMonthReportAdapter(activity);
        treeViewAdapter = requestAdapter;
        // treeNode is the adapter's own node list; nodes are added to it below and then passed
        // back through updateTreeNode.
        treeNode = treeViewAdapter.getTreeNode();

        new NetworkUtil(activity).infoCentreGetMonthReportList(roomId, dateStr, new NetworkClient() {
            @Override
            public void dataSuccess(Object object) {
                super.dataSuccess(object);
                if (requestAdapter != treeViewAdapter) {
                    return;
                }
                try {
                    JSONObject jsonObject = (JSONObject) object;
                    Iterator<String> iterator = jsonObject.keys();
                    List<String> gNameList = new ArrayList<>();
                    while (iterator.hasNext()) {
                        String childName = iterator.next();
                        gNameList.add(childName);
                    }
                    // Group names are ordered by descending String.hashCode rather than
                    // alphabetically. For hashes 50 and 20, compare(20-hash, 50-hash) returns 30,
                    // so the 50 name comes first.
                    Collections.sort(gNameList, new Comparator<String>() {
                        @Override
                        public int compare(String o1, String o2) {
                            return o2.hashCode() - o1.hashCode();
                        }
                    });

                    for (String gName : gNameList) {
                        MyMonthReportAdapter.TreeNode node = new MyMonthReportAdapter.TreeNode();
                        node.parent = gName;

                        JSONArray childArray = jsonObject.getJSONArray(gName);
                        List<WorkOrderModel> modelList = new Gson().fromJson(childArray.toString(), new TypeToken<List<WorkOrderModel>>() {
                        }.getType());
                        // Each group gets exactly one child entry, holding the whole list of work
                        // orders for that key.
                        node.childs.add(modelList);
                        treeNode.add(node);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                treeViewAdapter.updateTreeNode(treeNode);
                expandableListView.setAdapter(treeViewAdapter);
                // The first group is opened automatically after the adapter is set.
                expandableListView.expandGroup(0);
            }

            @Override
            public void dataFailure(Object object) {
                super.dataFailure(object);
            }
        });
    }

    @Override
    @OnClick({R.id.room, R.id.date})
    protected void onClickView(View v) {
        super.onClickView(v);
        switch (v.getId()) {
            case R.id.room:
                menuSelectPopup.show(v, roomTitleArray, new MenuSelectPopup.OnSelectListener() {
                    @Override
                    public void onSelect(int position, Object object) {
                        String title = object.toString();
                        room.setText(title);
                        if ("全部".equals(title)) {
                            roomId = null;
                        } else {
                            // Example: with titles ["全部", X, Y], picking Y at position 2 reads
                            // roomArray.get(1), whose RoomID is sent as a string.
                            roomId = roomArray.get(position - 1).RoomID + "";
                        }
                        getData();
                    }
                });
                break;
            case R.id.date:
                menuSelectPopup.show(v, dateArray, new MenuSelectPopup.OnSelectListener() {
                    @Override
                    public void onSelect(int position, Object object) {
                        // The label shows the picked text, including "全部", while the filter itself
                        // becomes null for that entry.
                        dateStr = object.toString();
                        date.setText(dateStr);
                        if ("全部".equals(dateStr)) {
                            dateStr = null;
                        }
                        getData();
                    }
                });
                break;
        }
    }

}
