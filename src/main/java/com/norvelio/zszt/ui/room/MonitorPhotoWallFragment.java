/*
 * Shows every photo stored for a room as an expandable list, without any date filter. onInitView
 * creates the adapter, reads "room_id_tag" and calls roomGetPic with "0" and no date. The success
 * callback builds the tree itself. Groups are ordered by numeric key, largest first, and time keys
 * inside each group newest first. The adapter is then set and group 0 is expanded.
 */
package com.norvelio.zszt.ui.room;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ExpandableListView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norvelio.zszt.MyBaseFragment;
import com.norvelio.zszt.R;
import com.norvelio.zszt.model.PhotoModel;
import com.norvelio.zszt.util.network.NetworkClient;
import com.norvelio.zszt.util.network.NetworkUtil;
import com.norvelio.zszt.util.views.MyPhotoAdapter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MonitorPhotoWallFragment extends MyBaseFragment {
    private static final String TAG = "PhotoWallFragment";


    @BindView(R.id.expandableListView)
    ExpandableListView expandableListView;


    MyPhotoAdapter treeViewAdapter;


    List<MyPhotoAdapter.TreeNode> treeNode;

    @Override
    protected int inFlateView() {
        return R.layout.fragment_monitor_photo_wall;
    }

    @Override
    public void onInitView(View view, @Nullable Bundle savedInstanceState) {
        treeViewAdapter = new MyPhotoAdapter(activity);
        treeNode = treeViewAdapter.getTreeNode();
        // Collects the group keys as integers. The list is declared outside the callback and
        // filled inside it.
        List<Integer> gName = new ArrayList<>();
        String roomid = getArguments().getString("room_id_tag");
        new NetworkUtil(activity).roomGetPic(roomid, "0", null, null, null, new NetworkClient() {
            @Override
            public void dataSuccess(Object object) {
                super.dataSuccess(object);
                try {
                    //获取一级标签
                    JSONObject obj = ((JSONObject) object).getJSONObject("pic");
                    Iterator<String> it = obj.keys();
                    while (it.hasNext()) {
                        String groupName = it.next();
                        // Keys must be decimal integers. A NumberFormatException is not one of the
                        // caught exceptions, so it leaves dataSuccess.
                        gName.add(Integer.valueOf(groupName));
                    }
                    Integer[] array = gName.toArray(new Integer[gName.size()]);
                    //一级标签排序（降序）
                    Arrays.sort(array, Collections.reverseOrder());
                    for (int groupId : array) {
                        MyPhotoAdapter.TreeNode node = new MyPhotoAdapter.TreeNode();
                        node.parent = "" + groupId;
                        //一级标签的二级标签（时间）
                        JSONObject objChild = obj.getJSONObject("" + groupId);
                        Iterator<String> iteratorChild = objChild.keys();
                        List<Date> time = new ArrayList<>();
                        if (time.size() > 0) time.clear();
                        //遍历二级标签并保存在list中
                        while (iteratorChild.hasNext()) {
                            String childName = iteratorChild.next();
                            Date date = new SimpleDateFormat("yyyyMMddHHmm").parse(childName);
                            time.add(date);
                            //时间冒泡排序（降序）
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
                            String childName = new SimpleDateFormat("yyyyMMddHHmm").format(date);
                            // The formatted key matches only keys already in exact yyyyMMddHHmm
                            // form; any other key throws a JSONException.
                            JSONArray childArray = objChild.getJSONArray(childName);
                            List<PhotoModel> photoModelList = new Gson().fromJson(childArray.toString(), new TypeToken<List<PhotoModel>>() {
                            }.getType());
                            node.childs.add(photoModelList);
                            node.childsName.add(childName);
                        }
                        treeNode.add(node);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // These lines run after the catch, so after a parse error the nodes built so far
                // are still shown.
                treeViewAdapter.updateTreeNode(treeNode);
                expandableListView.setAdapter(treeViewAdapter);
                expandableListView.expandGroup(0);

            }

            @Override
            public void dataFailure(Object object) {
                super.dataFailure(object);
            }
        });
    }

    @Override
    protected void onClickView(View view) {
        super.onClickView(view);
    }


}
