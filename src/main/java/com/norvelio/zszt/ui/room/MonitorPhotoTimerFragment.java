/*
 * Shows one room's photos for a single chosen day as an expandable list. onInitView puts today's
 * date in the label, creates the adapter, reads the room id and calls getData. Tapping the label
 * opens a date picker, and a pick updates the label and timeStr and then calls getData again.
 * getData asks roomGetPic for that room and day, and on success parseData builds one tree node per
 * key of the "pic" object, with that node's time keys ordered newest first. The nodes then go to
 * the adapter and the first group is expanded.
 */
package com.norvelio.zszt.ui.room;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norvelio.zszt.MyBaseFragment;
import com.norvelio.zszt.R;
import com.norvelio.zszt.model.PhotoModel;
import com.norvelio.zszt.util.DatePickerWindow;
import com.norvelio.zszt.util.ToastUtil;
import com.norvelio.zszt.util.network.NetworkClient;
import com.norvelio.zszt.util.network.NetworkUtil;
import com.norvelio.zszt.util.views.MyPhotoAdapter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MonitorPhotoTimerFragment extends MyBaseFragment {
    private static final String TAG = "PhotoTimerFragment";
    @BindView(R.id.time_set)
    TextView timeSet;
    
    @BindView(R.id.expandableListView)
    ExpandableListView expandableListView;
    MyPhotoAdapter treeViewAdapter;


    List<MyPhotoAdapter.TreeNode> treeNode;

    /**
     * roomid is fixed from the arguments. timeStr holds the selected day as eight digits (year,
     * month, day), the form sent in requests and given back to the picker as its starting day.
     */
    String roomid;
    String timeStr;

    @Override
    protected int inFlateView() {
        return R.layout.fragment_monitor_photo_timer;
    }

    @Override
    public void onInitView(View view, Bundle savedInstanceState) {
        Calendar calendar = Calendar.getInstance();
        // The label uses year, month and day with Chinese unit characters, while timeStr uses the
        // compact form. Both come from the same Calendar instant, so they name the same day.
        timeSet.setText(new SimpleDateFormat("yyyy年MM月dd日").format(calendar.getTime()));

        treeViewAdapter = new MyPhotoAdapter(activity);
        treeNode = treeViewAdapter.getTreeNode();
        // getArguments() must be non-null and carry "room_id_tag", because the first request below
        // uses it.
        roomid = getArguments().getString("room_id_tag");
        timeStr = new SimpleDateFormat("yyyyMMdd").format(calendar.getTime());
        getData(roomid, timeStr);
    }

    @Override
    @OnClick({R.id.time_set})
    protected void onClickView(View view) {
        super.onClickView(view);
        switch (view.getId()) {
            case R.id.time_set:
                //设置时间
                new DatePickerWindow(activity).setTime(timeStr)
                        .showMenu(view, new DatePickerWindow.OnTimeClickListener() {
                            @Override
                            public void onDateSet(Date time) {
                                timeSet.setText(new SimpleDateFormat("yyyy年MM月dd日").format(time));
                                // The label and timeStr are both updated before the reload, so the
                                // request, the shown date and the picker's next starting day stay
                                // in step.
                                timeStr = new SimpleDateFormat("yyyyMMdd").format(time);
                                getData(roomid, timeStr);
                            }
                        });
                break;
        }
    }

    private void getData(String roomid, String time) {
        // The second argument is "1" and the last two are null. Only success leads to parseData; a
        // failure leaves the previously shown list in place.
        new NetworkUtil(activity).roomGetPic(roomid, "1", time, null, null, new NetworkClient() {
            @Override
            public void dataSuccess(Object object) {
                super.dataSuccess(object);
                parseData(object);
            }

            @Override
            public void dataFailure(Object object) {
                super.dataFailure(object);

            }
        });
    }

    /**
     * 解析Json
     *
     * @param object
     */
    private void parseData(Object object) {
        // Cleared first so that loading another day replaces the old nodes instead of appending to
        // them.
        treeNode.clear();
        List<Date> time = new ArrayList<>();
        if (time.size() > 0) time.clear();
        try {
            //获取一级标签
            JSONObject obj = ((JSONObject) object).getJSONObject("pic");
            Iterator<String> it = obj.keys();
            Log.e(TAG, ((JSONObject) object).toString());
            while (it.hasNext()) {
                String groupName = it.next();
                //每个一级标签只保留自己的时间
                time.clear();
                MyPhotoAdapter.TreeNode node = new MyPhotoAdapter.TreeNode();
                node.parent = groupName;
                Log.e(TAG, "groupName:" + groupName);
                //该一级标签下的所有 二级标签（时间）
                JSONObject objChild = obj.getJSONObject(groupName);
                Iterator<String> iteratorChild = objChild.keys();
                //遍历二级标签并根据时间降序排列
                while (iteratorChild.hasNext()) {
                    String childName = iteratorChild.next();
                    // Each key must parse as yyyyMMddHHmm. A ParseException stops the whole parse
                    // at this point.
                    Date date = new SimpleDateFormat("yyyyMMddHHmm").parse(childName);
                    time.add(date);
                    //时间冒泡排序
                    for (int i = time.size() - 1; i > 0; i--) {
                        for (int j = 0; j < i; j++) {
                            if (time.get(j + 1).after(time.get(j))) {
                                Date tempDate = time.get(j);
                                time.set(j, time.get(j + 1));
                                time.set(j + 1, tempDate);
                            }
                        }
                    }
                }
                //将对应标签的所有图片加入list
                for (Date date : time) {
                    // The lookup key is rebuilt from the Date, so it finds only keys that were
                    // already in this exact 12-digit form. Any other key makes getJSONArray throw
                    // a JSONException.
                    String childName = new SimpleDateFormat("yyyyMMddHHmm").format(date);
                    Log.e(TAG, "childName:" + childName);
                    JSONArray childArray = objChild.getJSONArray(childName);
                    // childs and childsName are appended together, so index k in both lists refers
                    // to the same time key.
                    List<PhotoModel> photoModelList = new Gson().fromJson(childArray.toString(), new TypeToken<List<PhotoModel>>() {
                    }.getType());
                    node.childs.add(photoModelList);
                    node.childsName.add(childName);
                }

                treeNode.add(node);
            }
            // These steps sit inside the try, so after an exception the adapter is not refreshed
            // here. The notifyDataSetChanged call below still runs.
            treeViewAdapter.updateTreeNode(treeNode);
            expandableListView.setAdapter(treeViewAdapter);
            expandableListView.expandGroup(0, true);
            // A toast tells the user when the response held no groups at all.
            if (treeNode.size() == 0) {
                ToastUtil.showToast(activity, "暂无数据");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (treeViewAdapter != null) {
            treeViewAdapter.notifyDataSetChanged();
        }
    }



}
