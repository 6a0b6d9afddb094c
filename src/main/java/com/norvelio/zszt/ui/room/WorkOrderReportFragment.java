/*
 * Lists one room's work orders in an expandable list, grouped by response key and filtered by the
 * type chosen in a radio group. onInitView reads the room id, installs the radio listener and
 * loads once with ALL; each selection change sets type and loads again. Each load builds a fresh
 * adapter and tree. On success it turns every JSON key into a group node holding that key's parsed
 * list, orders the groups, installs the adapter and expands the first group.
 */
package com.norvelio.zszt.ui.room;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norvelio.zszt.MyBaseFragment;
import com.norvelio.zszt.R;
import com.norvelio.zszt.model.WorkOrderModel;
import com.norvelio.zszt.util.LogUtil;
import com.norvelio.zszt.util.network.NetworkClient;
import com.norvelio.zszt.util.network.NetworkUtil;
import com.norvelio.zszt.util.views.MyWorkOrderReportAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WorkOrderReportFragment extends MyBaseFragment {
    public static final String ROOM_ID_TAG = "room_id_tag";
    @BindView(R.id.group)
    RadioGroup radioGroup;
    @BindView(R.id.expandableListView)
    ExpandableListView listView;

    /**
     * These codes are sent as the filter parameter of the order-report request.
     */
    private static final String ALL = "0";
    private static final String NORMAL = "1";
    private static final String ALERT = "2";
    private static final String APPLY = "3";

    List<MyWorkOrderReportAdapter.TreeNode> treeNode;
    MyWorkOrderReportAdapter treeViewAdapter;
    private String roomid;
    /**
     * Starts as ALL, so the first load is unfiltered; only the radio listener changes it.
     */
    String type = ALL;

    public static Fragment newInstance(String roomid) {
        Bundle bundle = new Bundle();
        bundle.putString(ROOM_ID_TAG, roomid);
        Fragment fragment = new WorkOrderReportFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int inFlateView() {
        return R.layout.fragment_work_order_report;
    }

    @Override
    public void onInitView(View view, Bundle savedInstanceState) {
        roomid = getArguments().getString(ROOM_ID_TAG);

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // A checked id not listed here, including -1 when the group is cleared, keeps the
                // previous type but still reloads.
                switch (checkedId) {
                    case R.id.normal:
                        type = NORMAL;
                        break;
                    case R.id.all:
                        type = ALL;
                        break;
                    case R.id.apply:
                        type = APPLY;
                        break;
                    case R.id.alert:
                        type = ALERT;
                        break;
                }
                getData();
            }
        });
        getData();
    }

    private void getData() {
        // A new adapter per request lets a reply be matched to the request that asked for it.
        treeViewAdapter = new MyWorkOrderReportAdapter(activity);
        treeNode = treeViewAdapter.getTreeNode();
        final MyWorkOrderReportAdapter requestAdapter = treeViewAdapter;

        new NetworkUtil(activity).roomGetOrderReport(roomid, type, new NetworkClient() {
            @Override
            public void dataSuccess(Object object) {
                super.dataSuccess(object);
                // If the user switches from ALL to NORMAL before ALL's reply arrives,
                // treeViewAdapter already belongs to the NORMAL request, so the stale reply is
                // dropped.
                if (requestAdapter != treeViewAdapter) {
                    return;
                }
                try {
                    // The cast assumes the success object is a JSONObject; any other type throws
                    // ClassCastException, which is not caught here.
                    JSONObject objChild = (JSONObject) object;
                    Iterator<String> iteratorChild = objChild.keys();
                    List<String> gNameList = new ArrayList<>();
                    while (iteratorChild.hasNext()) {
                        String childName = iteratorChild.next();
                        gNameList.add(childName);

                    }

                    // This sorts by String.hashCode ascending, not alphabetically. For example "a"
                    // (97) comes before "b" (98).
                    Collections.sort(gNameList, new Comparator<String>() {
                        @Override
                        public int compare(String lhs, String rhs) {
                            return lhs.hashCode() - rhs.hashCode();
                        }
                    });

                    for (String gName : gNameList) {
                        MyWorkOrderReportAdapter.TreeNode node = new MyWorkOrderReportAdapter.TreeNode();
                        node.parent = gName;
                        // A key whose value is not an array throws JSONException, which ends the
                        // loop; nodes added before it are still shown.
                        JSONArray childArray = objChild.getJSONArray(gName);
                        List<WorkOrderModel> photoModelList = new Gson().fromJson(childArray.toString(),
                                new TypeToken<List<WorkOrderModel>>() {
                                }.getType());
                        if (photoModelList != null) {
                            LogUtil.logI("list size => " + photoModelList.size());
                        }
                        // The whole list becomes one child entry of the node, not one entry per
                        // order.
                        node.childs.add(photoModelList);

                        treeNode.add(node);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Reversing after the sort puts groups in descending hash order, so in the example
                // above "b" is shown first. This runs even after a JSONException.
                Collections.reverse(treeNode);
                treeViewAdapter.updateTreeNode(treeNode);
                listView.setAdapter(treeViewAdapter);

                // This expands only the first group, which is the key with the highest hash.
                listView.expandGroup(0);
            }
        });
    }
}
