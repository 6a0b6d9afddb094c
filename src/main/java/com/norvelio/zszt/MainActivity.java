/*
 * Hosts seven page fragments in one pager and keeps the pager position, the checked bottom tab and
 * the toolbar title and side texts in step through showPage. Tab clicks, toolbar clicks,
 * setCurrentItem calls, returned results and the city event all end in showPage, so none of them
 * moves the pager alone. Toolbar buttons either toggle between paired pages or open CityActivity,
 * WorkOrderDialog or MonthReportDialog for a result.
 */
package com.norvelio.zszt;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.norvelio.zszt.ui.account.AccountFragment;
import com.norvelio.zszt.ui.home.HomeFragment;
import com.norvelio.zszt.ui.message.MonthReportDialog;
import com.norvelio.zszt.ui.message.MonthReportFragment;
import com.norvelio.zszt.ui.message.WorkOrderDialog;
import com.norvelio.zszt.ui.message.WorkOrderFragment;
import com.norvelio.zszt.ui.room.CityActivity;
import com.norvelio.zszt.ui.room.RoomListFragment;
import com.norvelio.zszt.ui.room.RoomMapFragment;
import com.norvelio.zszt.ui.room.WorkOrderReportFragment2;
import com.norvelio.zszt.util.LocationUtil;
import com.norvelio.zszt.util.views.MySwipeViewPager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主界面: 底部五个标签 首页/电房/工单/报告/我的.
 * 页面顺序: 0首页 1电房列表 2工单 3工单报告 4我的 5电房地图 6月报; 电房和报告两个标签各有两页, 由标题栏切换.
 */
public class MainActivity extends MyBaseActivity {
    public static final int CITY_CODE = 1536;
    private static final int[] TABS = {R.id.tab_home, R.id.tab_room, R.id.tab_order, R.id.tab_report, R.id.tab_account};
    private static final String[] TITLES = {"首页", "电房列表", "工单", "工单报告", "我的", "电房地图", "月报"};

    private MySwipeViewPager viewPager;
    private RadioGroup tabs;
    private TextView leftView;
    /**
     * Indexed by page number, and the adapter hands out these same instances. Reordering the array
     * means changing TITLES, tabOf, showPage and both click handlers.
     */
    private Fragment[] fragments;

    @Override
    protected int inFlateView() {
        return R.layout.activity_main;
    }

    @Override
    protected void onInitView() {
        Bundle orderArgs = new Bundle();
        orderArgs.putString(WorkOrderFragment.ROOM_ID_TAG, "");
        Bundle reportArgs = new Bundle();
        reportArgs.putString(WorkOrderReportFragment2.ROOM_ID_TAG, "");
        fragments = new Fragment[]{new HomeFragment(), new RoomListFragment(),
                Fragment.instantiate(this, WorkOrderFragment.class.getName(), orderArgs),
                Fragment.instantiate(this, WorkOrderReportFragment2.class.getName(), reportArgs),
                new AccountFragment(), new RoomMapFragment(), new MonthReportFragment()};
        leftView = (TextView) findViewById(R.id.toolbar_left);
        viewPager = (MySwipeViewPager) findViewById(R.id.main_pager);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments[position];
            }

            @Override
            public int getCount() {
                return fragments.length;
            }
        });
        tabs = (RadioGroup) findViewById(R.id.main_tabs);
        tabs.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Example: the user taps the room tab while the map page 5 shows. checkedId is
                // tab_room, i is 1 and tabOf(5) is 1, so nothing happens and the map stays. The
                // same test stops the callback fired by tabs.check inside showPage from calling
                // showPage again.
                for (int i = 0; i < TABS.length; i++) {
                    // 电房、报告标签回到各自的第一页; check()取消旧标签时也会以旧标签回调, 不处理
                    if (TABS[i] == checkedId && ((RadioButton) group.findViewById(checkedId)).isChecked()
                            && tabOf(viewPager.getCurrentItem()) != i) {
                        showPage(i);
                    }
                }
            }
        });
        EventBus.getDefault().register(this);
        // 定位结果写入JXTApplication.city/lat/lng/address
        LocationUtil.getInstance(getApplicationContext()).startLocation();
        // Runs last because showPage needs viewPager, tabs and leftView, which are only found
        // above.
        showPage(0);
    }

    /**
     * 切换到某一页(卡片的"更多"用2切到工单).
     */
    public void setCurrentItem(int index) {
        showPage(index);
    }

    /**
     * Folds the two second pages onto their tabs: map page 5 belongs to tab 1 and month report
     * page 6 to tab 3.
     */
    private int tabOf(int page) {
        return page == 5 ? 1 : page == 6 ? 3 : page;
    }

    private void showPage(int page) {
        // The pager moves before tabs.check so that the check callback already sees the new page
        // through tabOf. Otherwise it would jump to the tab's first page.
        viewPager.setCurrentItem(page);
        tabs.check(TABS[tabOf(page)]);
        // 首页有自己的标题栏
        findViewById(R.id.toolbar).setVisibility(page == 0 ? View.GONE : View.VISIBLE);
        setCenterViewText(TITLES[page]);
        // A city chosen in CityActivity takes precedence over the located one. The placeholder
        // shows only when both are null.
        String city = JXTApplication.selectedCity != null ? JXTApplication.selectedCity : JXTApplication.city;
        String[] lefts = {"", city == null ? "城市" : city, "", "月报", "", city == null ? "城市" : city, "工单报告"};
        String[] rights = {"", "地图", "搜索", "搜索", "", "列表", "搜索"};
        leftView.setText(lefts[page]);
        setRightViewText(rights[page]);
    }

    @Override
    protected void onClickLeft(View v) {
        // Replaces the base back-or-finish behaviour, so on pages 0, 2 and 4 the left view does
        // nothing.
        int page = viewPager.getCurrentItem();
        if (page == 1 || page == 5) {
            startActivityForResult(new Intent(activity, CityActivity.class), CITY_CODE);
        } else if (page == 3 || page == 6) {
            showPage(page == 3 ? 6 : 3);
        }
    }

    @Override
    protected void onClickRight(View v) {
        int page = viewPager.getCurrentItem();
        if (page == 1 || page == 5) {
            showPage(page == 1 ? 5 : 1);
        } else if (page == 2 || page == 3) {
            Intent intent = new Intent(activity, WorkOrderDialog.class);
            // flag is true on the work order page and false on the report page. The page number
            // doubles as the request code, 2 or 3.
            intent.putExtra("flag", page == 2);
            intent.putExtra("roomflag", true);
            startActivityForResult(intent, page);
        } else if (page == 6) {
            startActivityForResult(new Intent(activity, MonthReportDialog.class), page);
        }
    }

    /**
     * 本界面发起的请求, 结果交给各页面, 由页面按自己的结果码处理.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The support library marks requests started from fragments with a nonzero upper 16 bits,
        // and super has already routed those. Only requests this activity started pass here, and
        // every added fragment receives them and filters by code.
        if ((requestCode & 0xffff0000) == 0) {
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                if (fragment != null && fragment.isAdded()) {
                    fragment.onActivityResult(requestCode, resultCode, data);
                }
            }
        }
        // Refreshes the toolbar, since a city picked in CityActivity changes the left text of
        // pages 1 and 5.
        showPage(viewPager.getCurrentItem());
    }

    /**
     * 登录后只管辖一个城市时发出: 显示该城市, 电房页按它重新加载.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String event) {
        if ("设置城市".equals(event)) {
            // Reuses the result path, so pages see CITY_CODE with RESULT_OK and null data and must
            // not read the intent in that case.
            onActivityResult(CITY_CODE, RESULT_OK, null);
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
