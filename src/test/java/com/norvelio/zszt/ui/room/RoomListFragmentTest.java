/*
 * Checks the rooms tab's list. For the admin, every area, street and room shows as header and room
 * rows in a fixed order. The area and status filter menus shrink the list, and tapping a room row
 * starts the hub on that room. A customer sees only his own rooms, tapping header rows starts
 * nothing, and a filter that matches nothing empties the list until 全部 is picked again. pick
 * drives the popup filter menus, and the map tests reuse it; rows reads each row's name from the
 * adapter's RoomModel items.
 */
package com.norvelio.zszt.ui.room;

import static com.norvelio.zszt.TestSupport.nextStarted;
import static com.norvelio.zszt.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.norvelio.zszt.MainActivity;
import com.norvelio.zszt.R;
import com.norvelio.zszt.TestSupport;
import com.norvelio.zszt.model.RoomModel;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RoomListFragmentTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
    }

    @Test
    public void listsAreasNeighbourhoodsAndRoomsFiltersThemAndOpensARoom() {
        MainActivity main = TestSupport.login("admin", "123456");
        RoomListFragment page = roomList(main);
        ListView list = page.getView().findViewById(R.id.listview);
        // Eleven rows: each area's header is followed by its streets, and each street by its room.
        waitFor(() -> rows(list).size() == 11);
        assertEquals(Arrays.asList("天河区", "石牌街", "天河一号配电房", "林和街", "天河二号配电房", "海珠区", "江南中街", "海珠配电房",
                "南山区", "粤海街", "南山科技园配电房"), rows(list));

        pick(page, R.id.textview_area, "天河区");
        waitFor(() -> rows(list).size() == 5);
        assertEquals(Arrays.asList("天河区", "石牌街", "天河一号配电房", "林和街", "天河二号配电房"), rows(list));
        // Filters combine: on top of the area filter, the status keeps only 天河二号配电房 with its 天河区
        // and 林和街 headers.
        pick(page, R.id.textview_status, "存在告警");
        waitFor(() -> rows(list).size() == 3);
        assertEquals(Arrays.asList("天河区", "林和街", "天河二号配电房"), rows(list));
        assertEquals("存在告警", ((TextView) page.getView().findViewById(R.id.textview_status)).getText().toString());

        // In the filtered list, position 2 is 天河二号配电房, whose room id must be "2".
        list.performItemClick(null, 2, 0);
        Intent intent = nextStarted(main);
        assertEquals(RoomHubActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("2", intent.getStringExtra("room_id_tag"));
        assertEquals(RoomDetailFragment.class.getName(), intent.getStringExtra("fragment_name_tag"));
        RoomHubActivity hub = TestSupport.start(RoomHubActivity.class, intent);
        TextView title = hub.findViewById(R.id.toolbar_center);
        // The title is set once the room data arrives, so it is awaited rather than asserted at
        // once.
        waitFor(() -> title.getText().toString().equals("天河二号配电房"));
    }

    @Test
    public void aCustomerSeesOnlyHisRoomsAndHeadersOrEmptyFiltersOpenNothing() {
        MainActivity main = TestSupport.login("kehu", "123456");
        RoomListFragment page = roomList(main);
        ListView list = page.getView().findViewById(R.id.listview);
        waitFor(() -> !rows(list).isEmpty());
        assertEquals(Arrays.asList("天河区", "石牌街", "天河一号配电房", "海珠区", "江南中街", "海珠配电房"), rows(list));
        // Positions 0 and 1 are the area and street headers; tapping them must record no started
        // activity.
        list.performItemClick(null, 0, 0);
        list.performItemClick(null, 1, 0);
        // Idling first lets any handler posted by the clicks run before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(main).getNextStartedActivity());

        // 没有"存在申请"的电房: 列表为空; 再选"全部"恢复
        pick(page, R.id.textview_status, "存在申请");
        waitFor(() -> rows(list).isEmpty());
        pick(page, R.id.textview_status, "全部");
        // Six is the customer's full list again, as shown at the start of this test.
        waitFor(() -> rows(list).size() == 6);
        pick(page, R.id.textview_area, "海珠区");
        waitFor(() -> rows(list).size() == 3);
        pick(page, R.id.textview_area, "全部");
        waitFor(() -> rows(list).size() == 6);
        // Picking 全部 also resets the label of the area filter.
        assertEquals("全部", ((TextView) page.getView().findViewById(R.id.textview_area)).getText().toString());
    }

    private static RoomListFragment roomList(MainActivity main) {
        main.setCurrentItem(1);
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof RoomListFragment) {
                return (RoomListFragment) fragment;
            }
        }
        throw new AssertionError("no room list page");
    }

    /** Opens the filter menu under the view and picks the entry with that text. */
    static void pick(Fragment page, int viewId, String text) {
        // Clicking the filter's label opens its popup, and idling lets the popup be shown before
        // it is looked up.
        page.getView().findViewById(viewId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The menu is the content of the most recent popup window, and its entries are compared
        // with the text using equals.
        ListView menu = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            if (text.equals(menu.getAdapter().getItem(i))) {
                menu.performItemClick(null, i, i);
                // Idling after the pick lets the filtering start before the caller's waitFor
                // polls.
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no menu entry " + text);
    }

    /** The list's rows as shown: header names and room names. */
    private static List<String> rows(ListView list) {
        List<String> rows = new ArrayList<>();
        ListAdapter adapter = list.getAdapter();
        // The null check lets waitFor poll before the list has an adapter; in that case an empty
        // list is returned.
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            RoomModel model = (RoomModel) adapter.getItem(i);
            // itemType 2 marks a room row, which shows 配电房名称; header rows show itemName.
            rows.add(model.itemType == 2 ? model.配电房名称 : model.itemName);
        }
        return rows;
    }
}
