/*
 * Shows the details of one event, passed either as a whole model in the "event" extra or as an id
 * in the "eventId" extra. onInitView fills the fields straight from a passed model for an
 * immediate display. getData then fetches the full record by id and overwrites the same fields,
 * adding the room name, the analysis and the picture. The image view opens ShowPhotoActivity only
 * after a fetch has supplied a picture URL.
 */
package com.norvelio.zszt.ui.room;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.norvelio.zszt.JXTApplication;
import com.norvelio.zszt.MyBaseActivity;
import com.norvelio.zszt.R;
import com.norvelio.zszt.model.EventDetailModel;
import com.norvelio.zszt.model.EventModel;
import com.norvelio.zszt.ui.message.ShowPhotoActivity;
import com.norvelio.zszt.util.network.NetworkClient;
import com.norvelio.zszt.util.network.NetworkUtil;

public class EventDetailActivity extends MyBaseActivity {

    private static final String TAG = "DetailActivity";
    @BindView(R.id.numberTv)
    TextView numberTv;
    @BindView(R.id.roomName)
    TextView roomName;
    @BindView(R.id.eventLocation)
    TextView eventLocation;
    @BindView(R.id.eventName)
    TextView eventName;
    @BindView(R.id.eventDes)
    TextView eventDes;
    @BindView(R.id.eventAnalysis)
    TextView eventAnalysis;
    @BindView(R.id.eventTime)
    TextView eventTime;
    @BindView(R.id.eventTestData)
    TextView eventTestData;
    @BindView(R.id.imgView)
    ImageView imgView;
    private EventModel eventModel;
    private String eventId;
    /**
     * Set only when a fetched event has a non-empty picture URL. It stays null otherwise, so image
     * taps do nothing.
     */
    private String imgUrl;

    @Override
    protected int inFlateView() {
        return R.layout.activity_event_detail;
    }

    @Override
    protected void onInitView() {
        setCenterViewText("事件详情");
        eventModel = (EventModel) getIntent().getSerializableExtra("event");
        eventId = getIntent().getStringExtra("eventId");
        if (eventModel != null || eventId != null) {
            // A model with no id is shown at once and then refreshed from the server using the
            // model's own id. An id with no model is fetched directly.
            if (eventModel != null && eventId == null) {
                numberTv.setText(eventModel.getEventId());
                eventLocation.setText(eventModel.getSOE定位());
                eventName.setText(eventModel.getSOE内容());
                eventDes.setText(eventModel.getSOE描述());
                String eventTimeStr = eventModel.get事件发生时间();
                // With no unit, the readings are shown bare. With unit "A" and values 10 and 12,
                // the text reads "事件发生前:10A | 当前:12A" (before the event, current).
                if (eventModel.get单位() == null) {
                    eventTestData.setText("事件发生前:" + eventModel.get变位前遥测值() + " | 当前:" + eventModel.get当前遥测值());
                } else {
                    eventTestData.setText("事件发生前:" + eventModel.get变位前遥测值() + eventModel.get单位() + " | 当前:" + eventModel.get当前遥测值() + eventModel.get单位());
                }
                eventTime.setText(eventTimeStr);
                getData(eventModel.getEventId());
            } else if (eventModel == null && eventId != null) {
                getData(eventId);
            }
            imgView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (imgUrl != null) {
                        Intent intent = new Intent(EventDetailActivity.this, ShowPhotoActivity.class);
                        intent.putExtra("imgUrl", imgUrl);
                        startActivity(intent);
                    }
                }
            });
        }
    }

    private void getData(String eventId) {
        new NetworkUtil(activity).infoCenterGetEvent(eventId, new NetworkClient() {
            @Override
            public void dataSuccess(Object object) {
                super.dataSuccess(object);
                object.toString();
                // The response is parsed with Gson from its string form into EventDetailModel. Its
                // nested event supplies every value shown here, replacing anything shown from the
                // intent model.
                EventDetailModel eventDetailModel = new Gson().fromJson(object.toString(), EventDetailModel.class);
                if (eventDetailModel != null) {
                    roomName.setText(eventDetailModel.getEvent().get配电房名称());
                    eventAnalysis.setText(eventDetailModel.getEvent().getSOE事件分析());
                    // Null and empty picture URLs are both skipped, so the image and imgUrl keep
                    // their previous state.
                    if (eventDetailModel.getEvent().getPicurl() != null && !"".equals(eventDetailModel.getEvent().getPicurl())) {
                        JXTApplication.disPlayImage(eventDetailModel.getEvent().getPicurl(), imgView);
                        imgUrl = eventDetailModel.getEvent().getPicurl();
                    }
                    numberTv.setText(eventDetailModel.getEvent().getEventId());
                    eventLocation.setText(eventDetailModel.getEvent().getSOE定位());
                    eventName.setText(eventDetailModel.getEvent().getSOE内容());
                    eventDes.setText(eventDetailModel.getEvent().getSOE描述());
                    String eventTimeStr = eventDetailModel.getEvent().get事件发生时间();
                    // Uses the same reading format as onInitView, but the unit comes from the 遥信单位
                    // field instead of 单位.
                    if (eventDetailModel.getEvent().get遥信单位() == null) {
                        eventTestData.setText("事件发生前:" + eventDetailModel.getEvent().get变位前遥测值() + " | 当前:" + eventDetailModel.getEvent().get当前遥测值());
                    } else {
                        eventTestData.setText("事件发生前:" + eventDetailModel.getEvent().get变位前遥测值() + eventDetailModel.getEvent().get遥信单位() + " | 当前:" + eventDetailModel.getEvent().get当前遥测值() + eventDetailModel.getEvent().get遥信单位());

                    }
                    eventTime.setText(eventTimeStr);
                }

            }

            @Override
            public void dataFailure(Object object) {
                // Failures only go to the base NetworkClient handling. The fields keep whatever
                // onInitView showed.
                super.dataFailure(object);

            }
        });
    }
}
