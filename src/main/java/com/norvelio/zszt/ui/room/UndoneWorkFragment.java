/*
 * Shows a refreshable list headed by three filter fields: time, type and status. On view creation
 * it builds the selection popup, attaches the list listener and requests the month list. A
 * successful request fills the time options with "全部" followed by the returned months. Tapping a
 * header opens the popup with that header's options. A pick sets the header text and stores the
 * filter string, with "全部" stored as null.
 */
package com.norvelio.zszt.ui.room;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norvelio.zszt.MyBaseFragment;
import com.norvelio.zszt.R;
import com.norvelio.zszt.util.MenuSelectPopup;
import com.norvelio.zszt.util.network.NetworkClient;
import com.norvelio.zszt.util.network.NetworkUtil;
import com.norvelio.zszt.util.views.MyRefreshListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;

public class UndoneWorkFragment extends MyBaseFragment {
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.type)
    TextView type;
    @BindView(R.id.status)
    TextView status;
    @BindView(R.id.listView)
    MyRefreshListView listView;
    /**
     * Current filter values; null when the user picked "全部" or has not picked anything.
     */
    private String timeStr;
    private String typeStr;
    private String statusStr;
    MenuSelectPopup menuSelectPopup;
    /**
     * Options for the time popup; empty until the month list request succeeds, so a tap on time
     * before then passes an empty list.
     */
    private List<String> dateArray = new ArrayList<>();
    /**
     * Index 0 of both arrays is "全部", which onSelect turns into a null filter; Arrays.asList later
     * wraps these arrays without copying them.
     */
    private String[] typeArray = new String[]{"全部", "提醒", "告警", "申请"};
    private String[] statusArray = new String[]{"全部", "未指派", "已指派", "已领取", "已到达", "已处理"};
    /**
     * Both callbacks are empty, so pull-to-refresh and load-more trigger no request.
     */
    private MyRefreshListView.OnMyListener onMyListener = new MyRefreshListView.OnMyListener() {
        @Override
        public void onRefresh() {

        }
        @Override
        public void onLoadMore() {

        }
    };

    @Override
    protected int inFlateView() {
        return R.layout.fragment_undone_work;
    }

    @Override
    public void onInitView(View view, Bundle savedInstanceState) {
        // activity comes from MyBaseFragment; the popup is created here so it exists before any
        // header click reaches onClickView.
        menuSelectPopup = new MenuSelectPopup(activity);

        listView.setOnMyListener(onMyListener);
        getDataDate();
    }

    private void getDataDate() {
        new NetworkUtil(activity).infoCentreGetMonthList(1,new NetworkClient() {
            @Override
            public void dataSuccess(Object object) {
                super.dataSuccess(object);
                // The callback result is cast to JSONArray, so any other result type throws
                // ClassCastException here.
                JSONArray result = (JSONArray) object;
                // Cleared first so a repeated successful call does not duplicate months; "全部" is
                // always entry 0.
                dateArray.clear();
                dateArray.add("全部");
                // Gson parses the array's JSON text into strings, e.g. a two-element array makes
                // dateArray hold three entries.
                List<String> list = new Gson().fromJson(result.toString(), new TypeToken<List<String>>() {}.getType());
                dateArray.addAll(list);
            }
        });
    }

    /**
     * Reached through the listeners the binder attaches to these three ids; the base handler runs
     * before the popup opens.
     */
    @OnClick({R.id.time, R.id.type, R.id.status})
    @Override
    protected void onClickView(View v) {
        super.onClickView(v);
        switch (v.getId()) {
            case R.id.time:
                menuSelectPopup.show(v, dateArray, new MenuSelectPopup.OnSelectListener() {
                    @Override
                    public void onSelect(int position, Object object) {
                        // The text is set before the null mapping, so choosing "全部" shows "全部" in
                        // the header while timeStr becomes null; type and status below follow the
                        // same steps.
                        timeStr = object.toString();
                        time.setText(timeStr);
                        if (timeStr.equals("全部")) {
                            timeStr = null;
                        }
                    }
                });
                break;
            case R.id.type:
                menuSelectPopup.show(v, Arrays.asList(typeArray), new MenuSelectPopup.OnSelectListener() {
                    @Override
                    public void onSelect(int position, Object object) {
                        typeStr = object.toString();
                        type.setText(typeStr);
                        if (typeStr.equals("全部")) {
                            typeStr = null;
                        }
                    }
                });
                break;
            case R.id.status:
                menuSelectPopup.show(v, Arrays.asList(statusArray), new MenuSelectPopup.OnSelectListener() {
                    @Override
                    public void onSelect(int position, Object object) {
                        statusStr = object.toString();
                        status.setText(statusStr);
                        if (statusStr.equals("全部")) {
                            statusStr = null;
                        }
                    }
                });
                break;
        }
    }
}
