/*
 * Single-group form of CardAddFWFragment. newInstance stores one card list under the key fwxx and
 * keeps the listener on the instance, and onInitView fills the fwxx CardLayout from that argument
 * and attaches the listener.
 */
package com.norvelio.zszt.ui.home;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.norvelio.zszt.MyBaseFragment;
import com.norvelio.zszt.R;
import com.norvelio.zszt.model.CardModel;
import com.norvelio.zszt.util.views.CardLayout;

import java.util.ArrayList;

public class CardAddFWSubFragment extends MyBaseFragment {
    @BindView(R.id.fwxx)
    CardLayout fwxx;

    /**
     * Held by this instance only. It is set by newInstance and is not kept when the fragment
     * is recreated.
     */
    private CardLayout.OnOperateListener onOperateListener;

    public static CardAddFWSubFragment newInstance(ArrayList<CardModel> fwxx, CardLayout.OnOperateListener onOperateListener) {
        Bundle args = new Bundle();
        args.putSerializable("fwxx", fwxx);
        CardAddFWSubFragment fragment = new CardAddFWSubFragment();
        fragment.onOperateListener = onOperateListener;
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int inFlateView() {
        return R.layout.fragment_card_add_fw_sub;
    }

    @Override
    public void onInitView(View view, Bundle savedInstanceState) {
        if (getArguments() != null) {
            // The unchecked cast relies on newInstance having stored an ArrayList under this key;
            // a null list adds no cards.
            ArrayList<CardModel> fwxxlist = (ArrayList<CardModel>) getArguments().get("fwxx");
            if (fwxxlist != null) {
                fwxx.addTag(fwxxlist);
            }
            // Attached only when newInstance was given one. The cards are shown either way.
            if (onOperateListener != null) {
                fwxx.setOnOperateListener(onOperateListener);
            }
        }
    }

}
