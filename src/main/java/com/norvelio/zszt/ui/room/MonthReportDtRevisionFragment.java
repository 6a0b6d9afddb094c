/*
 * Shows one monthly electricity service report as five tabbed child pages under a header with the
 * room name and the two report times. onInitView reads the report id and year from the arguments
 * and builds the disclaimer line. It then creates the five child fragments and requests the report
 * detail. The pager is only populated in the success callback. That callback parses the JSON into
 * a MonthReportDtRevisionModel, fills the header, gives every child the same arguments Bundle, and
 * attaches the adapter and tab layout.
 */
package com.norvelio.zszt.ui.room;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v7.app.AlertDialog;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.google.gson.Gson;
import com.norvelio.zszt.MyBaseFragment;
import com.norvelio.zszt.R;
import com.norvelio.zszt.model.MonthReportDtRevisionModel;
import com.norvelio.zszt.util.DialogUtil;
import com.norvelio.zszt.util.network.NetworkClient;
import com.norvelio.zszt.util.network.NetworkUtil;
import com.norvelio.zszt.util.views.MySwipeViewPager;

import java.util.ArrayList;
import java.util.List;

public class MonthReportDtRevisionFragment extends MyBaseFragment {
    public static final String REPORT_ID_TAG="report_id_tag";
    private static final String TAG = "MonthReportDtFragment";

    @BindView(R.id.viewPager)
    MySwipeViewPager viewPager;

    @BindView(R.id.status_tag)
    TextView status_tag;

    @BindView(R.id.room_name)
    TextView room_name;


    @BindView(R.id.last_report)
    TextView last_report;

    @BindView(R.id.this_report)
    TextView this_report;

    @BindView(R.id.tabLayout)
    XTabLayout tabs;


    /**
     * These are the page titles in pager order, and their count is also what the adapter reports
     * as its page count, so it must match the number of fragments added to fragmentList.
     */
    private static String[] tabTitles = {"基本用电", "电能质量", "合理用电", "安全用电","平台服务"};


    private List<Fragment> fragmentList=new ArrayList<>();
    private BasicElectricityFragment basicElectricityFragment;
    private ElectricityQualityFragment2 electricityQualityFragment;
    private ElectricityReasonableFragment2 electricityReasonableFragment;
    private ElectricitySafeFragment2 electricitySafeFragment;
    private OnlineServiceFragment onlineServiceFragment;

    private String reportid;
    private String year;

    private  MonthReportDtRevisionModel monthReportModel;

    private FragmentPagerAdapter adapter;


    /**
     * The year is stored under the literal key "年份", and the success callback forwards it to the
     * child pages under that same key.
     */
    public static Fragment newInstance(String reportid, String year) {
        Bundle bundle = new Bundle();
        bundle.putString(REPORT_ID_TAG, reportid);
        bundle.putString("年份",year);

        MonthReportDtRevisionFragment fragment = new MonthReportDtRevisionFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected int inFlateView() {
        return R.layout.fragment_month_report_dt_revision;
    }

    @Override
    public void onInitView(View view, Bundle savedInstanceState) {
        setCenterViewText("用电服务报告");
        reportid = getArguments().getString(REPORT_ID_TAG);
        year = getArguments().getString("年份");
        // The disclaimer link is set up before the network call, so it is visible even if the
        // request fails.
        initStatus_tag();

        // The child fragments are created up front but get their arguments only after the detail
        // response arrives.
        basicElectricityFragment = new BasicElectricityFragment();
        electricityQualityFragment = new ElectricityQualityFragment2();
        electricityReasonableFragment =new ElectricityReasonableFragment2();
        electricitySafeFragment = new ElectricitySafeFragment2();
        onlineServiceFragment = new OnlineServiceFragment();

        // Everything below depends on this asynchronous response, and nothing in this class shows
        // a retry on failure.
        new NetworkUtil(activity).infocentreNewMonthReportDetail(reportid, new NetworkClient(){
            @Override
            public void dataSuccess(Object object) {
                super.dataSuccess(object);
                // The response object's string form is parsed as JSON, so its field names must
                // match the model's getters for the header and the child pages to get data.
                monthReportModel = new Gson().fromJson(object.toString(), MonthReportDtRevisionModel.class);


                setBasicData();

                // One Bundle instance is shared by all five child fragments, each of which reads
                // "detailModel" and "年份" from it.
                Bundle bundle =new Bundle();
                bundle.putSerializable("detailModel",monthReportModel);
                bundle.putString("年份", MonthReportDtRevisionFragment.this.year);

                basicElectricityFragment.setArguments(bundle);
                electricityQualityFragment.setArguments(bundle);
                electricityReasonableFragment.setArguments(bundle);
                electricitySafeFragment.setArguments(bundle);

                onlineServiceFragment.setArguments(bundle);



                // The order added here must line up with tabTitles, because getPageTitle indexes
                // that array with the same position used for getItem.
                fragmentList.add(basicElectricityFragment);
                fragmentList.add(electricityQualityFragment);
                fragmentList.add(electricityReasonableFragment);
                fragmentList.add(electricitySafeFragment);
                fragmentList.add(onlineServiceFragment);

                adapter = new MyAdapter(getChildFragmentManager(), fragmentList);
                // With five pages, a limit of 4 keeps every page besides the current one alive, so
                // switching tabs does not recreate the children.
                viewPager.setOffscreenPageLimit(4);

                viewPager.setAdapter(adapter);
                // Calling setupWithViewPager after setAdapter lets the tab layout read the five
                // titles from the adapter.
                tabs.setupWithViewPager(viewPager);
            }

            @Override
            public void dataFailure(Object object) {
                super.dataFailure(object);
            }
        });


    }

    /**
     * The null check skips the header update if parsing produced no model.
     */
    private void setBasicData() {
        if (monthReportModel!=null) {
            room_name.setText(monthReportModel.get配电房名称() + "用电服务月报");
            last_report.setText("上次报告时间:" + monthReportModel.get上次月报时间());
            this_report.setText("本次报告时间:" + monthReportModel.get月报时间());
        }
    }

    private void initStatus_tag() {
        // The clickable span starts at index 42, which is where the trailing "了解更多>>>" text
        // begins, and it runs to the string's end (index 49), so only that tail opens the dialog.
        SpannableString spannableString = new SpannableString("因柜体原装CT/PT精度差异，电量数据仅供参考，实际用电量数据以供电局收费数据为准。了解更多>>>");
        new UnderlineSpan();
        ClickableSpan what = new MyClickableSpan(activity);
        spannableString.setSpan(what,42,spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is what routes touches on the TextView to the ClickableSpan, and
        // without it the link would not respond.
        status_tag.setMovementMethod(LinkMovementMethod.getInstance());
        status_tag.setText(spannableString);
    }


    /**
     * This link span draws an underline and, on tap, opens an explanatory dialog built through
     * DialogUtil with the context passed in.
     */
    class MyClickableSpan extends ClickableSpan {
        private Context content;

        public MyClickableSpan(Context content) {
            this.content=content;
        }

        //对超链接进行下划线设置
        @Override
        public void updateDrawState( TextPaint ds) {
            ds.setUnderlineText(true);
        }
        @Override
        public void onClick(View widget) {

            AlertDialog.Builder builder = new DialogUtil(content).buildDialog("提示：", "因柜体原装CT/PT精度差异，电量数据可能会与供电局电费单有一定偏差，月报中的电量数据不做为交费计费依据，仅可用于电量的统计分析和了解用电趋势变化。\n" +
                    "如需获得更精确的测量数据，请联系用电服务公司对柜体进行改造，更换计量级CT/PT。\n");
            // The negative button has a null listener, so tapping it only closes the dialog.
            builder.setNegativeButton("确定", null);
            builder.show();
        }
    }


    /**
     * This adapter serves fragments from the list it is given, which is the same fragmentList
     * instance owned by the outer fragment, not a copy.
     */
    private class MyAdapter extends FragmentPagerAdapter {

        private List<Fragment> list;


        public MyAdapter(FragmentManager fm, List<Fragment> list) {
            super(fm);
            this.list = list;
        }

        @Override
        public Fragment getItem(int position) {
            return list.get(position);
        }


        @Override
        public CharSequence getPageTitle(int position) {

            return tabTitles[position];
        }

        @Override
        public int getCount() {
            // The count comes from the title array rather than from list.size(), so getItem
            // expects the list to already hold five entries.
            return tabTitles.length;
        }
    }

}
