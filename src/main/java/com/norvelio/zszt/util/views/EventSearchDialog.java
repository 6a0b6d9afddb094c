/*
 * Builds and shows a search dialog with number, device name, event name and start and end time
 * fields. Pressing confirm reads every field, dismisses the dialog, passes the five strings to
 * DialogDataListener, and then runs the click listener.
 */
package com.norvelio.zszt.util.views;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.norvelio.zszt.JXTApplication;
import com.norvelio.zszt.R;

public class EventSearchDialog {

    private static final String TAG = "EventSearchDialog";

    public EventSearchDialog(Context mContext) {
    }
    public  interface DialogDataListener{
        void DialogDataListener(String number,String deviceName ,String eventName,String startTime,String endTime);
    }
    /**
     * canClose goes to setCancelable, so false keeps the back key from dismissing the dialog. The
     * returned Dialog is already showing.
     */
    public static Dialog showConfirmAndFinishDialog(Context mContext, final View.OnClickListener onConfirmListener,
                                                    final DialogDataListener dialogDataListener, boolean canClose) {
        final AlertDialog promptDialog = new AlertDialog.Builder(mContext).setCancelable(canClose).create();

        LayoutInflater layoutInflater = LayoutInflater.from(mContext);
        Log.e(TAG, "AA:" + JXTApplication.getScreenWidth() * 4 / 5 + "BB:" + ViewGroup.LayoutParams.WRAP_CONTENT);
        // Width is four fifths of the screen; for example, 1080 * 4 / 5 = 864 pixels. The height
        // wraps the content.
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(JXTApplication.getScreenWidth() * 4 / 5, ViewGroup.LayoutParams.WRAP_CONTENT);
        View layout = layoutInflater.inflate(R.layout.dialog_event_search, null);
        final EditText number = (EditText) layout.findViewById(R.id.numberEt);
        final EditText deviceName = (EditText) layout.findViewById(R.id.deviceName);
        final EditText eventName = (EditText) layout.findViewById(R.id.eventName);
        final TextView startTime = (TextView) layout.findViewById(R.id.startTime);
        final TextView endTime = (TextView) layout.findViewById(R.id.endTime);
        startTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        endTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        TextView tvConfirm = (TextView) layout.findViewById(R.id.confirm);
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String numberData = number.getText().toString();
                String deviceNameData = deviceName.getText().toString();
                String eventNameData = eventName.getText().toString();
                // The field values are read before dismissing, then delivered.
                promptDialog.dismiss();
                if (dialogDataListener != null) {
                    dialogDataListener.DialogDataListener(numberData, deviceNameData, eventNameData,
                            startTime.getText().toString(), endTime.getText().toString());
                }
                // onConfirmListener runs only when dialogDataListener is also non-null.
                if (onConfirmListener != null&& dialogDataListener!=null) {
                    onConfirmListener.onClick(v);
                }
            }
        });
        // Setting an EditText as the dialog's view before show makes AlertDialog treat the window
        // as able to take text input, so the soft keyboard can open for the fields in layout.
        promptDialog.setView(new EditText(mContext));
        promptDialog.show();

        // The content is replaced only after show, once the window exists, so layout with lp
        // becomes what is actually displayed.
        Window promptWindow = promptDialog.getWindow();
        promptWindow.setContentView(layout, lp);
        // A ColorDrawable with no color is transparent, so only the layout's own background is
        // visible.
        promptWindow.setBackgroundDrawable(new ColorDrawable());
        return promptDialog;
    }




}
