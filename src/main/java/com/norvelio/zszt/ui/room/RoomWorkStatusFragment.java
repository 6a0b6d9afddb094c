/*
 * Fragment form of the room status tabs: event and reminder pages in a ViewPager linked to a tab
 * strip, with a top-right button that opens the selected page's dialog. newInstance stores the
 * room id, and onInitView passes it to both child pages. The child pages are created only while
 * fragmentList is empty, so a rebuilt view reuses the same two instances and only gets a new
 * adapter. Pages go through the child FragmentManager, so they belong to this fragment.
 */
package com.norvelio.zszt.ui.room;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.norvelio.zszt.MyBaseFragment;
import com.norvelio.zszt.R;
import com.norvelio.zszt.util.views.RoomWorkTabAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 电房状态
 */
public class RoomWorkStatusFragment extends MyBaseFragment {

    private static final String TAG = "StatusFragment";
    public static final String ROOM_ID_TAG = "room_id_tag";

    @BindView(R.id.tabLayout)
    XTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    private String[] tabTitle={"事件","提醒"};
    private List<Fragment> fragmentList=new ArrayList<>();
    private int userID;
    private EventFragment eventFragment;
    private RemindFragment remindFragment;

    public static Fragment newInstance(String roomid) {
        Bundle bundle = new Bundle();
        bundle.putString(ROOM_ID_TAG, roomid);
        Fragment fragment = new RoomWorkStatusFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private String roomid;

    @Override
    protected int inFlateView() {
        return R.layout.fragment_room_work_status;
    }

    @Override
    public void onInitView(View view, Bundle savedInstanceState) {
        roomid=getArguments().getString(ROOM_ID_TAG);
        setCenterViewText("电房动态");
        setRightViewIcon(R.drawable.home_add);
        // This guard keeps a second onInitView from adding two more pages to the list.
        if (fragmentList.isEmpty()) {
            eventFragment = new EventFragment();
            remindFragment = new RemindFragment();
            // Unlike the activity's bundle, this shared bundle carries only the room id and no
            // "flag".
            Bundle bundle = new Bundle();
            bundle.putString(ROOM_ID_TAG, roomid);
            eventFragment.setArguments(bundle);
            remindFragment.setArguments(bundle);
            fragmentList.add(eventFragment);
            fragmentList.add(remindFragment);
        }
        // Pages are added through this fragment's child FragmentManager.
        viewPager.setAdapter(new RoomWorkTabAdapter(getChildFragmentManager(), fragmentList, tabTitle));
        // Tab titles come from the adapter, so tab 0 is events and tab 1 is reminders.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected void onClickRight(View v) {
        super.onClickRight(v);
        // Index 0 opens the event page's dialog and index 1 the reminder page's, following
        // fragmentList order; any other index does nothing.
        int position = tabLayout.getSelectedTabPosition();
        Log.e(TAG, "position" + position);
        if (position == 0) {
            if (eventFragment != null) {
                eventFragment.showDialog();
            }
        } else if (position == 1) {
            Log.e(TAG, "remindFragment:" + remindFragment);
            if (remindFragment != null) {
                Log.e(TAG, "提醒");
                remindFragment.showDialog();
            }
        }
    }

}
