/*
 * Builds a two-level expandable tree of rooms that have monthly reports for the logged-in user,
 * and opens the report list for a tapped room. onInitView loads the saved user, then initData
 * requests the data. Its success callback chooses a parser by user type 5 and passes the result to
 * the matching loadData overload. Each overload fills parents and calls initEList to attach a
 * ParentAdapter. Both click paths start MonthlyListActivity with a roomId extra. onActivityResult
 * instead starts RoomListActivity when result code 16 arrives with a room name.
 */
package com.norvelio.zszt.ui.message;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ExpandableListView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norvelio.zszt.MyBaseFragment;
import com.norvelio.zszt.R;
import com.norvelio.zszt.model.UserModel;
import com.norvelio.zszt.model.ZhuGuanMonthlyModel;
import com.norvelio.zszt.model.ZhuanbianMonthlyModel;
import com.norvelio.zszt.util.SharedPreferencesUtil;
import com.norvelio.zszt.util.network.NetworkClient;
import com.norvelio.zszt.util.network.NetworkUtil;
import com.norvelio.zszt.util.tree.ChildAdapter;
import com.norvelio.zszt.util.tree.ChildEntity;
import com.norvelio.zszt.util.tree.ParentAdapter;
import com.norvelio.zszt.util.tree.ParentEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class MonthReportFragment extends MyBaseFragment implements ExpandableListView.OnGroupExpandListener, ParentAdapter.OnChildTreeViewClickListener, ChildAdapter.OnOneChildTreeViewClickListener {
    private static final String TAG = "MonthReportFragment";
    @BindView(R.id.eList)
    ExpandableListView eList;
    private ParentAdapter adapter;
    /**
     * Tree shared by loadData, initEList and onClickPosition. Each successful load replaces it
     * with a new list, so click positions always index the tree built last.
     */
    private ArrayList<ParentEntity> parents;
    private Context mContext;
    private List<ZhuGuanMonthlyModel> list;
    private UserModel userModel;
    private ZhuanbianMonthlyModel zhuanbianModel;

    @Override
    protected int inFlateView() {
        return R.layout.fragment_month_report2;
    }

    @Override
    public void onInitView(View view, Bundle savedInstanceState) {
        mContext = activity;
        // Must be set before the network callback or any click handler runs, because all of them
        // branch on this user's type.
        userModel = SharedPreferencesUtil.getInstance(activity).getUser();
        initData();
    }

    private void initData() {
        new NetworkUtil(mContext).infoCentreNewMonthlyInit(new NetworkClient() {
            @Override
            public void dataSuccess(Object object) {
                super.dataSuccess(object);
                // A type 5 response is parsed as one object from its string form. Other types are
                // cast to a JSONArray and parsed as a list, so this branch relies on the response
                // having that shape.
                if (userModel.用户类型 == 5) {
                    Log.e(TAG, "数据" + object.toString());
                    zhuanbianModel = new Gson().fromJson(object.toString(), ZhuanbianMonthlyModel.class);
                    if (zhuanbianModel != null)
                        loadData(zhuanbianModel);
                } else {
                    JSONArray jsonArray = (JSONArray) object;
                    list = new Gson().fromJson(jsonArray.toString(), new TypeToken<List<ZhuGuanMonthlyModel>>() {
                    }.getType());

                    // An empty list builds no tree, so the list view is left with no adapter.
                    if (list.size() != 0) {
                        loadData(list);
                    }

                }
            }
        });
    }

    /**
     * Builds a single group named after the customer's company, with one child per room carrying
     * the room's name and id. When rooms is null, no group is added and initEList is not called.
     */
    private void loadData(ZhuanbianMonthlyModel zhuanbianModel) {
        parents = new ArrayList<>();
        ParentEntity parent = new ParentEntity();
        parent.setGroupName(zhuanbianModel.get专变用户().get公司名称());
        ArrayList<ChildEntity> childs = new ArrayList<>();
        List<ZhuanbianMonthlyModel.ZhuanbianUserBean.RoomsBean> rooms = zhuanbianModel.get专变用户().getRooms();
        if (rooms != null) {
            for (int i = 0; i < rooms.size(); i++) {
                ZhuanbianMonthlyModel.ZhuanbianUserBean.RoomsBean roomsBean = rooms.get(i);
                ChildEntity child = new ChildEntity();
                child.setGroupName(roomsBean.get配电房名称());
                // Concatenating with an empty string turns the room id into its string form, which
                // is what the room click later passes on as roomId.
                child.setId(roomsBean.getRoomID() + "");
                childs.add(child);
            }
            parent.setChilds(childs);
            parents.add(parent);
            initEList();
        }

    }

    /**
     * Builds one group per service company. Each customer with at least one room becomes a child
     * whose roomIds and childNames lists are filled in the same loop, so index k in both refers to
     * the same room. Customers with no rooms are skipped, but a company with none still appears as
     * an empty group.
     */
    private void loadData(List<ZhuGuanMonthlyModel> list) {
        parents = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            ParentEntity parent = new ParentEntity();
            ZhuGuanMonthlyModel zhuGuanMonthlyModel = list.get(i);
            parent.setGroupName(zhuGuanMonthlyModel.get用电服务公司());
            ArrayList<ChildEntity> childs = new ArrayList<>();
            List<ZhuGuanMonthlyModel.ZhuanbianUserBean> 专变用户 = zhuGuanMonthlyModel.get专变用户();
            if (专变用户 != null && 专变用户.size() > 0) {
                for (int j = 0; j < 专变用户.size(); j++) {
                    ZhuGuanMonthlyModel.ZhuanbianUserBean 专变用户Bean = 专变用户.get(j);
                    ChildEntity child = new ChildEntity();
                    child.setGroupName(专变用户Bean.get公司名称());
                    ArrayList<String> childNames = new ArrayList<>();
                    ArrayList<String> roomIds = new ArrayList<>();
                    List<ZhuGuanMonthlyModel.ZhuanbianUserBean.RoomsBean> rooms = 专变用户Bean.getRooms();
                    if (rooms != null && rooms.size() > 0){
                        for (int k = 0; k < rooms.size(); k++) {
                            ZhuGuanMonthlyModel.ZhuanbianUserBean.RoomsBean roomsBean = rooms.get(k);
                            roomIds.add(roomsBean.getRoomID() + "");
                            childNames.add(roomsBean.get配电房名称());
                        }
                        child.setRoomId(roomIds);
                        child.setChildNames(childNames);
                        childs.add(child);
                    }
                }
            }
            parent.setChilds(childs);
            parents.add(parent);
        }
        initEList();
    }

    /**
     * Every tree registers this fragment for nested clicks, but only type 5 trees also register it
     * for single-child clicks. The nested handler does nothing for type 5 users.
     */
    private void initEList() {
        eList.setOnGroupExpandListener(this);// 监听
        adapter = new ParentAdapter(mContext, parents);
        eList.setAdapter(adapter);
        adapter.setOnChildTreeViewClickListener(this);
        if (userModel.用户类型 == 5) {
            adapter.setOneChildTreeViewClickListener(this);
        }

    }

    /**
     * Looks up the room id by three positions. For example (0, 1, 2) takes the third room of the
     * second customer in the first company.
     */
    @Override
    public void onClickPosition(int parentPosition, int groupPosition, int childPosition) {
        if (userModel.用户类型 != 5) {
            parents.get(parentPosition).getChilds().get(groupPosition).getChildNames().get(childPosition).toString();
            String roomId = parents.get(parentPosition).getChilds().get(groupPosition).getRoomId().get(childPosition).toString();
            Intent intent = new Intent(activity, MonthlyListActivity.class);
            intent.putExtra("roomId", roomId);
            activity.startActivity(intent);
        }
    }

    @Override
    public void onGroupExpand(int groupPosition) {

    }

    @Override
    public void onClickPosition(String roomId) {
        Intent intent = new Intent(activity, MonthlyListActivity.class);
        intent.putExtra("roomId", roomId);
        activity.startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 2 * 8 is 16. A non-empty roomName is required before RoomListActivity opens, and
        // startTime and endTime are passed on even if null.
        if (resultCode == 2 * 8) {
            String roomName = data.getStringExtra("roomName");
            String startTime = data.getStringExtra("startTime");
            String endTime = data.getStringExtra("endTime");
            if (roomName != null && !"".equals(roomName)) {
                Intent intent = new Intent(activity, RoomListActivity.class);
                intent.putExtra("roomName", roomName);
                intent.putExtra("startTime", startTime);
                intent.putExtra("endTime", endTime);
                activity.startActivity(intent);
            }

        }
    }


}
