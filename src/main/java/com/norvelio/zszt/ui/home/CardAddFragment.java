/*
 * Screen for choosing dashboard cards. On init it requests card data for the shared city, parses
 * the response's JSON arrays into CardModel lists and builds up to three tab pages, one per group
 * present, shown through the pager and tab layout. The static listul holds the chosen cards. Every
 * page and the select layout report additions and deletions through one shared listener, which
 * caps the list at CARD_SIZE, refreshes the count label and uploads the list after a delete. The
 * add view uploads the list grouped by type and then leaves; the right button changes the city and
 * reopens the screen.
 */
package com.norvelio.zszt.ui.home;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norvelio.zszt.MyBaseFragment;
import com.norvelio.zszt.R;
import com.norvelio.zszt.model.CardModel;
import com.norvelio.zszt.ui.room.RoomHubActivity;
import com.norvelio.zszt.util.ActivityUtil;
import com.norvelio.zszt.util.LogUtil;
import com.norvelio.zszt.util.MenuSelectPopupBottom;
import com.norvelio.zszt.util.ToastUtil;
import com.norvelio.zszt.util.network.NetworkClient;
import com.norvelio.zszt.util.network.NetworkUtil;
import com.norvelio.zszt.util.views.CardLayout;
import com.norvelio.zszt.util.views.MySwipeViewPager;
import com.norvelio.zszt.util.views.SelectLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class CardAddFragment extends MyBaseFragment {
    private static final String TAG = "CardAddFragment";
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    MySwipeViewPager viewPager;
    @BindView(R.id.card_add)
    View cardAdd;
    @BindView(R.id.select_layout)
    SelectLayout selectLayout;

    @BindView(R.id.convert)
    View convert;

    @BindView(R.id.card_add_count)
    TextView cardCount;
    MenuSelectPopupBottom menuSelect;
    /**
     * labels and fragmentList are parallel lists: entry i of labels is the tab title of page i.
     * getData clears both and refills them in the same order.
     */
    List<String> labels = new ArrayList<>();
    List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Upper bound on listul that onAdd enforces.
     */
    public static final int CARD_SIZE = 20;

    @Override
    protected int inFlateView() {
        return R.layout.fragment_card_add;
    }


    @Override
    public void onInitView(View view, Bundle savedInstanceState) {
        setCenterViewText("添加");
        // Must run after the views are bound, because the response callback writes to cardCount,
        // selectLayout and the pager.
        getData();
    }

    @Override
    protected void onClickRight(View view) {
        super.onClickRight(view);
        // The menu can only open after a response has filled cityList from its "city" array.
        if (cityList != null && cityList.size() > 0) {
            menuSelect = new MenuSelectPopupBottom(activity);
            menuSelect.show(view, cityList, new MenuSelectPopupBottom.OnSelectListener() {
                @Override
                public void onSelect(int position, Object object) {
                    // Writes the shared static city that the next getData request sends.
                    HomeFragment.cityName = object.toString();
                    setRightViewText(HomeFragment.cityName + "V");
                    // This instance does not fetch again. It closes, then starts RoomHubActivity
                    // with this class's name under fragment_name_tag.
                    stackBack();
                    Bundle bundle = new Bundle();
                    bundle.putString("fragment_name_tag", CardAddFragment.class.getName());
                    ActivityUtil.newInstance(activity, bundle, RoomHubActivity.class);
                }
            });
        }
    }

    @OnClick({R.id.card_add, R.id.convert})
    @Override
    protected void onClickView(View view) {
        super.onClickView(view);
        // Only card_add has a case, so convert clicks reach nothing beyond the base handler.
        switch (view.getId()) {
            case R.id.card_add:
                add(true);
                break;
        }
    }

    /**
     * Groups listul by type. Each type key maps to one JSON string per card, kept in listul order.
     * For cards of types kehu, kehu, order the map is {kehu:[j1,j2], order:[j3]}, and an empty
     * listul sends an empty map. isNeedBack is true from the add button, which leaves after
     * success, and false from onDelete, which stays on the screen.
     */
    private void add(final boolean isNeedBack) {
        Map<String, List<String>> objectMap = new HashMap<>();
        for (CardModel cm : listul) {
            List<String> list = objectMap.get(cm.type);
            if (list != null) {
                list.add(objToJson(cm));
            } else {
                list = new ArrayList<>();
                list.add(objToJson(cm));
                objectMap.put(cm.type, list);
            }
        }
        new NetworkUtil(activity).indexIndexAdd(objectMap, new NetworkClient() {
            @Override
            public void dataSuccess(Object obj) {
                super.dataSuccess(obj);
                if (isNeedBack) {
                    stackBack();
                }
            }
        });
    }

    private String objToJson(CardModel cardModel) {
        // A new Gson serializes every field of the card by reflection.
        return new Gson().toJson(cardModel);
    }

    MyPageAdapter pageAdapter;

    private void getData() {
        // The city may still be null on the first load; the response's city list then supplies
        // one.
        new NetworkUtil(activity).indexIndexIndex(HomeFragment.cityName, new NetworkClient() {
            @Override
            public void dataSuccess(Object obj) {
                super.dataSuccess(obj);
                // Clearing first keeps labels and fragmentList aligned when a response arrives
                // again.
                labels.clear();
                fragmentList.clear();
                try {
                    JSONObject jb = (JSONObject) obj;
                    // The operations tab uses the combined three-list page when any of kehu,
                    // shebei or yunying is present. Otherwise it uses the single-list page built
                    // from yyxx. So at most one operations page is added.
                    if (jb.has("kehu") || jb.has("shebei") || jb.has("yunying")) {
                        labels.add("运营信息");
                        List<CardModel> kehu = null;
                        if (jb.has("kehu")) {
                            kehu = new Gson().fromJson(jb.getJSONArray("kehu").toString(), new TypeToken<ArrayList<CardModel>>() {
                            }.getType());
                        }
                        List<CardModel> shebei = null;
                        if (jb.has("shebei")) {
                            shebei = new Gson().fromJson(jb.getJSONArray("shebei").toString(), new TypeToken<ArrayList<CardModel>>() {
                            }.getType());
                        }
                        List<CardModel> yunying = null;
                        if (jb.has("yunying")) {
                            yunying = new Gson().fromJson(jb.getJSONArray("yunying").toString(), new TypeToken<ArrayList<CardModel>>() {
                            }.getType());
                        }
                        // A missing array reaches the page as null, because convertModel passes
                        // null through unchanged.
                        cardAddYYFragment = CardAddYYFragment.newInstance(convertModel((ArrayList) kehu), convertModel((ArrayList) shebei), convertModel((ArrayList) yunying), onOperateListener);
                        fragmentList.add(cardAddYYFragment);
                    } else if (jb.has("yyxx")) {
                        labels.add("运营信息");
                        List<CardModel> yyxx = null;
                        if (jb.has("yyxx")) {
                            yyxx = new Gson().fromJson(jb.getJSONArray("yyxx").toString(), new TypeToken<ArrayList<CardModel>>() {
                            }.getType());
                        }
                        cardAddYYSubFragment = CardAddYYSubFragment.newInstance(convertModelYunying((ArrayList) yyxx), onOperateListener);
                        fragmentList.add(cardAddYYSubFragment);
                    }
                    // The service tab follows the same rule: the combined page for order, work or
                    // info, otherwise the single page from fuwu.
                    if (jb.has("order") || jb.has("work") || jb.has("info")) {
                        labels.add("服务信息");
                        List<CardModel> order = null;
                        if (jb.has("order")) {
                            order = new Gson().fromJson(jb.getJSONArray("order").toString(), new TypeToken<ArrayList<CardModel>>() {
                            }.getType());
                        }
                        List<CardModel> work = null;
                        if (jb.has("work")) {
                            work = new Gson().fromJson(jb.getJSONArray("work").toString(), new TypeToken<ArrayList<CardModel>>() {
                            }.getType());
                        }
                        List<CardModel> info = null;
                        if (jb.has("info")) {
                            info = new Gson().fromJson(jb.getJSONArray("info").toString(), new TypeToken<ArrayList<CardModel>>() {
                            }.getType());
                        }
                        cardAddFWFragment = CardAddFWFragment.newInstance(convertModel((ArrayList) order), convertModel((ArrayList) work), convertModel((ArrayList) info), onOperateListener);
                        fragmentList.add(cardAddFWFragment);

                    } else if (jb.has("fuwu")) {
                        labels.add("服务信息");
                        List<CardModel> fwxx = null;
                        if (jb.has("fuwu")) {
                            fwxx = new Gson().fromJson(jb.getJSONArray("fuwu").toString(), new TypeToken<ArrayList<CardModel>>() {
                            }.getType());
                        }
                        cardAddFWSubFragment = CardAddFWSubFragment.newInstance(convertModelService((ArrayList) fwxx), onOperateListener);
                        fragmentList.add(cardAddFWSubFragment);
                    }

                    if (jb.has("tongji")) {
                        labels.add("统计信息");
                        List<String> tongji = null;
                        if (jb.has("tongji")) {
                            tongji = new Gson().fromJson(jb.getJSONArray("tongji").toString(), new TypeToken<ArrayList<String>>() {
                            }.getType());
                        }
                        // Statistics entries are plain strings and skip the title conversion.
                        cardAddTJFragment = CardAddTJFragment.newInstance((ArrayList<String>) tongji, onOperateListener);
                        fragmentList.add(cardAddTJFragment);
                    }

                    // The server's current selection replaces listul. A null parse result becomes
                    // an empty list, so later size, contains and loop calls get a list.
                    if (jb.has("listul")) {
                        String ar = jb.getJSONArray("listul").toString();
                        new JSONArray(ar);
                        listul = new Gson().fromJson(jb.getJSONArray("listul").toString(), new TypeToken<ArrayList<CardModel>>() {
                        }.getType());
                        if (listul == null) {
                            listul = new ArrayList<>();
                        }
                        cardCount.setText("" + listul.size());
                    } else {
                        listul = new ArrayList<>();
                        cardCount.setText("" + listul.size());
                    }
                    // The adapter reads fragmentList and labels directly, so it is built only
                    // after both are filled.
                    initAdapter();
                    selectLayout.initAdapter();
                    // The convert view is shown or hidden whenever the select layout is.
                    selectLayout.setHideOrShowListener(new SelectLayout.HideOrShowListener() {
                        @Override
                        public void hide() {
                            convert.setVisibility(View.GONE);
                        }

                        @Override
                        public void show() {
                            convert.setVisibility(View.VISIBLE);
                        }
                    });
                    selectLayout.setOnOperateListener(onOperateListener);
                    if (jb.has("city")) {
                        cityList = new Gson().fromJson(jb.getJSONArray("city").toString(), new TypeToken<ArrayList<String>>() {
                        }.getType());
                        if (cityList != null && cityList.size() > 0) {
                            // A city that is already chosen is kept. Only a null city falls back
                            // to the first entry.
                            HomeFragment.cityName = HomeFragment.cityName != null ? HomeFragment.cityName : cityList.get(0);
                            setRightViewText(HomeFragment.cityName + "V");
                        }
                    }
                } catch (Exception e) {
                    Log.e(TAG, "异常:" + e.getMessage());
                    e.printStackTrace();
                }
            }
        });
    }

    // 转换,默认name =value
    private ArrayList<CardModel> convertModel(ArrayList<CardModel> card) {
        // Changes the cards in place and returns the same list. title comes from the card's type
        // through convertTitle, and texttitle copies value. For example, {type:"order", value:"x"}
        // gets the work-order title and texttitle "x".
        if (card == null) return null;
        for (int i = 0; i < card.size(); i++) {
            card.get(i).title = convertTitle(card.get(i));
            card.get(i).texttitle = card.get(i).value;
        }
        return card;
    }

    // 转换,默认name =value
    private ArrayList<CardModel> convertModelService(ArrayList<CardModel> card) {
        // Every card gets the same fixed service title, whatever its type.
        if (card == null) return null;
        for (int i = 0; i < card.size(); i++) {
            card.get(i).title = "服务信息";
            card.get(i).texttitle = card.get(i).value;
        }
        return card;
    }

    // 转换,默认name =value
    private ArrayList<CardModel> convertModelYunying(ArrayList<CardModel> card) {
        // Every card gets the same fixed operations title, whatever its type.
        if (card == null) return null;
        for (int i = 0; i < card.size(); i++) {
            card.get(i).title = "运营信息";
            card.get(i).texttitle = card.get(i).value;
        }
        return card;
    }

    /**
     * Maps the six grouped types to display titles. Any other type, including those in the yyxx
     * and fuwu lists, gives null.
     */
    private String convertTitle(CardModel card) {
        String title = null;
        if ("kehu".equals(card.type)) {
            title = "客户统计";
        } else if ("shebei".equals(card.type)) {
            title = "设备统计";
        } else if ("yunying".equals(card.type)) {
            title = "运营概况";
        } else if ("order".equals(card.type)) {
            title = "工单处理";
        } else if ("work".equals(card.type)) {
            title = "工作安排";
        } else if ("info".equals(card.type)) {
            title = "工作明细";
        }
        return title;
    }


    private void initAdapter() {
        pageAdapter = new MyPageAdapter(getChildFragmentManager());
        viewPager.setAdapter(pageAdapter);
        viewPager.disableDrager(false);
        tabLayout.setupWithViewPager(viewPager);
    }


    /**
     * Reads the outer lists on every call, so the lists' current contents decide the pages and
     * titles.
     */
    private class MyPageAdapter extends FragmentPagerAdapter {

        public MyPageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return labels.get(position);
        }

        /**
         * The empty body skips FragmentPagerAdapter's detach, so pages stay attached when scrolled
         * out of range.
         */
        @Override
        public void destroyItem(ViewGroup container, int position,
                                Object object) {
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager treat every page as changed whenever the data set
            // changes.
            return POSITION_NONE;
        }

    }

    /**
     * This one listener is shared by every page fragment and the select layout, so all of them
     * edit the same listul.
     */
    CardLayout.OnOperateListener onOperateListener = new CardLayout.OnOperateListener() {
        @Override
        public boolean onAdd(CardModel cm) {
            // With 20 cards the add is refused with a toast and false is returned; with 19 the
            // card is added and the count becomes 20.
            if (listul.size() >= CARD_SIZE) {
                ToastUtil.showToast(activity, "添加数量不能超过" + CARD_SIZE + "个");
                return false;
            }
            // A card that CardModel.equals already finds in the list is not added twice, but true
            // is still returned.
            if (!listul.contains(cm)) {
                listul.add(cm);
            }
            cardCount.setText(listul.size() + "");
            return true;
        }

        @Override
        public boolean onDelete(CardModel cm) {
            // Removes only the first card matching both title and texttitle. It then refreshes the
            // count and the select layout and uploads the remaining list without leaving the
            // screen.
            for (int i = 0; i < listul.size(); i++) {
                if (listul.get(i).title.equals(cm.title) && listul.get(i).texttitle.equals(cm.texttitle)) {
                    listul.remove(i);
                    LogUtil.logI("onDelete");
                    break;
                }
            }
            cardCount.setText(listul.size() + "");
            selectLayout.notifyData();
            add(false);
            return true;
        }
    };

    /**
     * Static, so other classes can read the selection through isContainTj. It stays null until a
     * getData response succeeds.
     */
    public static List<CardModel> listul;

    /**
     * True when any chosen card has the given title and the same UserID as cardModel.
     */
    public static boolean isContainTj(CardModel cardModel, String tagValue) {
        boolean flag = false;
        for (CardModel cm : listul) {
            if (cm.title.equals(tagValue) && cm.UserID.equals(cardModel.UserID)) {
                flag = true;
                break;
            }
        }
        return flag;
    }

    // cityList 数据
    private List<String> cityList;
    /**
     * Each page reference is set in getData only when its group appears in the response.
     */
    CardAddYYFragment cardAddYYFragment;
    CardAddFWFragment cardAddFWFragment;
    CardAddYYSubFragment cardAddYYSubFragment;
    CardAddFWSubFragment cardAddFWSubFragment;
    CardAddTJFragment cardAddTJFragment;

}
