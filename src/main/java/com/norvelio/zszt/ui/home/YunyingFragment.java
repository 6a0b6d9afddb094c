/*
 * Shows a merged operations list. On every resume and on each pull-to-refresh it requests the
 * data, parses three JSON arrays into model lists and joins them into one list behind a
 * swipe-enabled YunyingAdapter. The views come from the ViewBinder, so onInitView must have run
 * before any response touches refreshLayout or listView. Removing a row through the adapter calls
 * delelte, which serializes that row and posts it to a delete endpoint. The delete success handler
 * does nothing beyond the base client, so the list is only rebuilt by the next load.
 */
package com.norvelio.zszt.ui.home;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;

import com.daimajia.swipe.util.Attributes;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norvelio.zszt.MyBaseFragment;
import com.norvelio.zszt.R;
import com.norvelio.zszt.model.HomeModel;
import com.norvelio.zszt.model.YyGaikuangModel;
import com.norvelio.zszt.model.YyKehuModel;
import com.norvelio.zszt.model.YyShebeiModel;
import com.norvelio.zszt.util.YunyingAdapter;
import com.norvelio.zszt.util.network.NetworkClient;
import com.norvelio.zszt.util.network.NetworkUtil;
import com.norvelio.zszt.util.views.MyRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class YunyingFragment extends MyBaseFragment {
    private static final String TAG = "YunyingFragment";
    @BindView(R.id.refresh_layout)
    MyRefreshLayout refreshLayout;
    @BindView(R.id.listview)
    ListView listView;
    @BindView(R.id.nodata)
    View nodata;

    @Override
    protected int inFlateView() {
        return R.layout.fragment_services_info;
    }

    @Override
    public void onInitView(View rootView, Bundle savedInstanceState) {
        // The refresh layout is given the list as the child it tracks, and the spinner starts at
        // once; both the success and failure callbacks hide it.
        refreshLayout.setViewGroup(listView);
        refreshLayout.showRefreshing();
        refreshLayout.setOnListener(new MyRefreshLayout.OnListener() {
            @Override
            public void onRefresh() {
                getData(false);
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        getData(false);
    }

    /**
     * isShow decides whether NetworkUtil shows its own dialog; both callers in this class pass
     * false, so the refresh spinner is the only progress cue.
     */
    private void getData(final boolean isShow) {
        new NetworkUtil(activity).setNeedDialog(isShow).indexIndexAll(2, new NetworkClient() {
            @Override
            public void dataSuccess(Object object) {
                super.dataSuccess(object);
                refreshLayout.hideRefreshing();
                JSONObject jsonObject = (JSONObject) object;

                // Each section is read as raw JSON text and converted with a TypeToken, because
                // Gson needs the generic element type to build the right model class for the list.
                List<YyKehuModel> kehudata = new Gson().fromJson(jsonObject.opt("kehudata").toString(),
                        new TypeToken<List<YyKehuModel>>() {
                        }.getType());
                List<YyShebeiModel> shebeidata = new Gson().fromJson(jsonObject.opt("shebeidata").toString(),
                        new TypeToken<List<YyShebeiModel>>() {
                        }.getType());
                List<YyGaikuangModel> yunyingdata = new Gson().fromJson(jsonObject.opt("yunyingdata").toString(),
                        new TypeToken<List<YyGaikuangModel>>() {
                        }.getType());

                // Insertion order is display order: yunyingdata rows come first, then kehudata,
                // then shebeidata, all held as HomeModel. A new adapter is built on every success,
                // replacing the previous one.
                List<HomeModel> list = new ArrayList<>();
                list.addAll(yunyingdata);
                list.addAll(kehudata);
                list.addAll(shebeidata);

                YunyingAdapter yunyingAdapter = new YunyingAdapter(activity, list);
                yunyingAdapter.setOnRemoveListener(onRemoveListener);
                // Single mode lets only one swiped row be open at a time.
                yunyingAdapter.setMode(Attributes.Mode.Single);
                listView.setAdapter(yunyingAdapter);
            }

            @Override
            public void dataFailure(Object object) {
                super.dataFailure(object);
                refreshLayout.hideRefreshing();
            }
        });
    }

    YunyingAdapter.OnRemoveListener onRemoveListener = new YunyingAdapter.OnRemoveListener() {
        @Override
        public void onRemove(HomeModel roomModel) {
            delelte(roomModel);
        }
    };

    /**
     * Builds a body of the form {datatype: [json of model]}. For example, a model whose datatype
     * is "kehu" produces a map with that key and a one-element list holding its JSON. title is
     * copied into texttitle first, so the serialized JSON carries the title under both names.
     */
    private void delelte(final HomeModel model) {
        if (model == null) {
            return;
        }
        Map map = new HashMap<>();
        model.texttitle = model.title;
        List<String> modelList = new ArrayList<>();
        modelList.add(new Gson().toJson(model));
        map.put(model.datatype, modelList);
        new NetworkUtil(activity).setNeedDialog(false).indexIndexDel(map, new NetworkClient() {
            @Override
            public void dataSuccess(Object object) {
                super.dataSuccess(object);
            }
        });
    }


}
