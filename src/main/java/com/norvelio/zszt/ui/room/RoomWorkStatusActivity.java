/*
 * Shows a room's events and reminders as two swipeable tabs, with a search icon that opens the
 * filter dialog of the tab in front. onInitView builds both pages with one shared arguments bundle
 * holding the room id and the flag "电房动态". It puts the pages in a pager adapter and links the tab
 * strip to the pager. The intent extra "workOrder" makes the screen open on the reminder tab.
 * onActivityResult forwards results by resultCode: 11 goes to the event page and 13 to the
 * reminder page.
 */
package com.norvelio.zszt.ui.room;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.norvelio.zszt.MyBaseActivity;
import com.norvelio.zszt.R;
import com.norvelio.zszt.util.views.RoomWorkTabAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 电房状态
 */
public class RoomWorkStatusActivity extends MyBaseActivity {

    private static final String TAG = "StatusFragment";
    public static final String ROOM_ID_TAG = "room_id_tag";
    public static final int REQUEST_CODE = 12;

    @BindView(R.id.tabLayout)
    XTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * Titles line up with fragmentList order: index 0 is events and index 1 is reminders.
     */
    private String[] tabTitle = {"事件", "提醒"};

    private List<Fragment> fragmentList = new ArrayList<>();

    private EventFragment eventFragment;
    private RemindFragment remindFragment;
    private String roomid;

    private boolean isWorkOrder;

    @Override
    protected int inFlateView() {
        return R.layout.fragment_room_work_status;
    }


    @Override
    protected void onInitView() {
        roomid = getIntent().getStringExtra(ROOM_ID_TAG);
        isWorkOrder = getIntent().getBooleanExtra("workOrder",false);
        setCenterViewText("电房动态");
        setRightViewIcon(R.drawable.icon_search2);
        eventFragment = new EventFragment();
        remindFragment = new RemindFragment();
        Bundle bundle = new Bundle();
        // One bundle object serves both pages, so both get the same room id and flag.
        bundle.putString(ROOM_ID_TAG, roomid);
        bundle.putString("flag", "电房动态");
        eventFragment.setArguments(bundle);
        remindFragment.setArguments(bundle);
        fragmentList.add(eventFragment);
        fragmentList.add(remindFragment);
        // With only two pages, a limit of 2 keeps both created while either one is shown.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(new RoomWorkTabAdapter(getSupportFragmentManager(), fragmentList, tabTitle));
        tabLayout.setupWithViewPager(viewPager);
        if(isWorkOrder){
            // The pager clamps 2 to its last index, 1, and selecting tab 1 then shows the reminder
            // page.
            viewPager.setCurrentItem(2);
            tabLayout.getTabAt(1).select();
        }
    }

    @Override
    protected void onClickRight(View v) {
        super.onClickRight(v);
        // The selected tab index picks whose dialog opens; an index other than 0 or 1 does
        // nothing.
        int position = tabLayout.getSelectedTabPosition();
        if (position == 0) {
            if (eventFragment != null) {
                eventFragment.showDialog();
            }
        } else if (position == 1) {
            if (remindFragment != null) {
                remindFragment.showDialog();
            }
        }
    }

    /**
     * 按 resultCode 把结果转给对应的子页面
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // requestCode is not checked here, and any resultCode other than 11 or 13 reaches only the
        // base handling.
        if (resultCode == 11) {
            if (eventFragment != null) {
                eventFragment.onActivityResult(requestCode, resultCode, intent);
            }
        } else if (resultCode == 13) {
            if (remindFragment != null) {
                remindFragment.onActivityResult(requestCode, resultCode, intent);
            }

        }
    }

}
