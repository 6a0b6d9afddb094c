/*
 * Hosts the monitor photo views for one room and switches between a wall, a timer and an alert
 * fragment as the radio group changes. Each switch builds a new fragment that carries the room id
 * in its arguments and passes it to addFragment. The wall fragment is added at start.
 */
package com.norvelio.zszt.ui.room;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.norvelio.zszt.MyBaseActivity;
import com.norvelio.zszt.R;

public class MonitorPhotoActivity extends MyBaseActivity {

    public static final String ROOM_ID_TAG = "room_id_tag";

    @BindView(R.id.radio_group)
    RadioGroup radioGroup;

    private String roomid;


    @Override
    protected int inFlateView() {
        return R.layout.activity_monitor_photo;
    }

    @Override
    protected void onInitView() {
        roomid = getIntent().getStringExtra(ROOM_ID_TAG);

        radioGroup = (RadioGroup) findViewById(R.id.radio_group);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Every check change creates a new fragment instance, so no instance is reused
                // between switches; an id not listed here changes nothing.
                switch (checkedId) {
                    case R.id.order_type_desc:
                        addFragment(newInstance(MonitorPhotoAlertFragment.class, roomid));
                        break;
                    case R.id.wall:
                        addFragment(newInstance(MonitorPhotoWallFragment.class, roomid));
                        break;
                    case R.id.timer:
                        addFragment(newInstance(MonitorPhotoTimerFragment.class, roomid));
                        break;
                }
            }
        });

        // The wall fragment is added at start without waiting for a check change.
        addFragment(newInstance(MonitorPhotoWallFragment.class, roomid));
    }

    /**
     * Fragment.instantiate creates the class through its no-argument constructor and sets the
     * bundle as its arguments, which is where each fragment reads ROOM_ID_TAG.
     */
    private Fragment newInstance(Class clazz, String roomid) {
        Bundle bundle = new Bundle();
        bundle.putString(ROOM_ID_TAG, roomid);
        Fragment fragment = Fragment.instantiate(activity, clazz.getName(), bundle);
        return fragment;
    }

}
