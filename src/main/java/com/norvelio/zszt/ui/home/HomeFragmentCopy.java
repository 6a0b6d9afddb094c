/*
 * Four-page home screen whose pages are chosen by a RadioGroup that is kept in step with a
 * ViewPager. onInitView checks the first button and sets a state-saving adapter that creates a
 * page fragment on request. It then installs two listeners: selecting a page checks the matching
 * button, and checking a button moves the pager. The right title action opens RoomHubActivity for
 * AreaRoomCardFragment.
 */
package com.norvelio.zszt.ui.home;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.norvelio.zszt.MyBaseFragment;
import com.norvelio.zszt.R;
import com.norvelio.zszt.ui.room.RoomHubActivity;
import com.norvelio.zszt.util.ActivityUtil;
import com.norvelio.zszt.util.LogUtil;

public class HomeFragmentCopy extends MyBaseFragment {

    @BindView(R.id.group)
    RadioGroup  radioGroup;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    FragmentStatePagerAdapter adapter;

    @Override
    protected int inFlateView() {
        return R.layout.fragment_home;
    }

    @Override
    protected void onClickRight(View v) {
        super.onClickRight(v);
        Bundle bundle = new Bundle();
        bundle.putString("fragment_name_tag", AreaRoomCardFragment.class.getName());
        ActivityUtil.newInstance(activity,bundle, RoomHubActivity.class);
    }

    @Override
    public void onInitView(View view, Bundle savedInstanceState) {
        // Checked before the listener is attached, so this first check does not move the pager.
        radioGroup.check(R.id.all);
        adapter=new MyAdapter(getChildFragmentManager());
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Positions 0 to 3 map to all, room_status, service_situation and count. This must
                // stay the reverse of the mapping in onCheckedChanged.
                switch (position) {
                    case 0:
                        radioGroup.check(R.id.all);
                        break;
                    case 1:
                        radioGroup.check(R.id.room_status);
                        break;
                    case 2:
                        radioGroup.check(R.id.service_situation);
                        break;
                    case 3:
                        radioGroup.check(R.id.count);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int position) {
                // An id outside the four buttons falls back to page 0.
                int index = 0;
                switch (position) {
                    case R.id.all:
                        index = 0;
                        break;
                    case R.id.room_status:
                        index = 1;
                        break;
                    case R.id.service_situation:
                        index = 2;
                        break;
                    case R.id.count:
                        index = 3;
                        break;
                }
                // This guard ends the listener loop. Swiping to page 2 checks service_situation,
                // and onCheckedChanged then computes index 2, which equals the current item, so
                // setCurrentItem is not called again.
                if (viewPager.getCurrentItem() != index) {
                    LogUtil.logI("onCheck");
                    viewPager.setCurrentItem(index, true);
                }
            }
        });
    }

    /**
     * FragmentStatePagerAdapter saves and destroys off-screen pages, so getItem may be called
     * again and returns a new instance each time.
     */
    private class MyAdapter extends FragmentStatePagerAdapter{

        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            Fragment mainFragment = null;
            // A position outside 0 to 3 returns null.
            switch (position){
                case 0:
                    mainFragment = new HomeAllFragment();
                    break;
                case 1:
                    mainFragment = new HomeRoomFragment();
                    break;
                case 2:
                    mainFragment = new HomeServicesFragment();
                    break;
                case 3:
                    mainFragment = new TongjiFragment();
                    break;
            }
            return mainFragment;
        }

        @Override
        public int getCount() {
            // Fixed at 4 to match the getItem cases and the four radio buttons.
            return 4;
        }
    }
}
