/*
 * Tests opening an event's photo full screen. EventDetailActivity is started with eventId 3002 and
 * loads the event from the test server; clicking its image starts ShowPhotoActivity with the
 * picture's URL on that server. The test passes once the full-screen view holds the server's small
 * bitmap rather than the loading placeholder.
 */
package com.norvelio.zszt.ui.message;

import static com.norvelio.zszt.TestSupport.nextStarted;
import static com.norvelio.zszt.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvelio.zszt.R;
import com.norvelio.zszt.TestSupport;
import com.norvelio.zszt.ui.room.EventDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ShowPhotoActivityTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
        // Logs the worker in before each test, so the event screen opens with a signed-in user.
        TestSupport.login("weixiu", "123456");
    }

    @Test
    public void anEventsPhotoOpensFullScreenAndLoadsFromTheServer() {
        // 工单行的"事件详情"带 eventId 打开事件详情
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EventDetailActivity.class).putExtra("eventId", "3002");
        EventDetailActivity event = TestSupport.start(EventDetailActivity.class, intent);
        // numberTv showing 3002 is the sign the event's answer has arrived; clicking the image
        // before then could start nothing.
        waitFor(() -> ((TextView) event.findViewById(R.id.numberTv)).getText().toString().equals("3002"));
        event.findViewById(R.id.imgView).performClick();

        Intent show = nextStarted(event);
        assertEquals(ShowPhotoActivity.class.getName(), show.getComponent().getClassName());
        // The port is matched loosely because the local test server's port varies; the path must
        // name the event's picture.
        assertTrue(show.getStringExtra("imgUrl").matches("http://127\\.0\\.0\\.1:\\d+/img/event-3002\\.png"));
        ShowPhotoActivity photo = TestSupport.start(ShowPhotoActivity.class, show);
        ImageView image = photo.findViewById(R.id.img);
        // the server's picture (8 px), not UIL's loading placeholder (img_holde, 48 px)
        waitFor(() -> {
            Drawable drawable = image.getDrawable();
            // A width under 10 tells the server's 8 px picture from the 48 px placeholder.
            return drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap().getWidth() < 10;
        });
    }
}
