/*
 * Robolectric tests drive the work-order detail and report screen against a test server that is
 * restarted before each test. Each test reaches the screen in one of two ways: fromRow logs in,
 * opens the order tab and taps a button on the order's row, or the test starts the screen directly
 * with an eventId extra. The tests then read views, answer dialogs and the photo picker, and check
 * the server's stored order through order(). pictures() must run before the screen opens, because
 * it writes the PNG files that the picker later offers.
 */
package com.norvelio.zszt.ui.message;

import static com.norvelio.zszt.TestSupport.nextStarted;
import static com.norvelio.zszt.TestSupport.start;
import static com.norvelio.zszt.TestSupport.type;
import static com.norvelio.zszt.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.norvelio.zszt.MainActivity;
import com.norvelio.zszt.R;
import com.norvelio.zszt.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import cn.finalteam.galleryfinal.widget.HorizontalListView;

@RunWith(RobolectricTestRunner.class)
public class WorkorderReportDetailActivityTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
    }

    @Test
    public void tappingAnOrderShowsItsEventAndTimeline() {
        // Tapping the row's card opens the plain detail view; the data arrives asynchronously, so
        // the test waits for the fourth timeline step to appear before reading any text.
        WorkorderReportDetailActivity detail = fromRow("kehu", "1004", R.id.cardView);
        waitFor(() -> detail.findViewById(R.id.statusFour).getVisibility() == View.VISIBLE);
        assertEquals("工单详情", text(detail, R.id.toolbar_center));
        assertEquals("1004", text(detail, R.id.workOrderId));
        assertEquals("发生前电压 : ", text(detail, R.id.beforeHint));
        assertEquals("225.1 V", text(detail, R.id.beforeV));
        assertEquals("工单时限为24小时", text(detail, R.id.termTime));
        assertEquals("李经理  2026-12-10 08:30:00", text(detail, R.id.twoHint));
        assertEquals("王师傅  2026-12-10 10:15:00", text(detail, R.id.fourHint));
        // For this order the timeline ends at the fourth step: the fifth step is hidden, the
        // fourth title is tinted with the primary color and the process card stays hidden.
        assertEquals(View.GONE, detail.findViewById(R.id.statusFive).getVisibility());
        assertEquals(detail.getResources().getColor(R.color.colorPrimary), ((TextView) detail.findViewById(R.id.titleFour)).getCurrentTextColor());
        assertEquals(View.GONE, detail.findViewById(R.id.processCardView).getVisibility());
        // The event image opens an AlertDialog whose message carries the event description.
        click(detail.findViewById(R.id.soeImg));
        AlertDialog soe = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(((TextView) soe.findViewById(android.R.id.message)).getText().toString().contains("A相负荷偏重"));
    }

    @Test
    public void anEventOpensItsRatedOrderReadOnlyAndAnEventWithoutOrderIsRefused() {
        TestSupport.login("kehu", "123456");
        Intent byEvent = new Intent();
        // Starting by eventId instead of a row makes the screen look up the order for event 3006,
        // which is order 1007.
        byEvent.putExtra("eventId", "3006");
        WorkorderReportDetailActivity detail = start(WorkorderReportDetailActivity.class, byEvent);
        waitFor(() -> "1007".equals(text(detail, R.id.workOrderId)));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.statusSeven).getVisibility());
        assertEquals("2026-11-07 10:00:00", text(detail, R.id.comfirTime));
        assertEquals(5f, ((RatingBar) detail.findViewById(R.id.ratingBar_xl)).getRating(), 0);
        assertEquals("处理及时，服务专业", text(detail, R.id.clientOpinion));
        assertEquals("单相负荷集中接在C相", text(detail, R.id.csyy));
        // A disabled cause field and a hidden add button show that a rated order opens read-only.
        assertFalse(detail.findViewById(R.id.csyy).isEnabled());
        assertEquals(View.GONE, detail.findViewById(R.id.img_add).getVisibility());

        Intent noOrder = new Intent();
        // Event 3001 has no order, so the only expected result is the refusal toast.
        noOrder.putExtra("eventId", "3001");
        start(WorkorderReportDetailActivity.class, noOrder);
        waitFor(() -> "该事件未生成工单".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void workerModifiesTheReportRemovingASentPhotoAndAddingOne() throws Exception {
        // A single picture, c.png, gives the picker exactly one item, which pick(report, 0)
        // selects later.
        pictures("c.png");
        WorkorderReportDetailActivity report = fromRow("weixiu", "1005", R.id.modifyReport);
        HorizontalListView photos = photos(report);
        waitFor(() -> photos.getChildCount() == 2);
        // The second stored image is remembered because deleting the first one should leave it,
        // moving it to index 0 (checked below).
        String kept = order("1005").getAsJsonArray("上传报告图片").get(1).getAsString();
        click(deleteIcon(photos, 0));
        // The negative button cancels, so the server must still list two images.
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE));
        assertEquals(2, order("1005").getAsJsonArray("上传报告图片").size());
        click(deleteIcon(photos, 0));
        // The positive button deletes on the server at once, before any save, which is why the
        // server count drops to one here.
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, photos.getChildCount());
        assertEquals(1, order("1005").getAsJsonArray("上传报告图片").size());

        pick(report, 0);
        type(report, R.id.cljg, "试验数据合格, 已出具报告");
        click(report.findViewById(R.id.toolbar_right));
        waitFor(() -> "上传成功！".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject order = order("1005");
        assertEquals("试验数据合格, 已出具报告", order.get("故障处理结果").getAsString());
        assertEquals(2, order.getAsJsonArray("上传报告图片").size());
        assertEquals(kept, order.getAsJsonArray("上传报告图片").get(0).getAsString());
        String added = order.getAsJsonArray("上传报告图片").get(1).getAsString();
        // The server keys images by the part of the stored URL after the last "img/"; the +4 skips
        // those four characters.
        byte[] image = TestSupport.server.images.get(added.substring(added.lastIndexOf("img/") + 4));
        assertEquals((byte) 0xFF, image[0]); // a JPEG, as MyFileUtil.getBase64Compress encodes the picked file
        // A successful save also updates 工单状态 and 已处理时间 in the server record.
        assertEquals(4, order.get("工单状态").getAsInt());
        assertEquals("2026-12-03 16:40:00", order.get("已处理时间").getAsString());
    }

    @Test
    public void reportFieldsAreRequiredInTurnAndPhotosAreLimitedToFive() throws Exception {
        pictures("1.png", "2.png", "3.png", "4.png", "5.png");
        WorkorderReportDetailActivity report = fromRow("weixiu", "1003", R.id.writeReport);
        waitFor(() -> report.findViewById(R.id.statusThree).getVisibility() == View.VISIBLE);
        // Saving validates the fields in a fixed order and reports only the first empty one, so
        // filling field i moves the refusal to field i+1. For example, on pass 0 all fields are
        // empty and csyy's message appears; then "内容0" is typed into csyy.
        String[] messages = {"产生原因不能为空", "解决办法不能为空", "处理结果不能为空", "器具损坏及更换不能为空"};
        int[] fields = {R.id.csyy, R.id.jjbf, R.id.cljg, R.id.qjsh};
        for (int i = 0; i < 4; i++) {
            click(report.findViewById(R.id.toolbar_right));
            assertEquals(messages[i], ShadowToast.getTextOfLatestToast());
            type(report, fields[i], "内容" + i);
        }
        // All five pictures are ticked, which fills the five-photo limit.
        pick(report, 0, 1, 2, 3, 4);
        click(report.findViewById(R.id.img_add));
        assertEquals("已达到最大选择数量", ShadowToast.getTextOfLatestToast());
        // Removing a picture that has not been uploaded is local only, so no confirm dialog
        // appears and four thumbnails remain.
        click(deleteIcon(photos(report), 0));
        assertEquals(4, photos(report).getChildCount());
        // No save passed validation, so the order's status on the server is unchanged.
        assertEquals(2, order("1003").get("工单状态").getAsInt());

        WorkorderReportDetailActivity modify = fromRow("weixiu", "1005", R.id.modifyReport);
        waitFor(() -> photos(modify).getChildCount() == 2);
        // Two stored images plus four picked make 6 thumbnails; the picker allows this, and the
        // refusal comes only when saving.
        pick(modify, 0, 1, 2, 3);
        assertEquals(6, photos(modify).getChildCount());
        click(modify.findViewById(R.id.toolbar_right));
        assertEquals("图片超过5张！", ShadowToast.getTextOfLatestToast());
        waitFor(() -> true);
        // The server still lists two images, so the refused save uploaded nothing.
        assertEquals(2, order("1005").getAsJsonArray("上传报告图片").size());
    }

    @Test
    public void theCustomerViewsTheReportReadOnly() {
        WorkorderReportDetailActivity report = fromRow("kehu", "1005", R.id.showReport);
        HorizontalListView photos = photos(report);
        waitFor(() -> photos.getChildCount() == 2);
        // The customer gets no save action: the toolbar's right text is empty.
        assertEquals("", text(report, R.id.toolbar_right));
        assertEquals("工单处理报告", text(report, R.id.toolbar_center));
        assertEquals("例行年度预防性试验", text(report, R.id.csyy));
        assertFalse(report.findViewById(R.id.qjsh).isEnabled());
        assertEquals(View.GONE, report.findViewById(R.id.img_add).getVisibility());
        assertEquals(View.GONE, deleteIcon(photos, 0).getVisibility());
        assertEquals(View.GONE, report.findViewById(R.id.clientCardView).getVisibility());
    }

    /** Logs in, opens the order tab and taps the order's row view; the detail screen it starts. */
    private static WorkorderReportDetailActivity fromRow(String user, String id, int view) {
        // login returns the MainActivity that the user lands on.
        MainActivity main = TestSupport.login(user, "123456");
        click(main.findViewById(R.id.tab_order));
        WorkOrderFragment page = null;
        // If several WorkOrderFragments are attached, the last one is used; if there is none, page
        // stays null and the next line throws.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof WorkOrderFragment) {
                page = (WorkOrderFragment) fragment;
            }
        }
        ListView list = page.getView().findViewById(R.id.listview);
        waitFor(() -> list.getAdapter() != null);
        // The ListView wraps its adapter in a HeaderViewListAdapter, so the rows come from the
        // wrapped adapter.
        android.widget.ListAdapter rows = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        for (int i = 0; i < rows.getCount(); i++) {
            // Each row is built fresh through getView(i, null, list), not taken from the screen,
            // and every row whose order id matches gets the given button clicked.
            View row = rows.getView(i, null, list);
            if (id.equals(text(row, R.id.workOrderId))) {
                click(row.findViewById(view));
            }
        }
        // nextStarted(main) takes the intent that the click launched, and start builds the detail
        // activity from it.
        return start(WorkorderReportDetailActivity.class, nextStarted(main));
    }

    /** Opens the picker with the add button and ticks the given pictures (newest first). */
    private static void pick(WorkorderReportDetailActivity report, int... items) {
        click(report.findViewById(R.id.img_add));
        // The picker is a framework AlertDialog list; items are ticked by position and confirmed
        // with the positive button.
        android.app.AlertDialog gallery = ShadowAlertDialog.getLatestAlertDialog();
        for (int item : items) {
            shadowOf(gallery).clickOnItem(item);
        }
        click(gallery.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    private static HorizontalListView photos(WorkorderReportDetailActivity report) {
        return report.findViewById(R.id.listview);
    }

    /** The delete icon ChoosePhotoListAdapter puts on a thumbnail. */
    private static View deleteIcon(HorizontalListView photos, int index) {
        // The delete icon is taken as the last child of the thumbnail's layout.
        ViewGroup thumbnail = (ViewGroup) photos.getChildAt(index);
        return thumbnail.getChildAt(thumbnail.getChildCount() - 1);
    }

    private static void pictures(String... names) throws Exception {
        // mkdirs is needed because the public Pictures folder may not exist yet in the test
        // environment; each picture is an 8x8 PNG.
        File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        folder.mkdirs();
        for (String name : names) {
            Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
            try (FileOutputStream out = new FileOutputStream(new File(folder, name))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
    }

    private static JsonObject order(String id) {
        // Finds the row of the server's orders table whose 工单编号 equals id.
        return TestSupport.server.find("orders", "工单编号", id);
    }

    private static String text(Object parent, int id) {
        // The parent may be a View (a list row) or an Activity, since both provide findViewById.
        View view = parent instanceof View ? ((View) parent).findViewById(id) : ((android.app.Activity) parent).findViewById(id);
        return ((TextView) view).getText().toString();
    }

    private static void click(View view) {
        // Clicking asserts visibility so a hidden button can't be pressed by mistake, then idles
        // the main looper so that work posted by the click runs before the test's assertions.
        org.junit.Assert.assertEquals(View.VISIBLE, view.getVisibility());
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
