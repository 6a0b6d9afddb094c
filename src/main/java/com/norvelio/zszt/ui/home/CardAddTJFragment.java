/*
 * Lets the user pick a tag, search for items under it, and add or remove results through a
 * CardLayout.OnOperateListener. Choosing a tag stores tagValue, marks convert active and empties
 * old results. Each edit of the search box requests name suggestions into listView_text. The
 * search button, or a tap on a suggestion, calls search, which fetches CardModels for
 * getSearchType(tagValue), rewrites them with convertModel and shows them in listView_search. Each
 * response shows one of the two lists and hides the other. Tapping an active convert hides it and
 * loads a list from indexGetLishi into listView_text.
 */
package com.norvelio.zszt.ui.home;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norvelio.zszt.MyBaseFragment;
import com.norvelio.zszt.R;
import com.norvelio.zszt.model.CardModel;
import com.norvelio.zszt.util.MyBaseAdapter;
import com.norvelio.zszt.util.network.NetworkClient;
import com.norvelio.zszt.util.network.NetworkUtil;
import com.norvelio.zszt.util.views.CardLayout;
import com.norvelio.zszt.util.views.CardLayoutString;
import com.norvelio.zszt.util.views.MyListView;

import java.util.ArrayList;
import java.util.List;

public class CardAddTJFragment extends MyBaseFragment {

    /**
     * The listener passed to newInstance for this instance; it is never put in the arguments
     * bundle.
     */
    private CardLayout.OnOperateListener onOperateListener;

    @BindView(R.id.convert)
    View convert;
    @BindView(R.id.tjxx)
    CardLayoutString tjxx;
    @BindView(R.id.search_content)
    EditText editTextContent;
    @BindView(R.id.search_button)
    View buttonSearch;

    @BindView(R.id.listview_text)
    MyListView listView_text;
    @BindView(R.id.listview_search)
    MyListView listView_search;

    @BindView(R.id.card_status)
    TextView cardStatus;

    @BindView(R.id.card_status_layout)
    View cardStatusLayout;

    @BindView(R.id.tips)
    TextView tips;

    /**
     * Rebuilt from scratch on every suggestion or history response.
     */
    MyTextAdapter myTextAdapter;
    /**
     * Rebuilt on every search response; it stays null until the first search succeeds, and the tag
     * click checks for that.
     */
    MySearchAdapter mySearchAdapter;
    /**
     * Set only by a tag click, so it is null until a tag is chosen; convertTitle and getSearchType
     * then return null.
     */
    private String tagValue;
    /**
     * Updated on each edit of the search box; while it is null the search button sends no request.
     */
    private String searchValue;
    /**
     * Replaced by each search response and, after convertModel, handed to a new MySearchAdapter; a
     * tag click clears it and notifies that adapter.
     */
    private ArrayList<CardModel> list = new ArrayList<>();

    /**
     * Only gdcl goes into the bundle, under "tjxx", the key onInitView reads; the listener is kept
     * in the instance's field.
     */
    public static CardAddTJFragment newInstance(ArrayList<String> gdcl, CardLayout.OnOperateListener onOperateListener) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("tjxx", gdcl);
        CardAddTJFragment myBaseFragment = new CardAddTJFragment();
        myBaseFragment.onOperateListener = onOperateListener;
        myBaseFragment.setArguments(bundle);
        return myBaseFragment;
    }

    @Override
    protected int inFlateView() {
        return R.layout.fragment_card_add_tj;
    }

    @Override
    public void onInitView(View view, Bundle savedInstanceState) {
        // Without arguments nothing below runs: no tags, no tag or text listeners, and convert
        // gets no tag.
        if (getArguments() != null) {
            tips.setVisibility(View.VISIBLE);
            ArrayList<String> tjxxlist = (ArrayList<String>) getArguments().get("tjxx");
            if (tjxxlist != null) {
                tjxx.addTag(tjxxlist);
            }
            // convert's tag is the Boolean that onClickView reads; it starts false, so convert
            // ignores clicks until a tag has been chosen.
            convert.setTag(false);
            tjxx.setOnTagClicklistener(new CardLayoutString.OnTagClicklistener() {
                @Override
                public void onTagClick(String value) {
                    // Picking a tag swaps the tips text for the status row, which shows the chosen
                    // tag.
                    cardStatusLayout.setVisibility(View.VISIBLE);
                    tips.setVisibility(View.GONE);
                    tagValue = value;
                    convert.setTag(true);
                    cardStatus.setText(tagValue);
                    // Old results were fetched for the previous tag's search type, so they are
                    // emptied when the tag changes.
                    if (mySearchAdapter != null && list != null) {
                        list.clear();
                        mySearchAdapter.notifyDataSetChanged();
                    }

                }
            });

            editTextContent.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(final Editable s) {
                    if (s != null) {
                        // Stored before the request so the search button always uses the latest
                        // text, even if this request fails.
                        CardAddTJFragment.this.searchValue = s.toString();
                        // Every edit sends its own request with the dialog turned off; whichever
                        // response comes back replaces the suggestion list.
                        new NetworkUtil(activity).setNeedDialog(false).indexGetRoomname(s.toString(), new NetworkClient() {
                            @Override
                            public void dataSuccess(Object object) {
                                super.dataSuccess(object);
                                // The response's toString() is parsed as a JSON array of strings;
                                // if the result is null, the lists are left as they were.
                                List<String> stringList = new Gson().fromJson(object.toString(), new TypeToken<List<String>>() {
                                }.getType());
                                if (stringList != null) {
                                    listView_search.setVisibility(View.GONE);
                                    listView_text.setVisibility(View.VISIBLE);
                                    myTextAdapter = new MyTextAdapter(stringList);
                                    listView_text.setVisibility(View.VISIBLE);
                                    listView_text.setAdapter(myTextAdapter);
                                }
                            }
                        });
                    }
                }
            });

        }
    }

    @Override
    @OnClick({R.id.convert, R.id.search_button})
    protected void onClickView(View view) {
        super.onClickView(view);
        switch (view.getId()) {
            case R.id.search_button:
                // Searches the text last seen by the watcher; if the box was never edited this
                // value is null and search does nothing.
                search(searchValue);
                break;
            case R.id.convert:
                // The tag is false until a tag is clicked, then true.
                boolean isActivie = (boolean) view.getTag();
                if (isActivie) {
                    // convert hides itself, and nothing in this fragment shows it again.
                    view.setVisibility(View.GONE);
                    new NetworkUtil(activity).indexGetLishi(new NetworkClient() {
                        @Override
                        public void dataSuccess(Object object) {
                            super.dataSuccess(object);
                            // The same parsing and display as the suggestion response: a JSON
                            // string array replaces listView_text's adapter and hides the search
                            // results.
                            List<String> stringList = new Gson().fromJson(object.toString(), new TypeToken<List<String>>() {
                            }.getType());
                            if (stringList != null) {
                                listView_search.setVisibility(View.GONE);
                                listView_text.setVisibility(View.VISIBLE);
                                myTextAdapter = new MyTextAdapter(stringList);
                                listView_text.setVisibility(View.VISIBLE);
                                listView_text.setAdapter(myTextAdapter);
                            }
                        }
                    });

                }
                break;
        }
    }

    /**
     * Rewrites each item in place and returns the same list. The order matters: texttype copies
     * type before type is overwritten. For example, with tagValue "电流" an item gets texttype equal
     * to its old type, title "电流", texttitle equal to its 名称, UserID equal to its id, and type
     * "dianliu".
     */
    public List<CardModel> convertModel(List<CardModel> list) {
        for (int i = 0; i < list.size(); i++) {
            list.get(i).texttype = list.get(i).type;
            list.get(i).title = tagValue;
            list.get(i).texttitle = list.get(i).名称;
            list.get(i).UserID = list.get(i).id;
            list.get(i).type = convertTitle(tagValue);
        }
        return list;
    }

    /**
     * Maps a tag label to a key, for example "周用电量" to "zhouyong"; a null value or any label not
     * listed here gives null.
     */
    private String convertTitle(String value) {
        String str = null;
        if (value == null) {
            return null;
        } else if (value.equals("电房状态")) {
            str = "dianfang";
        } else if (value.equals("电流")) {
            str = "dianliu";
        } else if (value.equals("电压")) {
            str = "dianya";
        } else if (value.equals("功率因数")) {
            str = "gonglv";
        } else if (value.equals("日用电量")) {
            str = "riyong";
        } else if (value.equals("周用电量")) {
            str = "zhouyong";
        } else if (value.equals("月用电量")) {
            str = "yueyong";
        } else if (value.equals("半年用电量")) {
            str = "bannian";
        }
        return str;
    }

    /**
     * With a null value no request is sent. Otherwise the response replaces list; a null parse
     * leaves both list views unchanged.
     */
    private void search(String value) {
        if (value != null) {
            // getSearchType(tagValue) is null when no tag has been chosen, and that null is passed
            // on with the request.
            new NetworkUtil(activity).indexGetRoomlist(value, getSearchType(tagValue), new NetworkClient() {
                @Override
                public void dataSuccess(Object object) {
                    super.dataSuccess(object);
                    list = new Gson().fromJson(object.toString(), new TypeToken<List<CardModel>>() {
                    }.getType());
                    if (list != null) {
                        listView_search.setVisibility(View.VISIBLE);
                        listView_text.setVisibility(View.GONE);
                        mySearchAdapter = new MySearchAdapter(convertModel(list));
                        listView_search.setAdapter(mySearchAdapter);
                    }
                }
            });
        }
    }

    /**
     * Maps the tag to a query type: "电房状态" gives "1"; "电压", "电流" and "功率因数" give "2"; null gives
     * null; any other tag, such as "日用电量", gives "3".
     */
    private String getSearchType(String tagValue) {
        if (tagValue == null) {
            return null;
        } else if ("电房状态".equals(tagValue)) {
            return "1";
        } else if ("电压".equals(tagValue) || "电流".equals(tagValue) || "功率因数".equals(tagValue)) {
            return "2";
        }
        return "3";
    }

    /**
     * 适配器展示的数据项
     */
    private class MySearchAdapter extends MyBaseAdapter<CardModel> implements View.OnClickListener {
        /**
         * The row's tag is the CardModel that getView stored. An unselected item becomes selected
         * only when a listener exists and its onAdd returns true. A selected item is always
         * cleared and painted white, and onDelete is called only if a listener is set.
         */
        @Override
        public void onClick(View v) {
            CardModel cardModel = (CardModel) v.getTag();
            TextView textView = (TextView) v;
            if (cardModel.is_select == 0) {
                if (onOperateListener != null) {
                    if (onOperateListener.onAdd(cardModel)) {
                        cardModel.is_select = 1;
                        textView.setBackgroundColor(getResources().getColor(R.color.status_ztzc));
                    }
                }
            } else {
                cardModel.is_select = 0;
                textView.setBackgroundColor(getResources().getColor(R.color.color_white));
                if (onOperateListener != null) {
                    onOperateListener.onDelete(cardModel);
                }
            }
        }

        public MySearchAdapter(List<CardModel> list) {
            super(list);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are reused when the list passes a convertView, so only new rows are inflated.
            if (convertView == null) {
                convertView = View.inflate(activity, R.layout.item_card_add_search, null);
            }
            CardModel cardModel = list.get(position);
            TextView title = (TextView) convertView.findViewById(R.id.title);
            title.setText(cardModel.名称);
            // Storing the model on the TextView is what lets onClick find the item that was
            // tapped.
            title.setTag(cardModel);
            // is_select is reset from CardAddFragment.isContainTj(cardModel, tagValue) every time
            // a row is bound, so the highlight follows that check rather than earlier taps.
            if (CardAddFragment.isContainTj(cardModel, tagValue)) {
                title.setBackgroundColor(getResources().getColor(R.color.status_ztzc));
                cardModel.is_select = 1;
            } else {
                title.setBackgroundColor(getResources().getColor(R.color.color_white));
                cardModel.is_select = 0;
            }
            // The adapter is the click listener for every row.
            title.setOnClickListener(this);
            return convertView;
        }
    }

    /**
     * Shows suggestion or history strings; tapping one puts it in the search box and searches for
     * it.
     */
    private class MyTextAdapter extends MyBaseAdapter<String> implements View.OnClickListener {

        public MyTextAdapter(List list) {
            super(list);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = View.inflate(activity, R.layout.item_card_add_search, null);
            }
            // Each row reuses the search-result layout and shows one string.
            TextView title = (TextView) convertView.findViewById(R.id.title);
            title.setText(list.get(position));
            title.setOnClickListener(this);
            return convertView;
        }

        @Override
        public void onClick(View v) {
            // The shown text is the value searched for, so the row needs no tag.
            String value = ((TextView) v).getText().toString();
            // setText fires the search box's TextWatcher, which updates searchValue and sends a
            // new suggestion request before search runs below.
            editTextContent.setText(value);
            search(value);
        }
    }
}
