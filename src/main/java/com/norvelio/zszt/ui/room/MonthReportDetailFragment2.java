/*
 * Loads a monthly electricity report by id and shows it as four tabbed section pages. newInstance
 * stores the report id; onInitView reads it, sets up a disclaimer with a clickable tail that opens
 * an explanatory dialog, and requests the report through NetworkUtil. On success Gson parses the
 * response into Parser, the four section models are stored in fields, and the pager adapter is
 * created and linked to the tabs only after that, so each page is built from loaded data. A failed
 * request leaves the pager without an adapter.
 */
package com.norvelio.zszt.ui.room;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v7.app.AlertDialog;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.norvelio.zszt.MyBaseFragment;
import com.norvelio.zszt.R;
import com.norvelio.zszt.model.BaseModel;
import com.norvelio.zszt.model.ElectricityBasicModel;
import com.norvelio.zszt.model.ElectricityQualityModel;
import com.norvelio.zszt.model.ElectricityReasonableModel;
import com.norvelio.zszt.model.ElectricitySafeModel;
import com.norvelio.zszt.util.DialogUtil;
import com.norvelio.zszt.util.network.NetworkClient;
import com.norvelio.zszt.util.network.NetworkUtil;
import com.norvelio.zszt.util.views.MySwipeViewPager;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class MonthReportDetailFragment2 extends MyBaseFragment {

    public static final String REPORT_ID_TAG = "report_id_tag";

    /**
     * The id is stored under REPORT_ID_TAG, which onInitView reads from getArguments without a
     * null check, so instances need to be created here.
     */
    public static Fragment newInstance(String reportid) {

        Bundle bundle = new Bundle();
        bundle.putString(REPORT_ID_TAG,reportid);

        MonthReportDetailFragment2 fragment = new MonthReportDetailFragment2();
        fragment.setArguments(bundle);
        return fragment;
    }

    private String reportid;


    @Override
    protected int inFlateView() {
        return R.layout.fragment_month_report_detail;
    }

    /**
     * Set by the success callback and read by MyAdapter.getItem when each page is first created;
     * they are null before the response arrives.
     */
    ElectricityBasicModel electricityModel;
    ElectricityQualityModel electricityQualityModel;
    ElectricityReasonableModel electricityReasonableModel;
    ElectricitySafeModel electricitySafeModel;


    @Override
    public void onInitView(View view, Bundle state) {

        setCenterViewText("用电服务报告");

        Bundle bundle = getArguments();
        reportid = bundle.getString(REPORT_ID_TAG);

        SpannableString spannableString=new SpannableString("因柜体原装CT/PT精度差异，电量数据仅供参考，实际用电量数据以供电局收费数据为准。了解更多>>>");
        UnderlineSpan underlineSpan=new UnderlineSpan();
        MyClickableSpan clickableSpan=new MyClickableSpan(getActivity());
        // The clickable span starts at index 42 and runs to the end, covering the closing link
        // phrase; any edit to the text needs this offset recomputed.
        spannableString.setSpan(clickableSpan,42,spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        // The TextView forwards taps to ClickableSpan only with LinkMovementMethod installed.
        status_tag.setMovementMethod(LinkMovementMethod.getInstance());//开始响应点击事件,别忘了

        status_tag.setText(spannableString);

        new NetworkUtil(activity).roomGetMonthReportInfo(reportid, new NetworkClient() {


            @Override
            public void dataSuccess(Object data) {
                super.dataSuccess(data);
                // Gson maps JSON keys onto Parser's fields by name, so the names must match the
                // response keys exactly; a missing key leaves that model null.
                Parser parser=new Gson().fromJson(data.toString(),Parser.class);
                if (parser!=null){
                    electricityModel=parser.基本用电;
                    electricityQualityModel=parser.电能质量;
                    electricityReasonableModel=parser.合理用电;
                    electricitySafeModel=parser.安全用电;

                    adapter = new MyAdapter(getChildFragmentManager());

                    // An offscreen limit of 4 covers all four pages, so no page's view is torn
                    // down when switching tabs.
                    viewPager.setOffscreenPageLimit(4);
                    viewPager.setAdapter(adapter);

                    // Must follow setAdapter, since the tab strip takes its tab count and titles
                    // from the adapter.
                    tabs.setViewPager(viewPager);
                }

            }

            @Override
            public void dataFailure(Object data) {
                super.dataFailure(data);
            }
        });
    }

    class MyClickableSpan extends ClickableSpan{

        private Context content;
        public MyClickableSpan(Context context) {
            this.content=context;
        }

        /**
         * Only enables underlining; the link color that the default ClickableSpan would apply is
         * not set.
         */
        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setUnderlineText(true);
        }

        @Override
        public void onClick(View widget) {

            // Uses the context captured in the constructor; the negative button's null listener
            // simply closes the dialog.
            AlertDialog.Builder builder= new DialogUtil(content).buildDialog("提示：","因柜体原装CT/PT精度差异，电量数据可能会与供电局电费单有一定偏差，月报中的电量数据不做为交费计费依据，仅可用于电量的统计分析和了解用电趋势变化。\n" +
                    "如需获得更精确的测量数据，请联系用电服务公司对柜体进行改造，更换计量级CT/PT。\n");

            builder.setNegativeButton("确定",null);


            builder.show();
        }
    }






    @BindView(R.id.viewPager)
    MySwipeViewPager viewPager;

    @BindView(R.id.status_tag)
    TextView status_tag;



    private FragmentPagerAdapter adapter;

    /**
     * getCount returns this array's length, so positions 0 to 3 are each matched in getItem and
     * its null return is not reached through the pager.
     */
    private static String[] tabTitles = new String[]{"基本用电", "电能质量", "合理用电", "安全用电"};


    public MonthReportDetailFragment2() {
        // Required empty public constructor
    }



    private class MyAdapter extends FragmentPagerAdapter {

        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {

            if (0==position){
                return ElectricityBasicFragment.newInstance(electricityModel);
            }else if (1==position){
                return ElectricityQualityFragment.newInstance(electricityQualityModel);
            }else if (2==position){
                return ElectricityReasonableFragment.newInstance(electricityReasonableModel);
            }else if (3==position){
                return ElectricitySafeFragment.newInstance(electricitySafeModel);
            }
            return null;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }

        @Override
        public int getCount() {
            return tabTitles.length;
        }
    }

    @BindView(R.id.tabs)
    com.ogaclejapan.smarttablayout.SmartTabLayout tabs;

    private class Parser extends BaseModel {


        public String 巡维责任人签名;
        public String 客户签名确认;
        public String 管理方;
        public ElectricityReasonableModel 合理用电;
        public ElectricityBasicModel 基本用电;
        public ElectricitySafeModel 安全用电;
        public ElectricityQualityModel 电能质量;

    }
}
