/*
 * Shows one CardLayout, yyxx, filled from the CardModel list passed to newInstance. newInstance
 * stores the list under "yyxx" in the arguments and keeps the listener on the instance. onInitView
 * adds the list when it is present and wires the listener to the layout.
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

public class CardAddYYSubFragment extends MyBaseFragment {


    /**
     * Held by this instance, like its siblings: the listener passed to newInstance for it.
     */
    private CardLayout.OnOperateListener onOperateListener;

    @BindView(R.id.yyxx)
    CardLayout yyxx;


    public static CardAddYYSubFragment newInstance(ArrayList<CardModel> fwxx, CardLayout.OnOperateListener onOperateListener) {
        Bundle bundle = new Bundle();
        // The fwxx list is stored under "yyxx", the key onInitView reads back.
        bundle.putSerializable("yyxx", fwxx);
        CardAddYYSubFragment myBaseFragment = new CardAddYYSubFragment();
        myBaseFragment.onOperateListener = onOperateListener;
        myBaseFragment.setArguments(bundle);
        return myBaseFragment;
    }

    @Override
    protected int inFlateView() {
        return R.layout.fragment_card_add_yy_sub;
    }

    @Override
    public void onInitView(View view, Bundle savedInstanceState) {
        if (getArguments() != null) {
            // A null list is skipped, leaving the layout empty.
            ArrayList<CardModel> fwxxlist = (ArrayList<CardModel>) getArguments().get("yyxx");
            if (fwxxlist != null) {
                yyxx.addTag(fwxxlist);
            }
            // Without a listener the layout is shown but gets no OnOperateListener.
            if (onOperateListener != null) {
                yyxx.setOnOperateListener(onOperateListener);
            }
        }
    }
}
