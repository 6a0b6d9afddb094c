/*
 * Shows a dialog-style list of measurement labels as checkable tags and returns the ones the user
 * confirms. onCreate reads the deviceType, isHour, isNiBian and isClear extras and the selection
 * saved under "valueArr". It then builds the views, fills the tag list and pre-checks tags, in
 * that order. The label set depends on isNiBian and deviceType, and isHour can add one label.
 * Confirm sends the checked labels back with result code 20 and saves them for the next opening,
 * while cancel only closes.
 */
package com.norvelio.zszt.ui.room;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dl7.tag.TagLayout;
import com.dl7.tag.TagView;
import com.norvelio.zszt.R;
import com.norvelio.zszt.util.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

public class SwitchValueDialogActivity extends Activity {
    private static final String TAG="ValueDialogActivity";
    private TagLayout tagLayout;
    private Button cancel;
    private TextView confirm;
    /**
     * Passed to setResult on confirm instead of RESULT_OK, so a caller must compare the result
     * code with 20; cancel sets no result, so the caller sees RESULT_CANCELED.
     */
    public static final int VALUE_CODE = 20;
    /**
     * Labels in display order; their positions are the child indices that setDefaulCheck relies on
     * for the default picks.
     */
    private List<String> tagList = new ArrayList<>();
    /**
     * Set from the isNiBian extra; when true the third label set is used and deviceType is
     * ignored.
     */
    private boolean flag;
    /**
     * Selection read from preferences under "valueArr"; null means nothing is stored, which is
     * what allows the default picks.
     */
    private String[] valueArrs;
    /**
     * From the isClear extra; when true, a null stored selection leaves every tag unchecked
     * instead of applying the defaults.
     */
    private boolean isClear;
    private SharedPreferencesUtil sp;
    private int deviceType;
    private boolean isHour;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_switch_value);
        deviceType = getIntent().getIntExtra("deviceType",0);
        isHour = getIntent().getBooleanExtra("isHour",false);
        flag = getIntent().getBooleanExtra("isNiBian", false);
        sp = SharedPreferencesUtil.getInstance(SwitchValueDialogActivity.this);
        valueArrs  = sp.getSharedPreference("valueArr");
        isClear = getIntent().getBooleanExtra("isClear",false);
        // initView must run first so tagLayout is set, and initList must run before setDefaulCheck
        // because that method reads tags by child index.
        initView();
        initList();
        setDefaulCheck();
    }

    /**
     * With no stored selection and isClear false, fixed positions are checked; otherwise each tag
     * whose text exactly equals a stored string is checked, testing every tag against every stored
     * value, so an unknown or repeated stored string does no harm.
     */
    private void setDefaulCheck() {
        if (!flag)  {
            if (deviceType==1){
                if (valueArrs == null&&!isClear) {
                    // Indices 1, 5 and 9 of the deviceType 1 list are "Ia", "Ib" and "Ic";
                    // getChildAt relies on at least ten tags being present.
                    TagView tag_1 = (TagView) tagLayout.getChildAt(1);
                    TagView tag_5 = (TagView) tagLayout.getChildAt(5);
                    TagView tag_9 = (TagView) tagLayout.getChildAt(9);
                    tag_1.setChecked(true);
                    tag_5.setChecked(true);
                    tag_9.setChecked(true);
                } else {
                    // A non-null but empty stored array leaves every tag unchecked.
                    if (valueArrs != null && valueArrs.length > 0) {
                        int childCount = tagLayout.getChildCount();
                        for (int i = 0; i < childCount; i++) {
                            TagView tag = (TagView) tagLayout.getChildAt(i);
                            String text = tag.getText();
                            for (int j = 0; j < valueArrs.length; j++) {
                                String valueArr = valueArrs[j];
                                if (text.equals(valueArr)) {
                                    tag.setChecked(true);
                                }
                            }
                        }
                    }
                }
            }else {
                if (valueArrs == null&&!isClear) {
                    // In this list indices 1, 5 and 9 are "A相电流", "B相电流" and "C相电流".
                    TagView tag_1 = (TagView) tagLayout.getChildAt(1);
                    TagView tag_5 = (TagView) tagLayout.getChildAt(5);
                    TagView tag_9 = (TagView) tagLayout.getChildAt(9);
                    tag_1.setChecked(true);
                    tag_5.setChecked(true);
                    tag_9.setChecked(true);
                } else {
                    if (valueArrs != null && valueArrs.length > 0) {
                        int childCount = tagLayout.getChildCount();
                        for (int i = 0; i < childCount; i++) {
                            TagView tag = (TagView) tagLayout.getChildAt(i);
                            String text = tag.getText();
                            for (int j = 0; j < valueArrs.length; j++) {
                                String valueArr = valueArrs[j];
                                if (text.equals(valueArr)) {
                                    tag.setChecked(true);
                                }
                            }
                        }
                    }
                }
            }
        } else {  //逆变器
            if (valueArrs == null&&!isClear) {
                // Index 7 of this list is "日发电量", the only default in this branch.
                TagView tag = (TagView) tagLayout.getChildAt(7);
                tag.setChecked(true);
            } else {
                if (valueArrs != null && valueArrs.length > 0) {
                    int childCount = tagLayout.getChildCount();
                    for (int i = 0; i < childCount; i++) {
                        TagView tag = (TagView) tagLayout.getChildAt(i);
                        String text = tag.getText();
                        for (int j = 0; j < valueArrs.length; j++) {
                            String valueArr = valueArrs[j];
                            if (text.equals(valueArr)) {
                                tag.setChecked(true);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Fills tagList by branch and hands it to tagLayout in one call: 13 labels for deviceType 1,
     * 15 for any other deviceType, 12 when flag is set; isHour appends one label to the first two
     * sets only, e.g. deviceType 1 with isHour gives 14.
     */
    private void initList() {
        if (!flag) {
            if (deviceType==1){
                tagList.add("Uab");
                tagList.add("Ia");
                tagList.add("A相电压谐波");
                tagList.add("A相电流谐波");
                tagList.add("Ubc");
                tagList.add("Ib");
                tagList.add("总有功功率");
                tagList.add("总无功功率");
                tagList.add("Uca");
                tagList.add("Ic");
                tagList.add("C相电压谐波");
                tagList.add("C相电流谐波");
                tagList.add("总功率因数");
                if (isHour){
                    tagList.add("每小时用电量");
                }
            }else {
                tagList.add("A相电压");
                tagList.add("A相电流");
                tagList.add("A相电压谐波");
                tagList.add("A相电流谐波");
                tagList.add("B相电压");
                tagList.add("B相电流");
                tagList.add("B相电压谐波");
                tagList.add("B相电流谐波");
                tagList.add("C相电压");
                tagList.add("C相电流");
                tagList.add("C相电压谐波");
                tagList.add("C相电流谐波");
                tagList.add("总有功功率");
                tagList.add("总无功功率");
                tagList.add("总功率因数");
                if (isHour){
                    tagList.add("每小时用电量");
                }
            }

        } else {
            tagList.add("U相电压");
            tagList.add("U相电流");
            tagList.add("输入电压");
            tagList.add("电网频率");
            tagList.add("V相电压");
            tagList.add("V相电流");
            tagList.add("输入电流");
            tagList.add("日发电量");
            tagList.add("W相电压");
            tagList.add("W相电流");
            tagList.add("输入功率");
            tagList.add("累计发电量");
        }
        tagLayout.addTags(tagList);
    }

    private void initView() {
        tagLayout = (TagLayout) findViewById(R.id.tag_layout);
        cancel = (Button) findViewById(R.id.cancel);
        confirm = (TextView) findViewById(R.id.confirm);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes without setResult and without changing the stored selection.
                finish();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copied into an ArrayList because putStringArrayListExtra takes an ArrayList; the
                // copy keeps the order that getCheckedTags returns.
                ArrayList<String> list = new ArrayList<>();
                List<String> checkedTags = tagLayout.getCheckedTags();
                for(String checkedTag:checkedTags){
                    list.add(checkedTag);
                }
                Intent intent = new Intent();
                intent.putStringArrayListExtra("value",list);
                setResult(VALUE_CODE,intent);

                // Saved so the next opening pre-checks the same labels by text match; an empty
                // selection is stored as well.
                sp.setSharedPreference("valueArr",list.toArray());

                finish();
            }
        });

    }

}
