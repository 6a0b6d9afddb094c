/*
 * Serves a fixed list of fragments as pager pages and titles each page with the string at the same
 * index of titles.
 */
package com.norvelio.zszt.util.views;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 带标签标题的Fragment页面适配器, 标题按位置取自titles.
 */
public class RoomWorkTabAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragmentList;
    private String[] titles;

    /**
     * The list and array are stored as passed. titles needs an entry for every fragment, or
     * getPageTitle throws ArrayIndexOutOfBoundsException.
     */
    public RoomWorkTabAdapter(FragmentManager fm, List<Fragment> fragmentList, String[] titles) {
        super(fm);
        this.fragmentList = fragmentList;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
