/*
 * Shows one room's monthly reports in an expandable list, grouped under the current year and the
 * two years before it. onInitView sets the three group labels first, because setData relies on
 * tYear, lYear and lsYear. It then requests reports by the roomId extra from the network and also
 * shows any MonthlyListModel passed as the model extra. Both sources go through setData.
 */
package com.norvelio.zszt.ui.message;

import android.widget.ExpandableListView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norvelio.zszt.MyBaseActivity;
import com.norvelio.zszt.R;
import com.norvelio.zszt.model.MonthlyListModel;
import com.norvelio.zszt.util.MonthlyListAdapter;
import com.norvelio.zszt.util.network.NetworkClient;
import com.norvelio.zszt.util.network.NetworkUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MonthlyListActivity extends MyBaseActivity {
    private static final String TAG = "MonthlyListActivity";
    @BindView(R.id.expandableListView)
    ExpandableListView expandableListView;
    /**
     * Maps each group label in parentList to its reports. setData overwrites all three keys on
     * every call, so a later load replaces an earlier one.
     */
    private Map<String, List<MonthlyListModel.月报Bean>> dataset = new HashMap<>();
    private String[] parentList = new String[3];
    private MonthlyListModel model;
    private String roomId;
    private int lYear;
    private int lsYear;
    private int tYear;
    private List<MonthlyListModel> list;

    @Override
    protected int inFlateView() {
        return R.layout.activity_monthly_list;
    }

    @Override
    protected void onInitView() {
        setCenterViewText("月报列表");


        Calendar c = Calendar.getInstance();
        tYear = c.get(Calendar.YEAR);
        lYear = tYear - 1;
        lsYear = tYear - 2;
        // With tYear as Y, the labels at indexes 0 to 2 read Y, Y-1 and Y-2 followed by 年月报. The
        // adapter receives them in that order.
        parentList[0] = tYear + "年月报";
        parentList[1] = lYear + "年月报";
        parentList[2] = lsYear + "年月报";

        roomId = getIntent().getStringExtra("roomId");
        if (roomId != null) {
            new NetworkUtil(activity).infoCentreNewMonthlyList(roomId, new NetworkClient() {
                @Override
                public void dataSuccess(Object object) {
                    super.dataSuccess(object);
                    list = new Gson().fromJson(object.toString(), new TypeToken<List<MonthlyListModel>>() {
                    }.getType());
                    // Only a response holding exactly one model is shown. An empty response or one
                    // with several models leaves the list unchanged.
                    if (list.size() == 1) {
                        setData(list.get(0));
                    }
                }

                @Override
                public void dataFailure(Object object) {
                    super.dataFailure(object);
                }
            });
        }

        // getExtras() must be non-null here, so this activity has to be started with at least one
        // extra. MonthReportFragment passes roomId and RoomListActivity passes model.
        model = (MonthlyListModel) getIntent().getExtras().getSerializable("model");
        if (model != null) {
            setData(model);
        }

    }

    /**
     * Sorts reports by whether 月报时间 contains the year, checking tYear first, then lYear, then
     * lsYear. A report that matches none of them is dropped.
     */
    private void setData(MonthlyListModel model) {
        List<MonthlyListModel.月报Bean> monthList = model.get月报();
        List<MonthlyListModel.月报Bean> thisYearList = new ArrayList<>();
        List<MonthlyListModel.月报Bean> lastYearList = new ArrayList<>();
        List<MonthlyListModel.月报Bean> yearBeforeList = new ArrayList<>();
        for (MonthlyListModel.月报Bean 月报Bean : monthList) {
            String 月报时间 = 月报Bean.get月报时间();
            // contains matches the year anywhere in the text, and the current year is tested
            // first. A time that mentions two of these years therefore lands in the newer group.
            if (月报时间.contains(String.valueOf(tYear))) {
                月报Bean.setYear(String.valueOf(tYear));
                thisYearList.add(月报Bean);
            } else if (月报时间.contains(String.valueOf(lYear))) {
                月报Bean.setYear(String.valueOf(lYear));
                lastYearList.add(月报Bean);
            } else if (月报时间.contains(String.valueOf(lsYear))) {
                月报Bean.setYear(String.valueOf(lsYear));
                yearBeforeList.add(月报Bean);
            }
        }
        dataset.put(parentList[0], thisYearList);
        dataset.put(parentList[1], lastYearList);
        dataset.put(parentList[2], yearBeforeList);

        MonthlyListAdapter monthlyListAdapter = new MonthlyListAdapter(this, dataset, parentList);

        expandableListView.setAdapter(monthlyListAdapter);
    }


}
