/*
 * Shows a room's videos in tabs, one tab per video type, filtered by optional start and end days.
 * createNewInstance stores the room id, and onInitView leaves the start blank, sets the end to
 * today and loads only when an id is present. Picking either date updates its label and compact
 * string and reloads. getData calls roomGetMedia with both strings and, on success, installs a new
 * MyPagerAdapter whose pages are MonitorVideoSubFragment instances. pvTime holds the latest picker
 * so that onPause can dismiss it.
 */
package com.norvelio.zszt.ui.room;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norvelio.zszt.MyBaseFragment;
import com.norvelio.zszt.R;
import com.norvelio.zszt.model.VideoModel;
import com.norvelio.zszt.util.DatePickerWindow;
import com.norvelio.zszt.util.network.NetworkClient;
import com.norvelio.zszt.util.network.NetworkUtil;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MonitorVideoFragment extends MyBaseFragment {
    //创建实例（传入房间id）
    public static Fragment createNewInstance(String roomid) {
        Bundle bundle = new Bundle();
        bundle.putString("roomid", roomid);
        Fragment fragment = new MonitorVideoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Only the picker from the most recent click is tracked.
     */
    TimePickerView pvTime;
    @BindView(R.id.time_start)
    TextView timeStart;

    @BindView(R.id.time_end)
    TextView timeEnd;

    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tabs)
    com.ogaclejapan.smarttablayout.SmartTabLayout tabs;

    String roomid;

    /**
     * Compact yyyyMMdd strings sent in requests. The start stays null until the user picks one, so
     * the first load sends no start day.
     */
    String timeStartStr;
    String timeEndStr;

    @Override
    protected int inFlateView() {
        return R.layout.fragment_monitor_video;
    }

    @Override
    public void onInitView(View view, Bundle savedInstanceState) {
        setCenterViewText("监控视频");
        roomid = getArguments().getString("roomid");
        // Without a room id nothing is loaded and both labels keep their layout text.
        if (roomid != null) {
            timeStart.setText("");
            Calendar calendarEnd = Calendar.getInstance();
            timeEndStr = dateFormat("yyyyMMdd", calendarEnd.getTime());
            timeEnd.setText(dateFormat("yyyy年MM月dd日", calendarEnd.getTime()));
            getData();
        }
    }


    @Override
    @OnClick({R.id.time_start, R.id.time_end})
    protected void onClickView(View view) {
        super.onClickView(view);
        switch (view.getId()) {
            case R.id.time_start:
                //显示时间选框
                pvTime = new DatePickerWindow(activity).setTime(timeStartStr)
                        .showMenu(view, new DatePickerWindow.OnTimeClickListener() {
                            @Override
                            public void onDateSet(Date time) {
                                timeStart.setText(dateFormat("yyyy年MM月dd日", time));
                                timeStartStr = dateFormat("yyyyMMdd", time);
                                // timeEndStr is null here only when onInitView skipped its setup
                                // because the room id was missing. In that case the end defaults
                                // to today before the request.
                                if(timeEndStr==null){
                                    Calendar calendarEnd = Calendar.getInstance();
                                    timeEndStr = dateFormat("yyyyMMdd", calendarEnd.getTime());
                                }
                                getData();
                            }
                        }).getTimePickerView();
                break;
            case R.id.time_end:
                pvTime = new DatePickerWindow(activity).setTime(timeEndStr)
                        .showMenu(view, new DatePickerWindow.OnTimeClickListener() {
                            @Override
                            public void onDateSet(Date time) {
                                timeEnd.setText(dateFormat("yyyy年MM月dd日", time));
                                // Picking an end day leaves the start as it is, which may still be
                                // null.
                                timeEndStr = dateFormat("yyyyMMdd", time);
                                getData();
                            }
                        }).getTimePickerView();
                break;
        }
    }

    /**
     * A new formatter is made on each call, using the default locale and time zone.
     */
    private String dateFormat(String formate, Date date) {
        return new SimpleDateFormat(formate).format(date);
    }


    private void getData() {
        // Only success is handled here. A failed request leaves the current tabs unchanged.
        new NetworkUtil(activity).roomGetMedia(roomid, timeStartStr, timeEndStr, new NetworkClient() {
            @Override
            public void dataSuccess(Object object) {
                super.dataSuccess(object);
                List<VideoModel> videoModels = new ArrayList<>();
                List<List<VideoModel>> list = new ArrayList<>();

                try {
                    // "videotype" gives the tab names in order, and "video" maps each name to its
                    // array. list.get(k) therefore holds the videos for nameArray.get(k). A
                    // missing name throws a JSONException, and then no adapter is installed.
                    List<String> nameArray = new Gson().fromJson(((JSONObject) object).getJSONArray("videotype").toString(),
                            new TypeToken<List<String>>() {
                            }.getType());
                    JSONObject videoJsonObj = ((JSONObject) object).getJSONObject("video");
                    for (String gName : nameArray) {
                        JSONArray videoJsonArray = videoJsonObj.getJSONArray(gName);
                        List<VideoModel> modelList = new Gson().fromJson(videoJsonArray.toString(),
                                new TypeToken<List<VideoModel>>() {
                                }.getType());
                        list.add(modelList);

                    }

                    // A new adapter on the child fragment manager is built for every load, and
                    // tabs.setViewPager rebinds the strip to the new titles.
                    MyPagerAdapter myPagerAdapter = new MyPagerAdapter(getChildFragmentManager(), nameArray, list);
                    viewPager.setAdapter(myPagerAdapter);
                    tabs.setViewPager(viewPager);
                    myPagerAdapter.notifyDataSetChanged();

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    @Override
    public void onPause() {
        super.onPause();
        // Closes an open picker so it does not stay on screen while the fragment is paused.
        if (pvTime != null && pvTime.isShowing()) {
            pvTime.dismiss();
        }
    }

    private class MyPagerAdapter extends FragmentStatePagerAdapter {
        private List<String> tabNamelist;
        private List<List<VideoModel>> list;

        public MyPagerAdapter(FragmentManager fragmentManager, List<String> tabNamelist, List<List<VideoModel>> list) {
            super(fragmentManager);
            this.tabNamelist = tabNamelist;
            this.list = list;
        }

        @Override
        public int getCount() {
            // Equal to list.size(), because getData adds exactly one list per name.
            return tabNamelist.size();
        }


        @Override
        public Fragment getItem(int position) {
            // Gson builds an ArrayList for a List type, so the cast holds for the lists built in
            // getData.
            return MonitorVideoSubFragment.createNewInstance((ArrayList<VideoModel>) list.get(position));
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The concatenation turns the name into a CharSequence; a null entry would show as
            // "null".
            return "" + tabNamelist.get(position);
        }
    }
}
