/*
 * Shows a list of CardModel entries as chips in a wrapping FlowLayout and lets the user toggle
 * each one. addTag builds the chips and colours them from each model's is_select. onClick flips
 * is_select on the same model object, asking the OnOperateListener before selecting and telling it
 * after deselecting.
 */
package com.norvelio.zszt.util.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.norvelio.zszt.R;
import com.norvelio.zszt.model.CardModel;

import java.util.List;

import org.apmem.tools.layouts.FlowLayout;

public class CardLayout extends FlowLayout implements View.OnClickListener {
    private Context context;

    public CardLayout(Context context) {
        super(context);
        init(context);
    }

    public CardLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public CardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        this.setBackgroundColor(getResources().getColor(R.color.color_white));
    }

    /**
     * Appends to the existing chips rather than replacing them, so calling it twice with the same
     * list shows every model twice. is_select 0 gives a gray chip; any other value gives a blue
     * one.
     */
    public void addTag(List<CardModel> models) {
        for (CardModel model : models) {
            View view = View.inflate(context, R.layout.item_card_add_text, null);
            TextView textView = (TextView) view.findViewById(R.id.title);
            if (model.is_select == 0) {
                textView.setBackgroundResource(R.drawable.shape_coner_rectangle_gray);
                textView.setTextColor(getResources().getColor(R.color.text_black));
            } else {
                textView.setBackgroundResource(R.drawable.shape_coner_blue);
                textView.setTextColor(getResources().getColor(R.color.text_white));
            }
            // The model itself is stored as the tag, so toggling a chip changes the caller's
            // CardModel in place.
            textView.setTag(model);
            textView.setOnClickListener(this);
            textView.setText(model.value);
            this.addView(view);
        }
    }

    /**
     * v is always one of the TextViews given this listener in addTag, so its tag is a CardModel
     * and the casts hold.
     */
    @Override
    public void onClick(View v) {
        CardModel cardModel = (CardModel) v.getTag();
        TextView textView = (TextView) v;
        // Selecting needs a listener whose onAdd returns true; with no listener, or a false
        // result, the chip stays gray and is_select stays 0.
        if (cardModel.is_select == 0) {
            if (onOperateListener != null) {
                if (onOperateListener.onAdd(cardModel)) {
                    textView.setBackgroundResource(R.drawable.shape_coner_blue);
                    textView.setTextColor(getResources().getColor(R.color.text_white));
                    cardModel.is_select = 1;
                }
            }

        } else {
            // Deselecting always happens first, whatever the listener returns; onDelete's boolean
            // result is ignored.
            textView.setBackgroundResource(R.drawable.shape_coner_rectangle_gray);
            textView.setTextColor(getResources().getColor(R.color.text_black));
            cardModel.is_select = 0;
            if (onOperateListener != null) {
                onOperateListener.onDelete(cardModel);
            }
        }
    }

    private OnOperateListener onOperateListener;

    public void setOnOperateListener(OnOperateListener onOperateListener) {
        this.onOperateListener = onOperateListener;
    }

    public interface OnOperateListener {
        boolean onAdd(CardModel model);

        boolean onDelete(CardModel model);
    }
}
