/*
 * Shows a support phone number and lets the user open the dialer with it. The text starts as a
 * fixed placeholder set in initViews, and a request started in onCreate replaces it with the
 * server's "phone" value, or writes the placeholder again on failure. Tapping the call view reads
 * whatever the text view holds at that moment and sends it to the dialer.
 */
package com.norvelio.zszt.ui.account;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.norvelio.zszt.BaseActivity;
import com.norvelio.zszt.R;
import com.norvelio.zszt.util.network.NetworkClient;
import com.norvelio.zszt.util.network.NetworkUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class PasswordForgetActivity extends BaseActivity{
    private TextView phoneTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password_forget);

        // The response can arrive at any time after onCreate, so both callbacks check
        // phoneTextView for null before writing to it.
        new NetworkUtil(mBaseContext).loginGetPhone(new NetworkClient() {
            @Override
            public void dataSuccess(Object object) {
                super.dataSuccess(object);
                JSONObject object1 = (JSONObject) object;
                try {
                    // getString throws JSONException when the key is missing; the stack trace is
                    // printed and the placeholder stays.
                    String phone = object1.getString("phone");
                    if (phoneTextView != null){
                        // Strips surrounding whitespace from the number before showing it.
                        phone = phone == null ? null : phone.toString().trim();
                        phoneTextView.setText(phone);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void dataFailure(Object object) {
                super.dataFailure(object);
                if (phoneTextView != null){
                    phoneTextView.setText("000-00000000");
                }
            }
        });
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Registers this activity as the click listener; the dial handling is in onEventClick.
        findViewById(R.id.phone_call).setOnClickListener(this);
        phoneTextView = ((TextView) findViewById(R.id.phone_text));
        phoneTextView.setText("000-00000000");
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        setTitileBarCenterText("忘记密码");
    }

    @Override
    protected void onEventClick(View view) {
        super.onEventClick(view);
        if (view.getId() == R.id.phone_call) {//打电话
            // Takes the number from the displayed text, so a failed fetch dials the placeholder.
            final String phone = phoneTextView.getText().toString().trim();
            // ACTION_DIAL only opens the dialer with the number filled in; the user still has to
            // place the call.
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + phone));
            mBaseContext.startActivity(intent);
        }
    }
}
