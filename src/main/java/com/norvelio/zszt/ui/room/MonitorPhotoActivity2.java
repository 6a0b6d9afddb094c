/*
 * Tabbed screen of room photos in which wall, timer and alert fragments share the room id and are
 * paged by a ViewPager linked to a TabLayout. All three fragments are built up front in onInitView
 * and passed with the titles to RoomWorkTabAdapter.
 */
package com.norvelio.zszt.ui.room;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.norvelio.zszt.MyBaseActivity;
import com.norvelio.zszt.R;
import com.norvelio.zszt.util.views.RoomWorkTabAdapter;

import java.util.ArrayList;
import java.util.List;

public class MonitorPhotoActivity2 extends MyBaseActivity {

    public static final String ROOM_ID_TAG = "room_id_tag";

    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    private List<Fragment> fragmentList = new ArrayList<>();
    private String roomid;
    /**
     * Titles pair with fragmentList by index, so their order must stay the same as the add order
     * in onInitView: wall, timer, alert.
     */
    private String[] tabTitle = {"照片墙", "定时", "告警"};


    @Override
    protected int inFlateView() {
        return R.layout.activity_monitor_photo2;
    }

    @Override
    protected void onInitView() {
        roomid = getIntent().getStringExtra(ROOM_ID_TAG);

        setCenterViewText("监控照片");

        Fragment wallFragment = newInstance(MonitorPhotoWallFragment.class, roomid);
        Fragment timeFragment = newInstance(MonitorPhotoTimerFragment.class, roomid);
        Fragment alertFragment = newInstance(MonitorPhotoAlertFragment.class, roomid);
        // This add order fixes each fragment's tab position and must match tabTitle.
        fragmentList.add(wallFragment);
        fragmentList.add(timeFragment);
        fragmentList.add(alertFragment);

        viewPager.setAdapter(new RoomWorkTabAdapter(getSupportFragmentManager(), fragmentList, tabTitle));
        // Linking after the adapter is set gives one tab per adapter page and keeps tab selection
        // and paging in step.
        tablayout.setupWithViewPager(viewPager);
    }

    /**
     * Puts the room id under ROOM_ID_TAG and sets it as the arguments of a fragment built by class
     * name.
     */
    private Fragment newInstance(Class clazz, String roomid) {
        Bundle bundle = new Bundle();
        bundle.putString(ROOM_ID_TAG, roomid);
        Fragment fragment = Fragment.instantiate(activity, clazz.getName(), bundle);
        return fragment;
    }

}
