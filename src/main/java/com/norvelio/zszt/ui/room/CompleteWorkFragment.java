/*
 * Shows a list screen with three drop-down filters (month, type and status) above a refreshable
 * list. onInitView creates the single popup, attaches the list's refresh listener and requests the
 * month options from the server. Tapping a filter label opens the popup with that filter's
 * options. The choice is written to the label and kept in timeStr, typeStr or statusStr, and the
 * leading 全部 entry is stored as null.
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

public class CompleteWorkFragment extends MyBaseFragment {

    @BindView(R.id.type)
    TextView type;
    @BindView(R.id.status)
    TextView status;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.listView)
    MyRefreshListView listView;

    /**
     * Options for the time filter, filled by getDataDate. Until that request succeeds, the time
     * popup is shown with an empty list.
     */
    private List<String> dateArray = new ArrayList<>();
    /**
     * In each array the first entry is the catch-all choice that the select handlers turn into a
     * null filter value.
     */
    private String[] typeArray = new String[]{"全部", "提醒", "告警", "申请"};
    private String[] statusArray = new String[]{"全部", "未指派", "已指派", "已领取", "已到达", "已处理"};

    /**
     * One popup serves all three filters; each show call passes its own options and listener.
     */
    MenuSelectPopup menuSelectPopup;

    @Override
    protected int inFlateView() {
        return R.layout.fragment_complete_work;
    }

    @Override
    public void onInitView(View view, Bundle savedInstanceState) {
        // The popup must exist before any filter click, because onClickView uses it without a null
        // check.
        menuSelectPopup = new MenuSelectPopup(activity);
        listView.setOnMyListener(onMyListener);
        getDataDate();
    }

    private MyRefreshListView.OnMyListener onMyListener = new MyRefreshListView.OnMyListener() {
        @Override
        public void onRefresh() {

        }

        @Override
        public void onLoadMore() {

        }
    };

    /**
     * Current filter values. Null means no restriction, either because nothing has been picked yet
     * or because 全部 was chosen.
     */
    private String timeStr, typeStr, statusStr;

    private void getDataDate() {
        new NetworkUtil(activity).infoCentreGetMonthList(1, new NetworkClient() {
            @Override
            public void dataSuccess(Object object) {
                super.dataSuccess(object);
                // The success payload is cast to JSONArray, so it is expected to be an array of
                // month strings.
                JSONArray result = (JSONArray) object;
                // Clearing first makes a repeated call replace the options instead of appending a
                // second copy, and re-adding 全部 keeps it at index 0.
                dateArray.clear();
                dateArray.add("全部");
                // Gson parses the array's text into strings. For example, a response holding two
                // months gives dateArray three entries: 全部 followed by the two months.
                List<String> list = new Gson().fromJson(result.toString(), new TypeToken<List<String>>() {
                }.getType());
                dateArray.addAll(list);
            }
        });
    }

    @Override
    @OnClick({R.id.time, R.id.type, R.id.status})
    protected void onClickView(View view) {
        super.onClickView(view);
        // The switch keys on the tapped view's id, which must be one of the three ids wired to
        // onClickView.
        switch (view.getId()) {
            case R.id.time:
                menuSelectPopup.show(view, dateArray, new MenuSelectPopup.OnSelectListener() {
                    @Override
                    public void onSelect(int position, Object object) {
                        // The label shows the picked text even for 全部, while the stored value
                        // becomes null so that filter is cleared.
                        timeStr = object.toString();
                        time.setText(timeStr);
                        if (timeStr.equals("全部"))
                            timeStr = null;
                    }
                });
                break;
            case R.id.type:
                // Arrays.asList wraps the fixed array as a list view for the popup without copying
                // it.
                menuSelectPopup.show(view, Arrays.asList(typeArray), new MenuSelectPopup.OnSelectListener() {
                    @Override
                    public void onSelect(int position, Object object) {
                        typeStr = object.toString();
                        type.setText(typeStr);
                        if (typeStr.equals("全部"))
                            typeStr = null;
                    }
                });
                break;
            case R.id.status:
                menuSelectPopup.show(view, Arrays.asList(statusArray), new MenuSelectPopup.OnSelectListener() {
                    @Override
                    public void onSelect(int position, Object object) {
                        statusStr = object.toString();
                        status.setText(statusStr);
                        if (statusStr.equals("全部"))
                            statusStr = null;
                    }
                });
                break;
        }
    }
}
