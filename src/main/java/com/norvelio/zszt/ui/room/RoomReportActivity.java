/*
 * Hosts a single monthly-report tab for one power room. onInitView reads the room id from the
 * launching intent. It passes that id and the "电房报告" flag to a MonthReportFragment2 through its
 * arguments. It puts that one fragment into the pager, whose tab titles come from tabTitle. The
 * page listener hides the right title icon when page 1 is selected and shows it for any other
 * page.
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
 * 电房报告 容器
 */

public class RoomReportActivity extends MyBaseActivity {
    private static final String TAG = "RoomReportActivity";
    /**
     * The same key reads the room id from the intent and passes it into the fragment's arguments.
     */
    public static final String ROOM_ID_TAG = "room_id_tag";
    public static final int REQUEST_CODE = 10;
    @BindView(R.id.tabLayout)
    XTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * Titles line up with fragmentList by index: one title here, one fragment added in onInitView.
     */
    private String[] tabTitle = new String[]{"月报"};
    private List<Fragment> fragmentList = new ArrayList<>();
    private String roomid;
    private boolean monthReport;
    private MonthReportFragment2 monthReportFragment;

    @Override
    protected int inFlateView() {
        return R.layout.activity_room_report;
    }

    @Override
    protected void onInitView() {
        roomid = getIntent().getStringExtra(ROOM_ID_TAG);
        // The extra defaults to false when the intent does not carry it.
        monthReport = getIntent().getBooleanExtra("monthReport", false);
        setCenterViewText("电房报告");
        monthReportFragment = new MonthReportFragment2();
        Bundle bundle = new Bundle();
        bundle.putString(ROOM_ID_TAG, roomid);
        bundle.putString("flag", "电房报告");
        monthReportFragment.setArguments(bundle);
        fragmentList.add(monthReportFragment);
        // Keeps at most one page on each side of the current page alive.
        viewPager.setOffscreenPageLimit(1);
        viewPager.setAdapter(new RoomWorkTabAdapter(getSupportFragmentManager(), fragmentList, tabTitle));
        // The tabs are built from the pager's adapter and follow the pager as the page changes.
        tabLayout.setupWithViewPager(viewPager);

        if (monthReport) {
        }
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                if (position == 1) {
                    hindRightIcon();
                } else {
                    showRightIcon();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    protected void onClickRight(View view) {
        super.onClickRight(view);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

}
