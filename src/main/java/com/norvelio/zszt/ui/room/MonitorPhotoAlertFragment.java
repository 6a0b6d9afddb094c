/*
 * Shows a room's alert photos in an expandable list for a date range the user picks. onInitView
 * sets the range from yesterday to today and fetches. A date picked from either label updates the
 * matching yyyyMMdd string and fetches again. getData requests pictures for the range, and
 * parseData refills the shared treeNode list with one group per key of "pic", largest key first.
 * Within each group, photo lists are keyed by timestamp, newest first, and parseData then resets
 * the adapter and expands the first group.
 */
package com.norvelio.zszt.ui.room;

import android.os.Bundle;
import android.support.annotation.Nullable;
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
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MonitorPhotoAlertFragment extends MyBaseFragment {

    @BindView(R.id.time_start)
    TextView timeStart;
    @BindView(R.id.time_end)
    TextView timeEnd;
    @BindView(R.id.expandableListView)
    ExpandableListView expandableListView;

    String roomid;
    MyPhotoAdapter treeViewAdapter;
    List<MyPhotoAdapter.TreeNode> treeNode;

    String timeStartStr, timeEndStr;

    @Override
    protected int inFlateView() {
        return R.layout.fragment_monitor_photo_alert;
    }

    @Override
    public void onInitView(View view, @Nullable Bundle savedInstanceState) {
        Calendar calendarStart = Calendar.getInstance(); //得到日历
        calendarStart.set(Calendar.DAY_OF_MONTH, calendarStart.get(Calendar.DAY_OF_MONTH) - 1);//减1
        // The Calendar is lenient, so a day of 0 rolls back: on the first of a month the start
        // becomes the last day of the previous month.
        timeStartStr = dateFormat("yyyyMMdd", calendarStart.getTime());

        Calendar calendarEnd = Calendar.getInstance();
        // The request uses yyyyMMdd while the label shows the longer display pattern of the same
        // date.
        timeEndStr = dateFormat("yyyyMMdd", calendarEnd.getTime());
        timeEnd.setText(dateFormat("yyyy年MM月dd日", calendarEnd.getTime()));

        treeViewAdapter = new MyPhotoAdapter(activity);
        // treeNode holds whatever list getTreeNode returns; parseData clears and refills it, then
        // passes it back through updateTreeNode.
        treeNode = treeViewAdapter.getTreeNode();

        // Read under MonitorPhotoActivity's key, which has the same value as the key
        // MonitorPhotoActivity2 uses.
        roomid = getArguments().getString(MonitorPhotoActivity.ROOM_ID_TAG);
        getData(roomid, timeStartStr, timeEndStr);
    }

    @OnClick({R.id.time_start, R.id.time_end})
    @Override
    protected void onClickView(View view) {
        super.onClickView(view);
        switch (view.getId()) {
            case R.id.time_start:
                // The picker opens at the current start string, and a chosen date updates the
                // label and the request string before refetching; the range is sent exactly as
                // chosen.
                new DatePickerWindow(activity).setTime(timeStartStr).showMenu(view, new DatePickerWindow.OnTimeClickListener() {
                    @Override
                    public void onDateSet(Date time) {
                        timeStart.setText(dateFormat("yyyy年MM月dd日", time));
                        timeStartStr = dateFormat("yyyyMMdd", time);
                        getData(roomid, timeStartStr, timeEndStr);
                    }
                });
                break;
            case R.id.time_end:
                new DatePickerWindow(activity).setTime(timeEndStr).showMenu(view, new DatePickerWindow.OnTimeClickListener() {
                    @Override
                    public void onDateSet(Date time) {
                        timeEnd.setText(dateFormat("yyyy年MM月dd日", time));
                        timeEndStr = dateFormat("yyyyMMdd", time);
                        getData(roomid, timeStartStr, timeEndStr);
                    }
                });
                break;
        }
    }

    /**
     * A new formatter per call, using the default locale and time zone.
     */
    private String dateFormat(String formate, Date date) {
        SimpleDateFormat format = new SimpleDateFormat(formate);
        return format.format(date);
    }

    private void getData(String roomid, String timeStart, String timeEnd) {
        // Requests the room's pictures with the fixed "2", a null argument and the yyyyMMdd range;
        // only a success does any work, so a failure leaves the last list on screen.
        new NetworkUtil(activity).roomGetPic(roomid, "2", null, timeStart, timeEnd, new NetworkClient() {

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

    private void parseData(Object object) {
        // Clearing first makes each response replace the groups; a JSONException or ParseException
        // later skips updateTreeNode and leaves the list partly filled.
        treeNode.clear();
        List<Integer> gName = new ArrayList<>();
        try {
            // The response must be a JSONObject whose "pic" object maps numeric group keys to
            // objects keyed by yyyyMMddHHmm timestamps, each holding an array of photos.
            JSONObject obj = ((JSONObject) object).getJSONObject("pic");
            Iterator<String> it = obj.keys();
            while (it.hasNext()) {
                String groupName = it.next();
                // A non-numeric key throws NumberFormatException, which neither catch handles.
                gName.add(Integer.valueOf(groupName));
            }
            Integer[] array = gName.toArray(new Integer[gName.size()]);
            // Sorting as integers in reverse puts keys 3, 10, 7 in the order 10, 7, 3; as strings,
            // "7" would have come before "10".
            Arrays.sort(array, Collections.<Integer>reverseOrder());

            for (Integer in : array) {
                MyPhotoAdapter.TreeNode node = new MyPhotoAdapter.TreeNode();
                node.parent = in + "";
                JSONObject objChild = obj.getJSONObject(in + "");
                Iterator<String> iteratorChild = objChild.keys();
                List<Date> time = new ArrayList<>();
                if (time.size() > 0) {
                    time.clear();
                }
                while (iteratorChild.hasNext()) {
                    String childName = iteratorChild.next();
                    // A key not in yyyyMMddHHmm form throws ParseException and ends parsing in the
                    // catch.
                    Date date = new SimpleDateFormat("yyyyMMddHHmm").parse(childName);
                    time.add(date);

                    // After each add, a bubble pass swaps neighbours whenever the later date is
                    // newer, so time stays newest first: [09:00, 10:00] becomes [10:00, 09:00].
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

                for (Date date : time) {
                    // The key is rebuilt by formatting the parsed date, so it finds the array only
                    // when the original key was already in exact yyyyMMddHHmm form.
                    String childName = new SimpleDateFormat("yyyyMMddHHmm").format(date);
                    JSONArray childArray = objChild.getJSONArray(childName);
                    // The TypeToken keeps the List<PhotoModel> element type for Gson.
                    List<PhotoModel> photoModelList = new Gson().fromJson(childArray.toString(), new TypeToken<List<PhotoModel>>() {
                    }.getType());
                    // childs and childsName grow together, so the same index in each refers to the
                    // same timestamp.
                    node.childs.add(photoModelList);
                    node.childsName.add(childName);
                }
                treeNode.add(node);
            }
            treeViewAdapter.updateTreeNode(treeNode);
            expandableListView.setAdapter(treeViewAdapter);
            // Opens the first group, the one with the largest key, with animation.
            expandableListView.expandGroup(0, true);

            if (treeNode.size() == 0) {
                ToastUtil.showToast(activity, "暂无数据");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }
}
