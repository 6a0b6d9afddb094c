/*
 * Fragment that shows three CardLayout groups of cards. newInstance stores the three card lists as
 * Serializable arguments and keeps the listener on the new instance. After the views are bound,
 * onInitView reads each list back, gives each non-null list to its CardLayout, and then attaches
 * the one listener to all three layouts.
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

public class CardAddFWFragment extends MyBaseFragment {
    @BindView(R.id.gdcl)
    CardLayout gdcl;
    @BindView(R.id.gzap)
    CardLayout gzap;
    @BindView(R.id.gzmx)
    CardLayout gzmx;

    /**
     * Held per instance because a listener cannot go in the Bundle. Each newInstance call sets it
     * only for the instance it creates, and it is not kept across recreation.
     */
    private CardLayout.OnOperateListener onOperateListener;

    public static CardAddFWFragment newInstance(ArrayList<CardModel> gdcl, ArrayList<CardModel> gzap, ArrayList<CardModel> gzmx, CardLayout.OnOperateListener onOperateListener) {
        Bundle args = new Bundle();
        args.putSerializable("gdcl", gdcl);
        args.putSerializable("gzap", gzap);
        args.putSerializable("gzmx", gzmx);
        CardAddFWFragment fragment = new CardAddFWFragment();
        fragment.onOperateListener = onOperateListener;
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int inFlateView() {
        return R.layout.fragment_card_add_fw;
    }

    @Override
    public void onInitView(View view, Bundle savedInstanceState) {
        if (getArguments() != null) {
            // A list passed to newInstance as null comes back as null, so only lists that are
            // present add cards.
            ArrayList<CardModel> gdcllist = (ArrayList<CardModel>) getArguments().get("gdcl");
            if (gdcllist != null) {
                gdcl.addTag(gdcllist);
            }
            ArrayList<CardModel> gzaplist = (ArrayList<CardModel>) getArguments().get("gzap");
            if (gzaplist != null) {
                gzap.addTag(gzaplist);
            }
            ArrayList<CardModel> gzmxlist = (ArrayList<CardModel>) getArguments().get("gzmx");
            if (gzmxlist != null) {
                gzmx.addTag(gzmxlist);
            }
            // After recreation this field is null, so the layouts show their cards from the
            // arguments but get no listener.
            if (onOperateListener != null) {
                gdcl.setOnOperateListener(onOperateListener);
                gzap.setOnOperateListener(onOperateListener);
                gzmx.setOnOperateListener(onOperateListener);
            }
        }
    }

}
