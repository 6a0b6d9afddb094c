package com.norvelio.zszt.ui.room;

import static com.norvelio.zszt.TestSupport.nextStarted;
import static com.norvelio.zszt.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.norvelio.zszt.R;
import com.norvelio.zszt.TestSupport;
import com.norvelio.zszt.util.PlayerSDKActivity;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Seed videos of room 1: 门禁录像 today and the two days before (00:00, 09:30), 巡视录像 today and 3 days ago (00:00). */
@RunWith(RobolectricTestRunner.class)
public class MonitorVideoFragmentTest {
    /**
     * Captured once per test so all expected titles share the same day.
     */
    private final LocalDate today = LocalDate.now();

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
        // Each test runs logged in as weixiu.
        TestSupport.login("weixiu", "123456");
    }

    @Test
    public void videosByTypeInTabsNewestFirstAndARowPlaysInTheSystemPlayer() {
        RoomHubActivity hub = openVideos();
        Fragment videos = top(hub);
        assertEquals("监控视频", ((TextView) videos.getView().findViewById(R.id.toolbar_center)).getText().toString());
        ViewPager pager = videos.getView().findViewById(R.id.viewPager);
        // The pager gets its adapter only once the videos have loaded.
        waitFor(() -> pager.getAdapter() != null);
        SmartTabLayout tabs = videos.getView().findViewById(R.id.tabs);
        // SmartTabLayout.getTabAt returns the tab's view, which here is a TextView holding the
        // type name.
        assertEquals("门禁录像", ((TextView) tabs.getTabAt(0)).getText().toString());
        assertEquals("巡视录像", ((TextView) tabs.getTabAt(1)).getText().toString());

        View patrol = page(pager, 1);
        // LocalDate's toString gives yyyy-MM-dd, so the patrol titles are today and three days ago
        // at 00:00, newest first. Patrol titles end in _02 and door titles in _01.
        assertEquals(Arrays.asList(today + " 00:00_02", today.minusDays(3) + " 00:00_02"), rows(patrol));
        // The count label carries the tab's row count, here 2.
        assertEquals("最近2告警视频", ((TextView) patrol.findViewById(R.id.video_count)).getText().toString());
        View doors = page(pager, 0);
        List<String> doorRows = rows(doors);
        assertEquals(today.minusDays(2) + " 00:00_01", doorRows.get(doorRows.size() - 1));
        // The door list is newest first: the last row is day -2 at 00:00 and the first is from
        // today.
        assertTrue(doorRows.get(0).startsWith(today.toString()));

        ListView list = doors.findViewById(R.id.listview);
        // Clicks position 1, the second row, passing no view, so the item listener must work
        // without one.
        list.performItemClick(null, 1, 1);
        Intent play = nextStarted(hub);
        assertEquals(PlayerSDKActivity.class.getName(), play.getComponent().getClassName());
        String url = play.getStringExtra("url");
        // Only the URL's shape is checked: the local test server's host, any port, and a file name
        // under /video/.
        assertTrue(url.matches("http://127\\.0\\.0\\.1:\\d+/video/video_1_\\d+_\\d{12}\\.mp4"));

        PlayerSDKActivity player = TestSupport.start(PlayerSDKActivity.class, play);
        Intent system = nextStarted(player);
        assertEquals(Intent.ACTION_VIEW, system.getAction());
        assertEquals(url, system.getDataString());
        assertEquals("video/*", system.getType());
        // The player doesn't play anything itself; it forwards the URL to the system viewer and
        // finishes.
        assertTrue(player.isFinishing());

        // "播放"放第一条, 即最近的一条
        doors.findViewById(R.id.play).performClick();
        // The play button's URL must equal the first adapter item's URL, not a literal.
        assertEquals(((com.norvelio.zszt.model.VideoModel) list.getAdapter().getItem(0)).url,
                nextStarted(hub).getStringExtra("url"));
    }

    @Test
    public void aDateRangeNarrowsEachTabAndAnEmptyTabHidesItsPlayButton() {
        RoomHubActivity hub = openVideos();
        Fragment videos = top(hub);
        ViewPager pager = videos.getView().findViewById(R.id.viewPager);
        waitFor(() -> pager.getAdapter() != null);

        videos.getView().findViewById(R.id.time_start).performClick();
        MonitorPhotoActivityTest.pickDate(today.minusDays(2));
        videos.getView().findViewById(R.id.time_end).performClick();
        MonitorPhotoActivityTest.pickDate(today.minusDays(1));
        // The range includes both ends, so days -2 and -1 give four door rows, 09:30 and 00:00
        // each.
        waitFor(() -> rows(page(pager, 0)).size() == 4);
        assertEquals(Arrays.asList(today.minusDays(1) + " 09:30_01", today.minusDays(1) + " 00:00_01",
                today.minusDays(2) + " 09:30_01", today.minusDays(2) + " 00:00_01"), rows(page(pager, 0)));
        View patrol = page(pager, 1);
        // Neither patrol day falls in the range, so the tab is empty, its count reads 0 and its
        // play_layout is hidden.
        assertTrue(rows(patrol).isEmpty());
        assertEquals("最近0告警视频", ((TextView) patrol.findViewById(R.id.video_count)).getText().toString());
        assertEquals(View.GONE, patrol.findViewById(R.id.play_layout).getVisibility());
        // Only the first five characters are compared, the year followed by 年, for example
        // "2026年".
        assertEquals(today.minusDays(2).getYear() + "年", ((TextView) videos.getView().findViewById(R.id.time_start))
                .getText().toString().substring(0, 5));
    }

    @Test
    public void thePlayerRefusesAnEmptyAddress() {
        Intent play = new Intent(RuntimeEnvironment.getApplication(), PlayerSDKActivity.class).putExtra("url", "");
        PlayerSDKActivity player = TestSupport.start(PlayerSDKActivity.class, play);
        assertEquals("视频链接无效", ShadowToast.getTextOfLatestToast());
        assertTrue(player.isFinishing());
        // An empty URL starts no activity at all.
        assertEquals(null, shadowOf(player).getNextStartedActivity());
    }

    /** Room 1's overview, then its "监控视频" button. */
    private static RoomHubActivity openVideos() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RoomHubActivity.class);
        // "fragment_name_tag" picks which fragment RoomHubActivity shows, here the room detail for
        // room "1".
        intent.putExtra("fragment_name_tag", RoomDetailFragment.class.getName());
        intent.putExtra("room_id_tag", "1");
        RoomHubActivity hub = TestSupport.start(RoomHubActivity.class, intent);
        // The title fills only once the room details have loaded, so the test waits for it before
        // clicking.
        waitFor(() -> ((TextView) hub.findViewById(R.id.toolbar_center)).getText().length() > 0);
        TestSupport.click(hub, R.id.monitor_video);
        // The click puts MonitorVideoFragment on top in the same activity, not in a new one.
        assertEquals(MonitorVideoFragment.class, top(hub).getClass());
        return hub;
    }

    private static Fragment top(RoomHubActivity hub) {
        List<Fragment> fragments = hub.getSupportFragmentManager().getFragments();
        // The last fragment in the manager's list is taken as the top one; an empty list throws.
        return fragments.get(fragments.size() - 1);
    }

    /** The tab page's view (the pager keeps its neighbours alive, so both pages are built). */
    private static View page(ViewPager pager, int position) {
        PagerAdapter adapter = pager.getAdapter();
        // The cast assumes the adapter's pages are fragments, and the view read is that page's own
        // view.
        return ((Fragment) adapter.instantiateItem(pager, position)).getView();
    }

    private static List<String> rows(View page) {
        ListView list = page.findViewById(R.id.listview);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            // Only each row's title text is read.
            rows.add(((TextView) row.findViewById(R.id.title)).getText().toString());
        }
        return rows;
    }

}
