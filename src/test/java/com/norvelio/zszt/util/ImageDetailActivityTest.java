/*
 * Checks under Robolectric that tapping the second photo of a room's photo-wall row opens
 * ImageDetailActivity at that photo, and that moving to the first page changes the caption and
 * image. The wall is driven first, and the intent its tap started is handed to the viewer. The
 * helpers below read a TextView, fetch a pager page's view and tell a loaded bitmap from the
 * placeholder.
 */
package com.norvelio.zszt.util;

import static com.norvelio.zszt.TestSupport.nextStarted;
import static com.norvelio.zszt.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvelio.zszt.R;
import com.norvelio.zszt.TestSupport;
import com.norvelio.zszt.ui.room.MonitorPhotoActivity;
import com.norvelio.zszt.ui.room.RoomListFragmentTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;

@RunWith(RobolectricTestRunner.class)
public class ImageDetailActivityTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
        TestSupport.login("admin", "123456");
    }

    @Test
    public void opensAtTheTappedPhotoWithItsCaptionAndSwipesToTheOthers() {
        MonitorPhotoActivity photos = TestSupport.start(MonitorPhotoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MonitorPhotoActivity.class).putExtra("room_id_tag", "1"));
        ExpandableListView wall = photos.findViewById(R.id.expandableListView);
        // Until the adapter is set, getExpandableListAdapter() returns null and the getChildView
        // call below would throw.
        waitFor(() -> wall.getExpandableListAdapter() != null);
        // 昨天 00:00 一行: 高压室、低压室两张, 点第二张
        GridView grid = wall.getExpandableListAdapter().getChildView(1, 4, false, null, wall)
                .findViewById(R.id.item_photo_gallery_listview_gridview);
        grid.performItemClick(null, 1, 1);
        ImageDetailActivity viewer = TestSupport.start(ImageDetailActivity.class, nextStarted(photos));
        // LocalDate prints as yyyy-MM-dd, so the expected caption ends with yesterday's date in
        // that form followed by " 00:00".
        String yesterday = LocalDate.now().minusDays(1) + " 00:00";

        ViewPager pager = viewer.findViewById(R.id.pager);
        // Two pages for the row's two photos, opened at index 1, the tapped one.
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        assertEquals("低压室摄像机    " + yesterday, text(viewer, R.id.imgDetail));
        assertEquals("正常", text(viewer, R.id.phone_status));
        ImageView image = page(pager, 1).findViewById(R.id.image);
        waitFor(() -> loaded(image));

        pager.setCurrentItem(0);
        // Runs any tasks the page change left queued on the main looper, so the checks below see
        // the state after the move.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("高压室摄像机    " + yesterday, text(viewer, R.id.imgDetail));
        assertEquals("正常", text(viewer, R.id.phone_status));
        ImageView first = page(pager, 0).findViewById(R.id.image);
        waitFor(() -> loaded(first));
    }

    private static String text(ImageDetailActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static View page(ViewPager pager, int position) {
        // The cast expects the adapter's pages to be Fragments; getView is null until that
        // fragment has built its view.
        return ((Fragment) pager.getAdapter().instantiateItem(pager, position)).getView();
    }

    /** The server's picture (8 px), not UIL's loading placeholder (img_holde, 48 px). */
    private static boolean loaded(ImageView image) {
        Drawable drawable = image.getDrawable();
        // A null or non-bitmap drawable fails the instanceof test, so an empty ImageView counts as
        // not loaded.
        return drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap().getWidth() < 10;
    }
}
