/*
 * Collapsible panel that lists the cards held in the static CardAddFragment.listul, each with a
 * delete button. A header text toggles the list: it animates the list in or out and notifies an
 * optional HideOrShowListener, and an empty list shows a no-data view when opened. Deleting a row
 * reports the card through the OnOperateListener, removes it from the shared list and refreshes
 * the rows. initAdapter must be called for any rows to appear.
 */
package com.norvelio.zszt.util.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.norvelio.zszt.R;
import com.norvelio.zszt.model.CardModel;
import com.norvelio.zszt.ui.home.CardAddFragment;
import com.norvelio.zszt.util.LogUtil;
import com.norvelio.zszt.util.MyBaseAdapter;

import java.util.List;

public class SelectLayout extends LinearLayout implements View.OnClickListener {

    private View listLayout;
    private TextView showAndHide;
    private ListView listView;
    private View noData;
    private Context context;
    private HideOrShowListener hideOrShowListener;
    CardLayout.OnOperateListener onOperateListener;

    MyAdapter myAdapter;

    public SelectLayout(Context context) {
        super(context);
        this.context = context;
        addLayout();
    }

    public SelectLayout(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        this.context = context;
        addLayout();
    }

    public SelectLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.context = context;
        addLayout();
    }

    public void setOnOperateListener(CardLayout.OnOperateListener onOperateListener) {
        this.onOperateListener = onOperateListener;
    }

    /**
     * Until this runs the list view has no adapter and notifyData does nothing.
     */
    public void initAdapter() {
        myAdapter = new MyAdapter(CardAddFragment.listul);
        listView.setAdapter(myAdapter);
    }

    private void addLayout() {
        setOrientation(LinearLayout.VERTICAL);
        View inflateLayout = View.inflate(context, R.layout.select_card_dialog, null);
        addView(inflateLayout);
        listLayout = inflateLayout.findViewById(R.id.list_layout);
        showAndHide = (TextView) inflateLayout.findViewById(R.id.show_hide);
        showAndHide.setOnClickListener(this);
        listView = (ListView) inflateLayout.findViewById(R.id.listview);
        noData = inflateLayout.findViewById(R.id.nodata);
    }

    /**
     * The animation starts before the layout becomes visible. The no-data view follows the list
     * size at the time of showing: 0 cards shows it, and 1 or more hides it.
     */
    public void show() {
        listLayout
                .startAnimation(AnimationUtils.loadAnimation(context, R.anim.push_bottom_in));
        listLayout.setVisibility(VISIBLE);
        if (1 > CardAddFragment.listul.size()) {
            noData.setVisibility(View.VISIBLE);
        } else {
            noData.setVisibility(View.GONE);
        }
        if (hideOrShowListener != null) {
            hideOrShowListener.show();
        }
    }

    public void hide() {
        // Visibility is set to GONE before the exit animation starts, the reverse of the order in
        // show.
        listLayout.setVisibility(View.GONE);
        listLayout.startAnimation(AnimationUtils.loadAnimation(context, R.anim.push_bottom_out));
        if (hideOrShowListener != null) {
            hideOrShowListener.hide();
        }
    }

    public void notifyData() {
        if (myAdapter != null) {
            myAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Delete clicks come from row buttons whose tag is that row's card. The card is
            // removed from listul only when an OnOperateListener is set and the list holds it; the
            // rows are refreshed either way.
            case R.id.delete:
                if (onOperateListener != null) {
                    onOperateListener.onDelete((CardModel) v.getTag());
                    if ((CardAddFragment.listul != null) && CardAddFragment.listul
                            .contains(v.getTag())) {
                        CardAddFragment.listul.remove(v.getTag());
                    }
                }
                if (myAdapter != null) {
                    myAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.show_hide:
                // The header is relabelled for the next action before the panel is shown or
                // hidden.
                if (listLayout.getVisibility() == View.VISIBLE) {
                    showAndHide.setText("展开已选择的卡片");
                    hide();
                    LogUtil.logI("hide");
                } else {
                    showAndHide.setText("收起已选择的卡片");
                    show();
                    LogUtil.logI("show");
                }
                break;
        }

    }

    public void setHideOrShowListener(HideOrShowListener hideOrShowListener) {
        this.hideOrShowListener = hideOrShowListener;
    }

    /**
     * Rows are reused, but their child views are looked up on every bind. The delete tag is reset
     * each time, so a recycled row always deletes its current card.
     */
    private class MyAdapter extends MyBaseAdapter<CardModel> {

        /**
         * The list is a raw List; getView reads title and texttitle of each CardModel from the
         * base adapter's list.
         */
        public MyAdapter(List list) {
            super(list);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.select_item, null);
            }
            TextView title = (TextView) convertView.findViewById(R.id.title);
            TextView texttitle = (TextView) convertView.findViewById(R.id.texttitle);
            TextView delete = (TextView) convertView.findViewById(R.id.delete);
            delete.setTag(list.get(position));
            delete.setOnClickListener(SelectLayout.this);
            title.setText(list.get(position).title);
            texttitle.setText(list.get(position).texttitle);
            return convertView;
        }
    }

    public interface HideOrShowListener {
        public void show();

        public void hide();
    }

}
