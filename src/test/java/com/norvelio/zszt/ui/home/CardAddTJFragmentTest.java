/*
 * Robolectric tests for the statistics tab of the card editor, where the tag card picked in the
 * tjxx group decides whether a search looks for rooms or for meters. Typing fills listview_text
 * with suggestions, the convert link swaps in the search history, and the search button or a
 * picked suggestion fills listview_search with results. A result clicked once is picked, and
 * clicked again it is removed and saved at once. Both lists fill asynchronously, so the tests wait
 * for a new adapter instance, compared by identity with the one captured earlier, rather than for
 * particular content. Editor navigation, card lookup and the count come from CardAddFragmentTest.
 */
package com.norvelio.zszt.ui.home;

import static com.norvelio.zszt.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.norvelio.zszt.MainActivity;
import com.norvelio.zszt.R;
import com.norvelio.zszt.TestSupport;
import com.norvelio.zszt.ui.room.RoomHubActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CardAddTJFragmentTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
        // Cleared for the same reason as in CardAddFragmentTest: the static city would otherwise
        // carry over between tests.
        HomeFragment.cityName = null;
    }

    /** The statistics tab of the card editor opened from the dashboard. */
    private static Fragment statistics(RoomHubActivity hub) {
        List<String> tabs = CardAddFragmentTest.tabs(hub);
        // The tab is looked up by its title because its position depends on the user: with three
        // tabs for admin it is index 2, with two tabs for kehu it is index 1.
        return CardAddFragmentTest.tab(hub, tabs.indexOf("统计信息"));
    }

    private static ListView list(Fragment page, int id) {
        return page.getView().findViewById(id);
    }

    private static List<String> rows(ListView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Rows are built by calling getView on the adapter, so rows the ListView has not laid
            // out are read too.
            rows.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.title)).getText().toString());
        }
        return rows;
    }

    private static TextView row(ListView list, String text) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            TextView title = list.getAdapter().getView(i, null, list).findViewById(R.id.title);
            if (title.getText().toString().equals(text)) {
                return title;
            }
        }
        // Fails with the missing row's text named, rather than returning null.
        throw new AssertionError("no row " + text);
    }

    @Test
    public void aRoomFoundBySuggestionOrHistoryIsAddedAsAStatisticsCard() throws Exception {
        MainActivity main = TestSupport.login("admin", "123456");
        RoomHubActivity hub = CardAddFragmentTest.openEditor(main);
        Fragment tj = statistics(hub);
        CardAddFragmentTest.card(tj, R.id.tjxx, "电压").performClick();
        // Picking the 电压 tag shows its name in card_status and hides the tips view.
        assertEquals("电压", ((TextView) tj.getView().findViewById(R.id.card_status)).getText().toString());
        assertEquals(View.GONE, tj.getView().findViewById(R.id.tips).getVisibility());

        // suggestions while typing
        ListView texts = list(tj, R.id.listview_text);
        ((EditText) tj.getView().findViewById(R.id.search_content)).setText("海珠");
        // The first adapter set after typing holds the suggestions for the typed text.
        waitFor(() -> texts.getAdapter() != null);
        assertEquals(Arrays.asList("海珠配电房"), rows(texts));

        // the history: what was searched before, newest first
        View history = tj.getView().findViewById(R.id.convert);
        history.performClick();
        // History rows arrive asynchronously, so the wait also checks their order, newest search
        // first.
        waitFor(() -> rows(texts).size() == 2 && rows(texts).get(0).equals("海珠"));
        assertEquals(Arrays.asList("海珠", "天河"), rows(texts));
        // Once the history is shown, its link hides itself.
        assertEquals(View.GONE, history.getVisibility());

        // a picked entry fills the field and searches the meters (电压) of the rooms it names; the
        // field's change asks for suggestions too, so both answers are awaited
        ListView results = list(tj, R.id.listview_search);
        ListAdapter suggestions = texts.getAdapter();
        row(texts, "天河").performClick();
        // The suggestion adapter is compared with the one captured before the click, because only
        // a new instance shows that the second reply has landed.
        waitFor(() -> results.getAdapter() != null && texts.getAdapter() != suggestions);
        assertEquals("天河", ((EditText) tj.getView().findViewById(R.id.search_content)).getText().toString());
        List<String> meters = rows(results);
        assertTrue(meters.contains("天河一号配电房 1#变压器低压总表"));
        for (String meter : meters) {
            assertTrue(meter.startsWith("天河"));
        }

        // the search button searches the text in the field and shows the results
        ListAdapter found = results.getAdapter();
        tj.getView().findViewById(R.id.search_button).performClick();
        // Repeating the same search gives the same meters, so only a replaced adapter shows that
        // the new answer arrived.
        waitFor(() -> results.getAdapter() != found);
        assertEquals(meters, rows(results));
        assertEquals(View.VISIBLE, results.getVisibility());
        assertEquals(View.GONE, texts.getVisibility());
        // already on the dashboard: shown chosen
        int chosenColor = hub.getResources().getColor(R.color.status_ztzc);
        assertEquals(chosenColor, ((ColorDrawable)
                row(results, "天河一号配电房 1#变压器低压总表").getBackground()).getColor());

        // Keeps the last meter that is not already chosen; picking it raises the count from 14 to
        // 15.
        String other = null;
        for (String meter : meters) {
            if (!meter.equals("天河一号配电房 1#变压器低压总表")) {
                other = meter;
            }
        }
        row(results, other).performClick();
        assertEquals("15", CardAddFragmentTest.count(hub));
        hub.findViewById(R.id.card_add).performClick();
        waitFor(hub::isFinishing);

        // The picked meter is expected on dashboard page 3 after a pull, titled as the tag
        // followed by the meter in brackets.
        Fragment tongji = HomeFragmentTest.page(main, 3);
        HomeFragmentTest.pull(tongji);
        assertTrue(HomeFragmentTest.titles(tongji).contains("电压(" + other + ")"));
    }

    @Test
    public void theTagDecidesWhatIsSearchedAndAResultPickedAgainIsRemoved() {
        MainActivity main = TestSupport.login("kehu", "123456");
        RoomHubActivity hub = CardAddFragmentTest.openEditor(main);
        Fragment tj = statistics(hub);
        ListView texts = list(tj, R.id.listview_text);
        ListView results = list(tj, R.id.listview_search);
        // no tag yet: the history link and an empty search do nothing
        View history = tj.getView().findViewById(R.id.convert);
        history.performClick();
        tj.getView().findViewById(R.id.search_button).performClick();
        waitFor(() -> true);
        assertEquals(View.VISIBLE, history.getVisibility());
        // With no tag picked, neither list ever gets an adapter, which shows that no request was
        // made.
        assertNull(texts.getAdapter());
        assertNull(results.getAdapter());

        // 电房状态 finds the user's rooms (kehu: rooms 1 and 3), an unknown name none
        CardAddFragmentTest.card(tj, R.id.tjxx, "电房状态").performClick();
        EditText field = tj.getView().findViewById(R.id.search_content);
        field.setText("配电房");
        waitFor(() -> texts.getAdapter() != null);
        tj.getView().findViewById(R.id.search_button).performClick();
        waitFor(() -> results.getAdapter() != null);
        // These are kehu's rooms that match the text. Then 南山 matches none of them, so the
        // suggestions empty and the results are replaced by an empty adapter.
        assertEquals(Arrays.asList("天河一号配电房", "海珠配电房"), rows(results));
        ListAdapter rooms = results.getAdapter();
        field.setText("南山");
        waitFor(() -> rows(texts).isEmpty());
        tj.getView().findViewById(R.id.search_button).performClick();
        waitFor(() -> results.getAdapter() != rooms);
        assertEquals(0, results.getAdapter().getCount());

        // 功率因数 finds meters; a new tag empties the old results
        field.setText("海珠");
        // The suggestion adapter is no longer null at this point, so the wait checks for the exact
        // new rows instead.
        waitFor(() -> rows(texts).equals(Arrays.asList("海珠配电房")));
        tj.getView().findViewById(R.id.search_button).performClick();
        waitFor(() -> results.getAdapter().getCount() > 0);
        // Picking another tag empties the old results at once, before any search runs.
        CardAddFragmentTest.card(tj, R.id.tjxx, "功率因数").performClick();
        assertEquals(0, results.getAdapter().getCount());
        ListAdapter emptied = results.getAdapter();
        tj.getView().findViewById(R.id.search_button).performClick();
        waitFor(() -> results.getAdapter() != emptied);
        List<String> meters = rows(results);
        assertFalse(meters.isEmpty());
        for (String meter : meters) {
            // Every meter result is named by its room followed by a space.
            assertTrue(meter.startsWith("海珠配电房 "));
        }

        // picked, then picked again: removed and saved at once
        row(results, meters.get(0)).performClick();
        // kehu starts with 5 cards. The first click makes 6, the second removes the card again,
        // and the 5 that remain are saved at once without the add button.
        assertEquals("6", CardAddFragmentTest.count(hub));
        row(results, meters.get(0)).performClick();
        assertEquals("5", CardAddFragmentTest.count(hub));
        waitFor(() -> HomeFragmentTest.chosen(3).size() == 5);
        assertFalse(HomeFragmentTest.chosen(3).toString().contains("gonglv"));
    }
}
