/*
 * Lists a room's monthly reports grouped under the current year and the two years before it.
 * onInitView derives the three years from the device calendar and builds the group labels. It then
 * fetches the list for the room. When the response holds exactly one entry, setData sorts that
 * entry's reports into three year buckets, keyed in dataset by the same labels as parentList, and
 * hands both to MonthlyListAdapter.
 */
package com.norvelio.zszt.ui.room;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.View;
import android.widget.ExpandableListView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norvelio.zszt.MyBaseFragment;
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

public class MonthReportFragment2 extends MyBaseFragment {
    public static final String ROOM_ID_TAG = "room_id_tag";
    private static final String TAG = "MonthReportFragment2";
    @BindView(R.id.expandableListView)
    ExpandableListView expandableListView;
    private String roomId;
    private List<MonthlyListModel> list;
    private MonthlyListModel model;
    /**
     * Each key is a group label from parentList, and each value holds the reports whose time
     * string matched that label's year.
     */
    private Map<String, List<MonthlyListModel.月报Bean>> dataset=new HashMap<>();
    /**
     * There are always exactly three labels, ordered newest year first, and this array supplies
     * both the dataset keys and the group order given to the adapter.
     */
    private String[] parentList = new String[3];
    private int tYear;
    private int lYear;
    private int lsYear;

    public static Fragment newInstance(String roomid,boolean showToolbar) {
        Bundle bundle = new Bundle();
        bundle.putString(ROOM_ID_TAG, roomid);
        bundle.putBoolean("showToolbar",showToolbar);
        MonthReportFragment2 monthReportFragment = new MonthReportFragment2();
        monthReportFragment.setArguments(bundle);
        return monthReportFragment;
    }

    @Override
    protected int inFlateView() {
        return R.layout.fragment_month_report_list;
    }

    @Override
    public void onInitView(View view, Bundle savedInstanceState) {
        roomId = getArguments().getString(ROOM_ID_TAG);
        // The years come from the device clock: for a current year Y, tYear is Y, lYear is Y-1 and
        // lsYear is Y-2, producing the labels "Y年月报", "(Y-1)年月报" and "(Y-2)年月报".
        Calendar c = Calendar.getInstance();
         tYear = c.get(Calendar.YEAR);
         lYear = tYear-1;
         lsYear =tYear-2;
        parentList[0] =tYear+"年月报";
        parentList[1] =lYear+"年月报";
        parentList[2] =lsYear+"年月报";

        boolean showToolbar = getArguments().getBoolean("showToolbar");
        setCenterViewText("月报列表");
        // The "showToolbar" boolean defaults to false if it is absent, in which case the toolbar
        // is hidden.
        if (!showToolbar) hindToolbar();
        Log.e(TAG, "进来");
        // With no room id, no request is made and the list stays empty.
        if (roomId!=null) {
            new NetworkUtil(activity).infoCentreNewMonthlyList(roomId, new NetworkClient(){
                @Override
                public void dataSuccess(Object object) {
                    super.dataSuccess(object);
                    list = new Gson().fromJson(object.toString(), new TypeToken<List<MonthlyListModel>>(){}.getType());
                    // Only a response with exactly one element is shown, and zero or several
                    // elements leave the list without an adapter.
                    if (list.size()==1) {
                        setData(list.get(0));
                    }
                }

                @Override
                public void dataFailure(Object object) {
                    super.dataFailure(object);
                }
            });
        }
    }

    private void setData(MonthlyListModel model) {
        List<MonthlyListModel.月报Bean> 月报 = model.get月报();

        List<MonthlyListModel.月报Bean> thisYearList = new ArrayList<>();
        List<MonthlyListModel.月报Bean> lastYearList = new ArrayList<>();
        List<MonthlyListModel.月报Bean> yearBeforeList = new ArrayList<>();


        // The match is a substring test tried newest year first, so a time string containing
        // several of the years goes to the earliest-checked one, and reports outside all three
        // years are dropped.
        for (MonthlyListModel.月报Bean 月报Bean : 月报) {
            String 月报时间 = 月报Bean.get月报时间();
            if (月报时间.contains(String.valueOf(tYear))) {
                // Each bean is tagged with the year it was grouped under, as a string.
                月报Bean.setYear(String.valueOf(tYear));
                thisYearList.add(月报Bean);

            }else if (月报时间.contains(String.valueOf(lYear))) {
                月报Bean.setYear(String.valueOf(lYear));
                lastYearList.add(月报Bean);
            }else if (月报时间.contains(String.valueOf(lsYear))) {
                月报Bean.setYear(String.valueOf(lsYear));
                yearBeforeList.add(月报Bean);
            }


        }

        // All three groups are put in even when empty, so the adapter always sees three keys.
        dataset.put(parentList[0],thisYearList);
        dataset.put(parentList[1],lastYearList);
        dataset.put(parentList[2],yearBeforeList);



        // The adapter receives the same parentList whose labels key dataset, which lets it map
        // each group position to its list.
        MonthlyListAdapter monthlyListAdapter = new MonthlyListAdapter(activity, dataset, parentList);
        expandableListView.setAdapter(monthlyListAdapter);
    }
}
