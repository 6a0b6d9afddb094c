/*
 * Same runtime fragment host as RoomDialogActivity but with the activity_room layout;
 * RoomListFragment opens it with RoomDetailFragment's class name and a room id under ID_TAG, and
 * the whole extras bundle becomes the fragment's arguments.
 */
package com.norvelio.zszt.ui.room;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.norvelio.zszt.MyBaseActivity;
import com.norvelio.zszt.R;

public class RoomHubActivity extends MyBaseActivity {
    public static final String ID_TAG = "room_id_tag";
    public static final String FRAGMENT_NAME_TAG = "fragment_name_tag";

    @Override
    protected int inFlateView() {
        return R.layout.activity_room;
    }

    @Override
    protected void onInitView() {
        Bundle bundle = getIntent().getExtras();
        String fragmentName = bundle.getString(FRAGMENT_NAME_TAG);
        Fragment fragment = Fragment.instantiate(activity, fragmentName, bundle);
        addFragment(fragment);
    }

}
