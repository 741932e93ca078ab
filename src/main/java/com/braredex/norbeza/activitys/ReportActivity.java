/*
 * Shows a report form whose reason picker depends on the ReportBean passed in the intent. With
 * reportType 0, a fixed list of reasons chosen by ReportBean.type fills a ListView through
 * ReportContentAdapter. With any other reportType, three checkboxes with preset labels are shown
 * instead. A free-text field is capped at maxLength characters and feeds the shared content field.
 * Submit first checks hasSelectedReason, then shows a success toast, logs the checked checkbox
 * labels as an analytics label and closes; the back button logs the same label and closes without
 * the check.
 */
package com.braredex.norbeza.activitys;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.R;
import com.braredex.norbeza.adapters.ReportContentAdapter;
import com.braredex.norbeza.model.bean.ReportBean;
import com.braredex.norbeza.model.bean.ReportContentBean;
import com.braredex.norbeza.utils.AdapterViewMeasureUtils;
import com.braredex.norbeza.utils.AnalyticsUtils;

import java.util.ArrayList;
import java.util.List;

public class ReportActivity extends BaseActivity {

    /**
     * Created only by populateReportItems, so it stays null unless reportType is 0;
     * hasSelectedReason reads it only in that case.
     */
    private ReportContentAdapter adapter;
    private EditText etContent;
    private TextView etContentNum;
    private TextView reasonText1, reasonText2, reasonText3;
    private CheckBox checkBox1, checkBox2, checkBox3;
    private LinearLayout reasonGroup;
    private ListView listView;
    /**
     * Trimmed and clipped text of etContent, kept by the text watcher and read by
     * hasSelectedReason; it stays null until the user first types.
     */
    private String content;
    /**
     * Read from the intent in initView; the screen closes when it is absent.
     */
    private ReportBean reportBean = null;
    /**
     * Character limit for etContent; a value of 0 turns off both the clipping and the counter
     * update in the text watcher.
     */
    private int maxLength = 300;
    private TextView submitView;
    private ImageButton backButton;

    @Override
    public String getTitleString() {
        return null;
    }

    @Override
    protected int getLayoudId() {
        return R.layout.activity_report;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        // The assignment inside the condition stores the extra in reportBean, and the log runs
        // only when the extra is present.
        if ((reportBean = (ReportBean) getIntent().getSerializableExtra("ReportBeanDate")) != null)//组装好的上报实体
            LogUtils.v("ReportActivity reportBean  数据  " + reportBean);
        etContent = (EditText) findViewById(R.id.et_content);
        etContentNum = (TextView) findViewById(R.id.et_content_num);
        reasonText1 = findViewById(R.id.tv_1);
        reasonText2 = findViewById(R.id.tv_2);
        reasonText3 = findViewById(R.id.tv_3);
        checkBox1 = findViewById(R.id.cb1);
        checkBox2 = findViewById(R.id.cb2);
        checkBox3 = findViewById(R.id.cb3);
        reasonGroup = findViewById(R.id.ll_report_group);
        listView = findViewById(R.id.listview_user);
        if (reportBean != null) {
            // reportType 0 picks list mode; any other value picks the three fixed checkbox
            // reasons.
            if (reportBean.reportType == 0) {
                //隐藏原因一栏
                reasonGroup.setVisibility(View.GONE);
                //显示定死的列表
                listView.setVisibility(View.VISIBLE);
                populateReportItems();
            } else {
                //显示原因一栏
                reasonGroup.setVisibility(View.VISIBLE);
                //隐藏定死的列表
                listView.setVisibility(View.GONE);
                reasonText1.setText(R.string.txim_report_tips_slow_replies);
                reasonText2.setText(R.string.txim_report_tips_professionalism);
                reasonText3.setText(R.string.txim_report_tips_lack_knowledge);
            }
        } else {
            // Without a ReportBean there is no mode to show, so the activity closes; finish does
            // not return from initView, so the listeners below are still set up.
            finish();
        }

        submitView = findViewById(R.id.submit);
        submitView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blocks submission until hasSelectedReason finds a selected list item, a checked
                // box or typed text.
                if (!hasSelectedReason()) {
                    ToastUtils.showShort(R.string.txim_report_select_reason);
                    return;
                }
                ToastUtils.showShort(getString(R.string.txim_report_success));
                // The label is the concatenation of the checked checkbox texts; it is empty when
                // none are checked, as in list mode, where the checkboxes are hidden.
                AnalyticsUtils.onEventWithLabel(ReportActivity.this,"UH_01051", buildSelectedReasons());
                finish();
            }
        });
        backButton = findViewById(R.id.backBtn);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back logs the same event and label as submit, but skips the reason check and the
                // success toast.
                AnalyticsUtils.onEventWithLabel(ReportActivity.this, "UH_01051", buildSelectedReasons());
                finish();
            }
        });
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s,
                                          int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s,
                                      int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Leading and trailing spaces are dropped before counting, so they never use up
                // the limit.
                String trim = editable.toString().trim();
                if (maxLength == 0) {
                    content = trim;
                } else {
                    // Text up to maxLength characters is kept as is; with maxLength 300, a
                    // 301-character paste is cut to its first 300 characters.
                    if (trim.length() < maxLength + 1) {
                        content = trim;
                    } else {
                        content = trim.substring(0, maxLength);
                        // Writing the clipped text back fires afterTextChanged again; that second
                        // pass sees at most maxLength characters and takes the first branch, so it
                        // does not loop.
                        etContent.setText(content);
                        // Puts the cursor back at the end of the clipped text after setText
                        // replaces the contents.
                        etContent.setSelection(content.length());
                        ToastUtils.setGravity(Gravity.CENTER, 0, 0);
                        ToastUtils.setBgColor(Color.parseColor("#000000"));
                        ToastUtils.setMsgColor(Color.parseColor("#FFFFFF"));
                        ToastUtils.showShort("最多只能输入300个字哦");
                    }
                    // The counter shows used/limit, e.g. 12/300 after twelve characters are typed.
                    etContentNum.setText(content.length() + "/" + maxLength);
                }
            }
        });
    }

    @Override
    public void firstRequest(int whichRequest) {

    }

    /**
     * Appends the label of each checked box in order 1 to 3 with no separator, so boxes 1 and 3
     * give label 1 followed directly by label 3; returns an empty string when none are checked.
     */
    private String buildSelectedReasons() {
        String defaultStr = "";
        if (checkBox1.isChecked()) {
            defaultStr += reasonText1.getText().toString();
        }
        if (checkBox2.isChecked()) {
            defaultStr += reasonText2.getText().toString();
        }
        if (checkBox3.isChecked()) {
            defaultStr += reasonText3.getText().toString();
        }
        return defaultStr;
    }

    /**
     * In list mode, passes when any adapter item has isSelect set; in checkbox mode, passes when
     * content is non-empty or any box is checked. Relies on reportBean being set, and in list mode
     * on adapter having been built by populateReportItems.
     */
    private boolean hasSelectedReason() {
        boolean select = true;
        if (reportBean.reportType == 0) {  //检测listview列表数据
            select = false;
            // A null contents list counts as nothing selected.
            if (adapter.getContents() != null) {
                for (int i = 0; i < adapter.getContents().size(); ++i) {
                    if (adapter.getContents().get(i).isSelect) {
                        select = true;
                        break;
                    }
                }
            }
        } else {
            boolean flag = false;
            if (!TextUtils.isEmpty(content)) {
                flag = true;
            }
            if (checkBox1.isChecked()) {
                flag = true;
            }
            if (checkBox2.isChecked()) {
                flag = true;
            }
            if (checkBox3.isChecked()) {
                flag = true;
            }
            select = flag;
        }
        return select;
    }

    /**
     * Builds every candidate item, then adds to the list only the group that matches
     * reportBean.type: 5 items for comment, 3 for conv, 12 for live, and 3 for any other type,
     * including null.
     */
    private void populateReportItems()  //设置ListView
    {
        List<ReportContentBean> tmpList = new ArrayList<>();
        ReportContentBean reportItem1 = new ReportContentBean();
        reportItem1.content = getString(R.string.str_reporting_item6);
        ReportContentBean reportItem2 = new ReportContentBean();
        reportItem2.content = getString(R.string.str_reporting_item7);
        ReportContentBean reportItem3 = new ReportContentBean();
        reportItem3.content = getString(R.string.str_reporting_item8);
        ReportContentBean reportItem4 = new ReportContentBean();
        reportItem4.content = getString(R.string.str_reporting_item9);
        ReportContentBean reportItem5 = new ReportContentBean();
        reportItem5.content = getString(R.string.str_reporting_item10);
        ReportContentBean reportItem6 = new ReportContentBean();
        reportItem6.content = getString(R.string.str_reporting_item11);
        ReportContentBean reportItem7 = new ReportContentBean();
        reportItem7.content = getString(R.string.str_reporting_item12);
        ReportContentBean reportItem8 = new ReportContentBean();
        reportItem8.content = getString(R.string.str_reporting_item13);
        ReportContentBean reportItem9 = new ReportContentBean();
        reportItem9.content = getString(R.string.str_reporting_item14);
        ReportContentBean reportItem10 = new ReportContentBean();
        reportItem10.content = getString(R.string.str_reporting_item15);
        ReportContentBean reportItem11 = new ReportContentBean();
        reportItem11.content = getString(R.string.str_reporting_item16);
        ReportContentBean reportItem12 = new ReportContentBean();
        reportItem12.content = getString(R.string.str_reporting_item17);
        ReportContentBean uploadItem1 = new ReportContentBean();
        uploadItem1.content = getString(R.string.str_reporting_item1);
        ReportContentBean uploadItem2 = new ReportContentBean();
        uploadItem2.content = getString(R.string.str_reporting_item2);
        ReportContentBean uploadItem3 = new ReportContentBean();
        uploadItem3.content = getString(R.string.str_reporting_item3);
        ReportContentBean uploadItem4 = new ReportContentBean();
        uploadItem4.content = getString(R.string.str_reporting_item4);
        ReportContentBean uploadItem5 = new ReportContentBean();
        uploadItem5.content = getString(R.string.str_reporting_item5);

        ReportContentBean advisoryItem1 = new ReportContentBean();
        advisoryItem1.content = getString(R.string.txim_report_tips_slow_replies);
        ReportContentBean advisoryItem2 = new ReportContentBean();
        advisoryItem2.content = getString(R.string.txim_report_tips_professionalism);
        ReportContentBean advisoryItem3 = new ReportContentBean();
        advisoryItem3.content = getString(R.string.txim_report_tips_lack_knowledge);

        ReportContentBean yearlyItem1 = new ReportContentBean();
        yearlyItem1.content = getString(R.string.str_reporting_item18);
        ReportContentBean yearlyItem2 = new ReportContentBean();
        yearlyItem2.content = getString(R.string.str_reporting_item19);
        ReportContentBean yearlyItem3 = new ReportContentBean();
        yearlyItem3.content = getString(R.string.str_reporting_item20);

        if ("comment".equals(reportBean.type)) {
            tmpList.add(uploadItem1);
            tmpList.add(uploadItem2);
            tmpList.add(uploadItem3);
            tmpList.add(uploadItem4);
            tmpList.add(uploadItem5);
        } else if ("conv".equals(reportBean.type)) {
            // These reuse the same three labels that checkbox mode sets on reasonText1 to
            // reasonText3.
            tmpList.add(advisoryItem1);
            tmpList.add(advisoryItem2);
            tmpList.add(advisoryItem3);
        } else if ("live".equals(reportBean.type)) {
            tmpList.add(reportItem1);
            tmpList.add(reportItem2);
            tmpList.add(reportItem3);
            tmpList.add(reportItem4);
            tmpList.add(reportItem5);
            tmpList.add(reportItem6);
            tmpList.add(reportItem7);
            tmpList.add(reportItem8);
            tmpList.add(reportItem9);
            tmpList.add(reportItem10);
            tmpList.add(reportItem11);
            tmpList.add(reportItem12);
        } else {
            tmpList.add(yearlyItem1);
            tmpList.add(yearlyItem2);
            tmpList.add(yearlyItem3);
        }

        // An existing adapter is kept, so a later call would not swap in the new list.
        if (adapter == null) {
            adapter = new ReportContentAdapter(tmpList, this);
        }
        listView.setAdapter(adapter);
        // Called after setAdapter so the measured height covers the items just set.
        AdapterViewMeasureUtils.setListViewHeight(listView);
    }
}
