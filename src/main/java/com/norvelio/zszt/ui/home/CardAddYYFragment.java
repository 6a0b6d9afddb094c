/*
 * Shows three CardLayout groups, khtj, sbtj and yygk, each filled from the CardModel list stored
 * under the same key in the arguments. newInstance builds the bundle and keeps the
 * OnOperateListener on the instance. onInitView then adds each non-null list to its layout and
 * gives all three layouts that listener, so add and delete actions from any group reach the same
 * caller.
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

public class CardAddYYFragment extends MyBaseFragment {

    /**
     * The listener passed to newInstance for this instance.
     */
    private CardLayout.OnOperateListener onOperateListener;

    @BindView(R.id.khtj)
    CardLayout khtj;
    @BindView(R.id.sbtj)
    CardLayout sbtj;
    @BindView(R.id.yygk)
    CardLayout yygk;

    /**
     * The three lists go into the bundle under their field names, which onInitView reads back;
     * null lists are stored too and skipped later.
     */
    public static CardAddYYFragment newInstance(ArrayList<CardModel> khtj, ArrayList<CardModel> sbtj, ArrayList<CardModel> yygk, CardLayout.OnOperateListener onOperateListener) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("khtj", khtj);
        bundle.putSerializable("sbtj", sbtj);
        bundle.putSerializable("yygk", yygk);
        CardAddYYFragment myBaseFragment = new CardAddYYFragment();
        myBaseFragment.onOperateListener = onOperateListener;
        myBaseFragment.setArguments(bundle);
        return myBaseFragment;
    }

    @Override
    protected int inFlateView() {
        return R.layout.fragment_card_add_yy;
    }

    @Override
    public void onInitView(View view, Bundle savedInstanceState) {
        // Without arguments no cards are added and no listener is attached.
        if (getArguments() != null) {
            ArrayList<CardModel> khtjList = (ArrayList<CardModel>) getArguments().get("khtj");
            if (khtjList != null) {
                // Each group is filled on its own, so a missing list leaves only that layout
                // empty.
                khtj.addTag(khtjList);
            }
            ArrayList<CardModel> sbtjList = (ArrayList<CardModel>) getArguments().get("sbtj");
            if (sbtjList != null) {
                sbtj.addTag(sbtjList);
            }
            ArrayList<CardModel> yygkList = (ArrayList<CardModel>) getArguments().get("yygk");
            if (yygkList != null) {
                yygk.addTag(yygkList);
            }
            // The listener is attached only when newInstance was given one; otherwise the layouts
            // get none.
            if (onOperateListener != null) {
                khtj.setOnOperateListener(onOperateListener);
                sbtj.setOnOperateListener(onOperateListener);
                yygk.setOnOperateListener(onOperateListener);
            }
        }
    }
}
