/*
 * Shows plain strings as chips in a FlowLayout with single selection. addTag adds gray chips.
 * onClick turns the previous chip gray, turns the clicked one blue, remembers it in clickTextView
 * and reports its text. getClickString reads back that remembered text.
 */
package com.norvelio.zszt.util.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.norvelio.zszt.R;

import java.util.List;

import org.apmem.tools.layouts.FlowLayout;

public class CardLayoutString extends FlowLayout implements View.OnClickListener {
    private Context context;

    public CardLayoutString(Context context) {
        super(context);
        init(context);
    }

    public CardLayoutString(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public CardLayoutString(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        this.setBackgroundColor(getResources().getColor(R.color.color_white));
    }

    /**
     * Appends to existing chips; every chip starts gray, because no prior selection is read from
     * the strings.
     */
    public void addTag(List<String> strings) {
        for (String model : strings) {
            View view = View.inflate(context, R.layout.item_card_add_text, null);
            TextView textView = (TextView) view.findViewById(R.id.title);
            textView.setBackgroundResource(R.drawable.shape_coner_rectangle_gray);
            textView.setTextColor(getResources().getColor(R.color.text_black));
            textView.setTag(model);
            textView.setOnClickListener(this);
            textView.setText(model);
            this.addView(view);
        }
    }

    /**
     * The one selected chip, or null until the first click; it is what keeps the selection single.
     */
    private TextView clickTextView;

    /**
     * Returns null when nothing has been clicked yet, otherwise the text of the last clicked chip.
     */
    public String getClickString() {
        String tag = null;
        if (clickTextView != null) {
            tag = clickTextView.getText().toString();
        }
        return tag;
    }

    @Override
    public void onClick(View v) {

        // Clicking the already selected chip turns it gray and then blue again, so it stays
        // selected and the listener is called again.
        if (clickTextView != null) {
            clickTextView.setBackgroundResource(R.drawable.shape_coner_rectangle_gray);
            clickTextView.setTextColor(getResources().getColor(R.color.text_black));

        }
        clickTextView = (TextView) v;
        clickTextView.setBackgroundResource(R.drawable.shape_coner_blue);
        clickTextView.setTextColor(getResources().getColor(R.color.text_white));
        if (onTagClicklistener != null) {
            onTagClicklistener.onTagClick(clickTextView.getText().toString());
        }
    }

    private OnTagClicklistener onTagClicklistener;

    public void setOnTagClicklistener(OnTagClicklistener onTagClicklistener) {
        this.onTagClicklistener = onTagClicklistener;
    }

    public interface OnTagClicklistener {
        void onTagClick(String string);
    }
}
