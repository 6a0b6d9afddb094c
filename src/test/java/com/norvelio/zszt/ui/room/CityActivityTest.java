/*
 * Tests city switching from the rooms tab. The left toolbar view starts CityActivity for a result.
 * Picking a city other than the one in effect asks for confirmation in an AlertDialog; confirming
 * stores it in JXTApplication.selectedCity, finishes with RESULT_OK, and makes the rooms list
 * reload with that city's districts. Robolectric only records starts and results, so openCities
 * replays the recorded intent into a real CityActivity, and the first test hands the result back
 * to MainActivity with receiveResult. The other tests check that cancel keeps nothing selected,
 * that the city already in effect opens no dialog, and that a one-city user sees that city as
 * current.
 */
package com.norvelio.zszt.ui.room;

import static com.norvelio.zszt.TestSupport.click;
import static com.norvelio.zszt.TestSupport.start;
import static com.norvelio.zszt.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.norvelio.zszt.JXTApplication;
import com.norvelio.zszt.MainActivity;
import com.norvelio.zszt.R;
import com.norvelio.zszt.TestSupport;
import com.norvelio.zszt.model.RoomModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CityActivityTest {

    @Before
    public void setUp() throws Exception {
        // A fresh server per test keeps selections and logins from one test out of the next.
        TestSupport.startServer();
    }

    private static ListView roomList(MainActivity main) {
        // RoomListFragment exists only once the rooms tab has been shown, which the tests do with
        // setCurrentItem(1); otherwise the AssertionError is thrown.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof RoomListFragment) {
                return f.getView().findViewById(R.id.listview);
            }
        }
        throw new AssertionError("no room list");
    }

    /** The district headers of the rooms list. */
    private static List<String> districts(ListView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            RoomModel row = (RoomModel) list.getAdapter().getItem(i);
            // Rows with itemType 0 are district headers and all other types are rows under them,
            // so only the headers are collected, in list order.
            if (row.itemType == 0) {
                names.add(row.itemName);
            }
        }
        return names;
    }

    /** The rooms tab's city (left view) opens the city list, as the user does. */
    private static CityActivity openCities(MainActivity main) {
        click(main, R.id.toolbar_left);
        // The start may come after asynchronous work, so the test polls the recorded starts
        // without consuming them. The get call below then takes the start off the queue.
        waitFor(() -> shadowOf(main).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(CityActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(1536, started.requestCode);
        // The recorded intent is replayed into a real CityActivity. The city list fills
        // asynchronously, so the test waits for its adapter before returning.
        CityActivity cities = start(CityActivity.class, started.intent);
        ListView list = cities.findViewById(R.id.listview);
        waitFor(() -> list.getAdapter() != null);
        return cities;
    }

    private static void pick(CityActivity cities, String city) {
        ListView list = cities.findViewById(R.id.listview);
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Items are compared to the city name with equals. A city that isn't listed raises an
            // AssertionError instead of leaving the test to fail later on a missing dialog.
            if (adapter.getItem(i).equals(city)) {
                shadowOf(list).performItemClick(i);
                // Idling after the item click lets the confirmation dialog be shown before callers
                // read ShadowDialog.getLatestDialog.
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no city " + city);
    }

    @Test
    public void thePickedCityBecomesTheSelectedOneAndTheRoomsTabReloadsForIt() {
        MainActivity main = TestSupport.login("admin", "123456");
        main.setCurrentItem(1);
        ListView rooms = roomList(main);
        waitFor(() -> rooms.getAdapter() != null);
        // admin sees rooms of both cities: two districts listed under 广州市, then one under 深圳市.
        assertEquals(Arrays.asList("天河区", "海珠区", "南山区"), districts(rooms));

        CityActivity cities = openCities(main);
        ListView list = cities.findViewById(R.id.listview);
        // Two cities for admin, compared with the single-entry list the one-city user gets in the
        // last test.
        assertEquals(2, list.getAdapter().getCount());
        pick(cities, "深圳市");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The confirmation message names the picked city.
        assertEquals("确定切换到深圳市", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("深圳市", JXTApplication.selectedCity);
        assertTrue(cities.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(cities).getResultCode());

        // The old adapter is kept so the reload can be detected by a change of adapter identity,
        // not of content.
        ListAdapter before = rooms.getAdapter();
        // The first argument picks out which recorded start-for-result this answers, so
        // MainActivity gets the result with that start's request code. The result code and data
        // are taken from the finished CityActivity.
        shadowOf(main).receiveResult(new Intent(main, CityActivity.class), shadowOf(cities).getResultCode(),
                shadowOf(cities).getResultIntent());
        waitFor(() -> rooms.getAdapter() != before);
        // After the reload only 深圳市's district remains, and the toolbar's left view shows the new
        // city.
        assertEquals(Arrays.asList("南山区"), districts(rooms));
        assertEquals("深圳市", ((TextView) main.findViewById(R.id.toolbar_left)).getText().toString());
    }

    @Test
    public void onlyAnotherCityThanTheOneInEffectIsAskedForAndCancelKeepsIt() {
        MainActivity main = TestSupport.login("admin", "123456");
        main.setCurrentItem(1);
        CityActivity cities = openCities(main);
        // With no city selected yet (null, as asserted below), even 广州市 asks for confirmation.
        pick(cities, "广州市");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Cancel leaves selectedCity null and CityActivity open, so another city can still be
        // picked.
        assertNull(JXTApplication.selectedCity);
        assertFalse(cities.isFinishing());
        pick(cities, "深圳市");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(cities.isFinishing());

        // the selected city again: nothing to ask
        CityActivity again = openCities(main);
        android.app.Dialog last = ShadowDialog.getLatestDialog();
        pick(again, "深圳市");
        // getLatestDialog keeps returning the earlier dialog until a new one is shown, so equality
        // means the pick created no dialog.
        assertEquals(last, ShadowDialog.getLatestDialog());
        assertFalse(again.isFinishing());
        assertEquals("深圳市", JXTApplication.selectedCity);
    }

    @Test
    public void aUserOfOneCityHasItInEffectAlready() {
        MainActivity main = TestSupport.login("kehu", "123456");
        // JXTApplication.city is filled asynchronously after login. Waiting for it first means the
        // city list opens with 广州市 already in effect.
        waitFor(() -> "广州市".equals(JXTApplication.city));
        main.setCurrentItem(1);
        CityActivity cities = openCities(main);
        assertEquals("广州市", ((TextView) cities.findViewById(R.id.current_city)).getText().toString());
        // A one-city user gets only that city, and because it is already in effect, picking it
        // neither asks nor finishes.
        assertEquals(1, ((ListView) cities.findViewById(R.id.listview)).getAdapter().getCount());
        android.app.Dialog last = ShadowDialog.getLatestDialog();
        pick(cities, "广州市");
        assertEquals(last, ShadowDialog.getLatestDialog());
        assertFalse(cities.isFinishing());
    }
}
