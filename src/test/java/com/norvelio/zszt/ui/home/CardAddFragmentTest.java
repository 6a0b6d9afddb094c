/*
 * Robolectric tests for the card editor CardAddFragment, hosted in RoomHubActivity. openEditor
 * reaches it from the home title bar, and static helpers read its tabs, the cards of one group and
 * the running count; CardAddTJFragmentTest reuses these helpers. Clicking a card's title toggles
 * that card, picks stop at twenty, the card_add button saves and closes the editor, and unpicking
 * saves at once. Saved results are checked two ways: through HomeFragmentTest.chosen, and by
 * pulling a dashboard page and reading its card titles. The city shown in the toolbar decides
 * which district cards are listed, and picking another city restarts the editor for that city.
 */
package com.norvelio.zszt.ui.home;

import static com.norvelio.zszt.TestSupport.nextStarted;
import static com.norvelio.zszt.TestSupport.start;
import static com.norvelio.zszt.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.norvelio.zszt.MainActivity;
import com.norvelio.zszt.R;
import com.norvelio.zszt.TestSupport;
import com.norvelio.zszt.ui.room.RoomHubActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CardAddFragmentTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
        // HomeFragment.cityName is static, so it would carry over from one test to the next;
        // clearing it makes each test open on the city the app chooses, not one picked in an
        // earlier test.
        HomeFragment.cityName = null;
    }

    /** Opens the card editor from the home title bar's right view, as the user does. */
    static RoomHubActivity openEditor(MainActivity main) {
        // The home toolbar's right view fires an Intent whose fragment_name_tag extra must name
        // CardAddFragment before the Intent is used to start RoomHubActivity.
        HomeFragment home = HomeFragmentTest.home(main);
        home.getView().findViewById(R.id.toolbar_right).performClick();
        Intent intent = nextStarted(main);
        assertEquals(CardAddFragment.class.getName(), intent.getStringExtra("fragment_name_tag"));
        RoomHubActivity hub = start(RoomHubActivity.class, intent);
        CardAddFragment editor = editor(hub);
        // The tabs are built only after a reply arrives, so a tab count of zero means the editor
        // is not ready yet.
        waitFor(() -> ((TabLayout) editor.getView().findViewById(R.id.tabLayout)).getTabCount() > 0);
        return hub;
    }

    static CardAddFragment editor(RoomHubActivity hub) {
        // The editor is whatever fragment sits in the hub's fragment_container; the cast fails if
        // the hub was started for a different fragment.
        return (CardAddFragment) hub.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    static List<String> tabs(RoomHubActivity hub) {
        TabLayout tabs = editor(hub).getView().findViewById(R.id.tabLayout);
        List<String> list = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            list.add(tabs.getTabAt(i).getText().toString());
        }
        return list;
    }

    /** The editor's page at this tab, selected by a click on the tab. */
    static Fragment tab(RoomHubActivity hub, int position) {
        CardAddFragment editor = editor(hub);
        ((TabLayout) editor.getView().findViewById(R.id.tabLayout)).getTabAt(position).select();
        shadowOf(Looper.getMainLooper()).idle();
        return editor.fragmentList.get(position);
    }

    /** The card texts of a card group. */
    static List<String> cards(Fragment page, int group) {
        // group is a layout id, and each of its children is one card whose title view holds the
        // text.
        ViewGroup layout = page.getView().findViewById(group);
        List<String> list = new ArrayList<>();
        for (int i = 0; i < layout.getChildCount(); i++) {
            list.add(((TextView) layout.getChildAt(i).findViewById(R.id.title)).getText().toString());
        }
        return list;
    }

    static TextView card(Fragment page, int group, String text) {
        ViewGroup layout = page.getView().findViewById(group);
        for (int i = 0; i < layout.getChildCount(); i++) {
            TextView title = layout.getChildAt(i).findViewById(R.id.title);
            if (title.getText().toString().equals(text)) {
                return title;
            }
        }
        // Fails with the missing text named, instead of returning null and letting a later click
        // throw.
        throw new AssertionError("no card " + text);
    }

    static String count(RoomHubActivity hub) {
        // The count is read as text, so tests compare strings such as "14".
        return ((TextView) hub.findViewById(R.id.card_add_count)).getText().toString();
    }

    @Test
    public void twoCardsPickedInTheEditorAreSavedAndShownOnTheDashboard() throws Exception {
        MainActivity main = TestSupport.login("admin", "123456");
        RoomHubActivity hub = openEditor(main);
        assertEquals(Arrays.asList("运营信息", "服务信息", "统计信息"), tabs(hub));
        // admin opens with 14 cards chosen; the two picks below raise this to 16, and the saved
        // list from chosen(1) must have the same size.
        assertEquals("14", count(hub));
        assertEquals("广州市V", ((TextView) hub.findViewById(R.id.toolbar_right)).getText().toString());

        Fragment operations = tab(hub, 0);
        assertEquals(Arrays.asList("全市", "天河区", "海珠区"), cards(operations, R.id.khtj));
        // A card exists only once its tab is selected, so the service tab is selected before its
        // 海珠区 card is clicked.
        card(operations, R.id.khtj, "天河区").performClick();
        Fragment service = tab(hub, 1);
        card(service, R.id.gdcl, "海珠区").performClick();
        assertEquals("16", count(hub));
        hub.findViewById(R.id.card_add).performClick();
        waitFor(hub::isFinishing);
        assertEquals(16, HomeFragmentTest.chosen(1).size());

        Fragment all = HomeFragmentTest.page(main, 0);
        // pull refreshes the dashboard page, whose titles combine the card name and the district
        // in brackets.
        HomeFragmentTest.pull(all);
        List<String> titles = HomeFragmentTest.titles(all);
        assertEquals(16, titles.size());
        assertTrue(titles.contains("客户统计(天河区)"));
        assertTrue(titles.contains("工单处理(海珠区)"));

        // the editor opened again shows them chosen
        RoomHubActivity again = openEditor(main);
        assertEquals("16", count(again));
        // Reopened, the editor shows count 16 and draws the picked card's text in text_white; an
        // unpicked card stays text_black, as the limit test shows.
        assertEquals(hub.getResources().getColor(R.color.text_white), card(tab(again, 0), R.id.khtj, "天河区").getCurrentTextColor());
    }

    @Test
    public void theCityMenuReopensTheEditorForTheCityPicked() {
        MainActivity main = TestSupport.login("admin", "123456");
        RoomHubActivity hub = openEditor(main);
        hub.findViewById(R.id.toolbar_right).performClick();
        // The toolbar's right view opens a popup list of two cities. Clicking item 1 finishes this
        // editor and fires an Intent for a new one.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView cities = (ListView) popup.getContentView();
        assertEquals(2, cities.getAdapter().getCount());
        assertEquals("深圳市", cities.getAdapter().getItem(1));
        shadowOf(cities).performItemClick(1);
        assertTrue(hub.isFinishing());

        RoomHubActivity shenzhen = start(RoomHubActivity.class, nextStarted(hub));
        CardAddFragment editor = editor(shenzhen);
        waitFor(() -> ((TabLayout) editor.getView().findViewById(R.id.tabLayout)).getTabCount() > 0);
        assertEquals("深圳市V", ((TextView) shenzhen.findViewById(R.id.toolbar_right)).getText().toString());
        Fragment operations = tab(shenzhen, 0);
        // For this city the group lists only 全市 and 南山区. One pick brings 14 to 15 saved cards, and
        // the saved card carries "深圳市/南山区" in its UserID field.
        assertEquals(Arrays.asList("全市", "南山区"), cards(operations, R.id.khtj));
        card(operations, R.id.khtj, "南山区").performClick();
        shenzhen.findViewById(R.id.card_add).performClick();
        waitFor(shenzhen::isFinishing);
        assertEquals(15, HomeFragmentTest.chosen(1).size());
        assertTrue(HomeFragmentTest.chosen(1).toString().contains("\"UserID\":\"深圳市/南山区\""));
    }

    @Test
    public void noMoreThanTwentyCardsArePicked() {
        MainActivity main = TestSupport.login("admin", "123456");
        RoomHubActivity hub = openEditor(main);
        Fragment operations = tab(hub, 0);
        Fragment service = tab(hub, 1);
        // Each pair is a tab index and a group id. Picking one 天河区 card in each of the six groups
        // raises the count from 14 to 20.
        int[][] groups = {{0, R.id.khtj}, {0, R.id.sbtj}, {0, R.id.yygk}, {1, R.id.gdcl}, {1, R.id.gzap}, {1, R.id.gzmx}};
        for (int[] group : groups) {
            card(group[0] == 0 ? operations : service, group[1], "天河区").performClick();
        }
        assertEquals("20", count(hub));
        TextView refused = card(operations, R.id.khtj, "海珠区");
        refused.performClick();
        // At 20, a further pick is refused with a toast; the count stays at 20 and the card keeps
        // its unchosen text_black colour.
        assertEquals("添加数量不能超过20个", ShadowToast.getTextOfLatestToast());
        assertEquals("20", count(hub));
        assertEquals(hub.getResources().getColor(R.color.text_black), refused.getCurrentTextColor());
        hub.findViewById(R.id.card_add).performClick();
        waitFor(hub::isFinishing);
        assertEquals(20, HomeFragmentTest.chosen(1).size());
    }

    @Test
    public void aCardUnpickedInTheEditorOrItsPanelIsRemovedAtOnce() {
        MainActivity main = TestSupport.login("admin", "123456");
        RoomHubActivity hub = openEditor(main);
        // a chosen card clicked again is unpicked and the rest saved without 确定
        card(tab(hub, 0), R.id.sbtj, "全市").performClick();
        // Unpicking 全市 in the sbtj group brings 14 to 13. The server's list is awaited because it
        // is saved without the add button, and it must no longer hold any card of type shebei.
        assertEquals("13", count(hub));
        waitFor(() -> HomeFragmentTest.chosen(1).size() == 13);
        assertFalse(HomeFragmentTest.chosen(1).toString().contains("\"type\":\"shebei\""));

        // the chosen cards panel lists them; its delete removes one the same way
        hub.findViewById(R.id.show_hide).performClick();
        // The show_hide view toggles the chosen-cards panel, changing its own label and making the
        // convert view visible.
        assertEquals("收起已选择的卡片", ((TextView) hub.findViewById(R.id.show_hide)).getText().toString());
        assertEquals(View.VISIBLE, editor(hub).getView().findViewById(R.id.convert).getVisibility());
        ListView panel = editor(hub).getView().findViewById(R.id.select_layout).findViewById(R.id.listview);
        assertEquals(13, panel.getAdapter().getCount());
        // Row 0 is built straight from the adapter. Its delete view removes that card from the
        // panel, the count and the saved list together.
        View first = panel.getAdapter().getView(0, null, panel);
        assertEquals("运营概况", ((TextView) first.findViewById(R.id.title)).getText().toString());
        first.findViewById(R.id.delete).performClick();
        assertEquals(12, panel.getAdapter().getCount());
        assertEquals("12", count(hub));
        waitFor(() -> HomeFragmentTest.chosen(1).size() == 12);
        assertFalse(HomeFragmentTest.chosen(1).toString().contains("\"type\":\"yunying\""));
        // Neither unpicking nor deleting closes the editor; only card_add does.
        assertFalse(hub.isFinishing());
    }

    @Test
    public void othersPickOnlyServiceAndStatisticsCards() throws Exception {
        MainActivity main = TestSupport.login("kehu", "123456");
        RoomHubActivity hub = openEditor(main);
        // kehu gets no 运营信息 tab, so the service page is tab 0. It is a CardAddFWSubFragment with
        // one fwxx group of nine cards, each titled as a name and a district separated by a space.
        assertEquals(Arrays.asList("服务信息", "统计信息"), tabs(hub));
        Fragment service = tab(hub, 0);
        assertTrue(service instanceof CardAddFWSubFragment);
        List<String> cards = cards(service, R.id.fwxx);
        assertEquals(9, cards.size());
        assertEquals("工单处理 全市", cards.get(0));
        card(service, R.id.fwxx, "工作安排 海珠区").performClick();
        hub.findViewById(R.id.card_add).performClick();
        waitFor(hub::isFinishing);

        Fragment all = HomeFragmentTest.page(main, 0);
        HomeFragmentTest.pull(all);
        // On the dashboard the same card is titled as name(district).
        assertTrue(HomeFragmentTest.titles(all).contains("工作安排(海珠区)"));
    }
}
