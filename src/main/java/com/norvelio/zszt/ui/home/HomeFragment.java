/*
 * Home screen fragment that shows a tabbed pager of child fragments. onInitView picks three or
 * four pages from the stored user's type, and type 2 adds the 运营信息 page; it then links the
 * SmartTabLayout to the pager. getDate asks the server through indexIndexAll and rebuilds the
 * pages depending on whether the reply holds "yunyingdata". Both paths build a new MyAdapter, and
 * each adapter draws a fresh generation number that moves its item ids into a range of its own.
 * The right title action opens RoomHubActivity for CardAddFragment.
 */
package com.norvelio.zszt.ui.home;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.norvelio.zszt.MyBaseFragment;
import com.norvelio.zszt.R;
import com.norvelio.zszt.model.UserModel;
import com.norvelio.zszt.ui.room.RoomHubActivity;
import com.norvelio.zszt.util.ActivityUtil;
import com.norvelio.zszt.util.SharedPreferencesUtil;
import com.norvelio.zszt.util.TextUtil;
import com.norvelio.zszt.util.network.NetworkClient;
import com.norvelio.zszt.util.network.NetworkUtil;
import com.norvelio.zszt.util.views.MySwipeViewPager;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import org.json.JSONObject;

public class HomeFragment extends MyBaseFragment {
    @BindView(R.id.viewPager)
    MySwipeViewPager viewPager;//全部、运营信息、服务信息、统计信息
    @BindView(R.id.tabs)
    SmartTabLayout tabs;
    private FragmentPagerAdapter adapter;
    /**
     * Raised by every MyAdapter built in this fragment instance and never reset, so each adapter
     * gets a distinct id range.
     */
    private int adapterGeneration;
    /**
     * Static, so one value is shared by every HomeFragment instance.
     */
    public static String cityName;
    @Override
    protected int inFlateView() {
        return R.layout.fragment_home;
    }

    @Override
    protected void onClickLeft(View view) {

    }

    @Override
    protected void onClickRight(View view) {
        super.onClickRight(view);
        Bundle bundle = new Bundle();
        bundle.putString("fragment_name_tag", CardAddFragment.class.getName());
        // RoomHubActivity is started with CardAddFragment's fully qualified class name under
        // "fragment_name_tag".
        ActivityUtil.newInstance(activity, bundle, RoomHubActivity.class);
    }

    @Override
    public void onInitView(View view, Bundle savedInstanceState) {
        // With no stored user (guest entry) 用户类型 counts as 0.
        UserModel userModel = SharedPreferencesUtil.getInstance(activity).getUser();
        int 用户类型 = userModel == null ? 0 : userModel.用户类型;
        Fragment[] fragments;//Fragment
        String[] strings;//tab标题
        // Only type 2 gets four pages; every other value, including the guest value 0, gets three
        // pages without 运营信息.
        if (用户类型 == 2) {

            fragments = new Fragment[]{
                    new AllFragment(),
                    new YunyingFragment(),//运营信息
                    new ServicesInfoFragment(),//服务信息
                    new TongjiFragment()//统计信息
            };
            // Titles must line up with the fragments index for index, because getItem and
            // getPageTitle are called with the same position.
            strings = new String[]{
                    "全部",
                    "运营信息",
                    "服务信息",
                    "统计信息"
            };
        } else {
            fragments = new Fragment[]{
                    new AllFragment(),
                    new ServicesInfoFragment(),//服务信息
                    new TongjiFragment()//统计信息
            };
            strings = new String[]{
                    "全部",
                    "服务信息",
                    "统计信息"
            };
        }
        // The child fragment manager is used so the pages are nested inside this fragment rather
        // than the activity.
        adapter = new MyAdapter(getChildFragmentManager(), fragments, strings);
        viewPager.setAdapter(adapter);
        // Must follow setAdapter, because SmartTabLayout builds its tabs from the pager's adapter
        // titles.
        tabs.setViewPager(viewPager);
    }

    public void getDate() {
        long currentTime = System.currentTimeMillis();
        Log.e("运行时间","HomeFragment 初始化时间："+ TextUtil.transferLongToDate(currentTime));
        // The request runs without a progress dialog, and timestamps are logged when it starts,
        // when the reply arrives and when the pager is rebuilt.
        new NetworkUtil(activity)
                .setNeedDialog(false)
                .indexIndexAll(0, new NetworkClient() {
                    @Override
                    public void dataSuccess(Object data) {
                        super.dataSuccess(data);
                        long currentTime = System.currentTimeMillis();
                        Log.e("运行时间","HomeFragment 初始化数据返回来时间："+ TextUtil.transferLongToDate(currentTime));
                        // Assumes the success payload is a JSONObject; any other type throws
                        // ClassCastException here.
                        JSONObject jsonObject = (JSONObject)data;
                        Log.e("运行时间","HomeFragment 初始化返回来的数据："+jsonObject.toString());
                        Fragment[] fragments;//Fragment
                        String[] strings;//tab标题
                        // opt returns Java null only when the key is absent. A "yunyingdata" key
                        // holding JSON null is JSONObject.NULL, not null, so it still yields four
                        // pages.
                        if(jsonObject.opt("yunyingdata")==null){
                            fragments = new Fragment[]{
                                    new AllFragment(),
                                    new ServicesInfoFragment(),//服务信息
                                    new TongjiFragment()//统计信息
                            };
                            strings = new String[]{
                                    "全部",
                                    "服务信息",
                                    "统计信息"
                            };
                        }else{
                            fragments = new Fragment[]{
                                    new AllFragment(),
                                    new YunyingFragment(),//运营信息
                                    new ServicesInfoFragment(),//服务信息
                                    new TongjiFragment()//统计信息
                            };
                            strings = new String[]{
                                    "全部",
                                    "运营信息",
                                    "服务信息",
                                    "统计信息"
                            };
                        }
                        // A new adapter gets a new idBase. FragmentPagerAdapter finds existing
                        // fragments by a tag built from the item id, so pages from the previous
                        // adapter are not reused for the new layout.
                        adapter = new MyAdapter(getChildFragmentManager(), fragments, strings);
                        viewPager.setAdapter(adapter);
                        tabs.setViewPager(viewPager);
                        long currentTime2 = System.currentTimeMillis();
                        Log.e("运行时间","HomeFragment 初始完时间："+ TextUtil.transferLongToDate(currentTime2));

                    }

                });

    }

    /**
     * The default arrays in the field initializers are replaced by the constructor arguments, so
     * only the arrays passed in are ever paged.
     */
    private class MyAdapter extends FragmentPagerAdapter {

        private Fragment[] fragments = {
                new AllFragment(),
                new YunyingFragment(),//运营信息
                new ServicesInfoFragment(),//服务信息
                new TongjiFragment()//统计信息
        };
        private String[] tabTitles = {
                "全部",
                "运营信息",
                "服务信息",
                "统计信息"
        };

        // Each adapter gets its own item id range so its pages are not matched to earlier ones.
        private final long idBase = ((long) ++adapterGeneration) << 32;

        public MyAdapter(FragmentManager fm, Fragment[] fragments, String[] tabTitles) {
            super(fm);
            this.fragments = fragments;
            this.tabTitles = tabTitles;
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment = null;
            // Positions come from the pager within getCount; a position outside the array would
            // throw ArrayIndexOutOfBoundsException.
            fragment = fragments[position];
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }

        @Override
        public int getCount() {
            // The count follows the fragments array, so tabTitles must be at least as long.
            return fragments.length;
        }

        @Override
        public long getItemId(int position) {
            return idBase + position;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

        }
    }
}
