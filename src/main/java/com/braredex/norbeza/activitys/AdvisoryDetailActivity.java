/*
 * Shows the details of one consultation order, looked up by the id passed in the launching intent.
 * initData stores that id in oppSfId, and firstRequest sends it to the consultDetail endpoint. The
 * response callback parses the JSON with Gson into the shared result field, fills the header, the
 * contact rows and the budget, then calls showData(1) and may open a hint popup above the rating
 * button. A non-zero code, any exception while parsing or filling, or a network failure ends in
 * showNetError(0). Click handlers read result again to open the rating screen, show a phone
 * dialog, or copy sf_user_wechat or opp_sf_id to the clipboard.
 */
package com.braredex.norbeza.activitys;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.R;
import com.braredex.norbeza.https.MyJsonObjectRequest;
import com.braredex.norbeza.model.AdvisoryDetailResult;
import com.braredex.norbeza.utils.AppUtils;
import com.braredex.norbeza.utils.StringUtils;
import com.braredex.norbeza.utils.Utility;
import com.braredex.norbeza.views.MySimpleDraweeView;
import com.braredex.norbeza.views.PopupMenu;
import com.braredex.norbeza.views.ZZFrameLayout;

import java.util.HashMap;

import org.json.JSONObject;

public class AdvisoryDetailActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_service_rating)
    TextView tvServiceRating;
    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.pic)
    MySimpleDraweeView pic;
    @BindView(R.id.tv_sf_name)
    TextView tvSfName;
    @BindView(R.id.rl_sf_phone)
    RelativeLayout rlSfPhone;
    @BindView(R.id.rl_sf_wechat)
    RelativeLayout rlSfWechat;
    @BindView(R.id.username)
    TextView username;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.email)
    TextView email;
    @BindView(R.id.qq)
    TextView qq;
    @BindView(R.id.rl_qq)
    RelativeLayout rlQq;
    @BindView(R.id.wechat)
    TextView wechat;
    @BindView(R.id.rl_wechat)
    RelativeLayout rlWechat;
    @BindView(R.id.school)
    TextView school;
    @BindView(R.id.rl_account_email)
    RelativeLayout rlAccountEmail;
    @BindView(R.id.ll_service_rating)
    LinearLayout llServiceRating;
    /**
     * Parsed body of the latest detail response. It is assigned in onResponse before any view is
     * filled, and onClick and the popup check read it again.
     */
    public AdvisoryDetailResult result;
    @BindView(R.id.rl_name)
    RelativeLayout rlName;
    @BindView(R.id.rl_school)
    RelativeLayout rlSchool;
    @BindView(R.id.rl_phone)
    RelativeLayout rlPhone;
    @BindView(R.id.zzFrameLayout)
    ZZFrameLayout zzFrameLayout;
    @BindView(R.id.tv_sf_info)
    TextView tvSfInfo;
    @BindView(R.id.tv_order_caption)
    TextView tvOrderCaption;
    @BindView(R.id.tv_copy)
    TextView tvCopy;
    @BindView(R.id.ll_all)
    LinearLayout llAll;
    @BindView(R.id.scrollview)
    ScrollView scrollview;
    private PopupMenu mPopupMenu;
    /**
     * Order id sent as the oppSfId request parameter. It starts empty, and initData replaces it
     * with the "object" extra, which is null when the intent lacks that extra.
     */
    public String oppSfId = "";

    @BindView(R.id.sex)
    TextView sex;
    @BindView(R.id.rl_sex)
    RelativeLayout rlSex;
    @BindView(R.id.budget)
    TextView budget;
    @BindView(R.id.rl_buget)
    RelativeLayout rlBuget;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts the base class's first-request flow with code 0. firstRequest below never reads
        // its requestCode argument.
        CheckFirstRequest(0);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        oppSfId = intent.getStringExtra("object");
    }

    @Override
    public void initView() {
        // Only these four views react to taps, and onClick matches the clicked view against them
        // by identity.
        tvServiceRating.setOnClickListener(this);
        rlSfPhone.setOnClickListener(this);
        rlSfWechat.setOnClickListener(this);
        tvCopy.setOnClickListener(this);
    }

    @Override
    public String getTitleString() {
        return getString(R.string.advisorydetail_str7);
    }

    @Override
    public void firstRequest(int requestCode) {
        String requestUrl = "https://api.housing.example/app6.5/index.php/wechatapp/order/consultDetail";
        // The map carries only the order id. The capacity of 10 is just an initial size and does
        // not limit the number of entries.
        HashMap<String, String> paramsMap = new HashMap<>(10);
        paramsMap.put("oppSfId", oppSfId);

        MyJsonObjectRequest request = new MyJsonObjectRequest(requestUrl, paramsMap, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // The whole handler sits in one try block. Any exception thrown while parsing or
                // filling views, such as a NumberFormatException from country_id, lands in the
                // catch and shows the error state instead of crashing.
                try {
                    LogUtils.v(response.toString());
                    Gson gson = new Gson();
                    result = gson.fromJson(response.toString(), AdvisoryDetailResult.class);
                    // Only code 0 counts as success. Any other code shows the error state with no
                    // fields filled.
                    if (result.code == 0) {
                        // A success answer with no data still reaches showData(1), and the layout
                        // keeps its default texts.
                        if (result.data != null) {
                            AdvisoryDetailResult.DataBean data = result.data;
                            tvOrderStatus.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                            // Status "101" and "100" select the two order-list labels. Any other
                            // value leaves whatever text the view already had.
                            if ("101".equals(data.status)) {
                                tvOrderStatus.setText(R.string.orderlist_str2);
                            } else if ("100".equals(data.status)) {
                                tvOrderStatus.setText(R.string.orderlist_str1);
                            }
                            if (!StringUtils.isEmpty(data.opp_sf_id)) {
                                tvOrderNo.setText(getString(R.string.advisory_str8) + data.opp_sf_id);
                            }
                            if (!StringUtils.isEmpty(data.sf_user_profileimgurl)) {
                                pic.setImageURI(Uri.parse(data.sf_user_profileimgurl), 0);
                            }
                            if (!StringUtils.isEmpty(data.sf_user_name)) {
                                tvSfName.setText(data.sf_user_name);
                            }

                            // Each contact row is hidden entirely when its value is empty, so a
                            // label never shows with a blank value. The wechat row uses
                            // StringUtils.isKong, while the others use isEmpty.
                            if (!StringUtils.isEmpty(data.account_name)) {
                                rlName.setVisibility(View.VISIBLE);
                                username.setText(data.account_name);
                            } else {
                                rlName.setVisibility(View.GONE);
                            }
                            if (!StringUtils.isEmpty(data.account_phone)) {
                                rlPhone.setVisibility(View.VISIBLE);
                                phone.setText(data.account_phone);
                            } else {
                                rlPhone.setVisibility(View.GONE);
                            }
                            if (!StringUtils.isEmpty(data.school)) {
                                rlSchool.setVisibility(View.VISIBLE);
                                school.setText(data.school);
                            } else {
                                rlSchool.setVisibility(View.GONE);
                            }
                            if (!StringUtils.isKong(data.account_wechat)) {
                                rlWechat.setVisibility(View.VISIBLE);
                                wechat.setText(data.account_wechat);
                            } else {
                                rlWechat.setVisibility(View.GONE);
                            }
                            if (!StringUtils.isEmpty(data.account_email)) {
                                rlAccountEmail.setVisibility(View.VISIBLE);
                                email.setText(data.account_email);
                            } else {
                                rlAccountEmail.setVisibility(View.GONE);
                            }

                            // The rating section shows only when is_comments is exactly "1".
                            // Empty, null or any other value hides it.
                            if (!StringUtils.isEmpty(data.is_comments)) {
                                if ("1".equals(data.is_comments)) {
                                    llServiceRating.setVisibility(View.VISIBLE);
                                } else {
                                    llServiceRating.setVisibility(View.GONE);
                                }
                            } else {
                                llServiceRating.setVisibility(View.GONE);
                            }
                            if (!StringUtils.isKong(data.status_desc)) {
                                tvOrderCaption.setVisibility(View.VISIBLE);
                                tvOrderCaption.setText(data.status_desc);
                            } else {
                                tvOrderCaption.setVisibility(View.GONE);
                            }

                            // Sex 1 and 2 map to the two strings. Any other number leaves the text
                            // unchanged, and rlSex stays visible in every case.
                            if (data.sex == 1) {
                                sex.setText(getString(R.string.man));
                            } else if (data.sex == 2) {
                                sex.setText(getString(R.string.woman));
                            }

                            // The budget gets a period suffix only when country_id is present. For
                            // example, budget "800" with a country whose unit equals the first
                            // literal gives "800/" plus R.string.month. A unit that matches
                            // neither literal, including null, falls through to R.string.week.
                            if (!StringUtils.isKong(data.budget)) {
                                rlBuget.setVisibility(View.VISIBLE);
                                String budgetString = data.budget;
                                if (!StringUtils.isKong(data.country_id)) {
                                    // country_id must be an integer string. parseInt throws on
                                    // anything else, and the outer catch turns that into
                                    // showNetError(0).
                                    String unit = AppUtils.getCountryUnit(Integer.parseInt(data.country_id));
                                    String str = "";
                                    if ("月".equals(unit)) {
                                        str = getString(R.string.month);
                                    } else if ("日".equals(unit)) {
                                        str = getString(R.string.day);
                                    } else {
                                        str = getString(R.string.week);
                                    }
                                    budgetString = data.budget + "/" + str;
                                }
                                budget.setText(budgetString);
                            } else {
                                rlBuget.setVisibility(View.GONE);
                            }


                        }

                        // Runs for every code 0 answer, whether or not data is present.
                        showData(1);
                        if (result.data != null) {
                            if (!StringUtils.isEmpty(result.data.is_comments)) {
                                if ("1".equals(result.data.is_comments)) {
                                    // The hint popup opens only when is_comments is "1",
                                    // first_comments is "1" and status is "101", all on this same
                                    // response.
                                    if (!StringUtils.isKong(result.data.first_comments)&&"1".equals(result.data.first_comments)) {
                                        if ("101".equals(result.data.status)) {
                                            showPop();
                                        }
                                    }
                                }
                            }

                        }
                    } else {
                        showNetError(0);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showNetError(0);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Transport and HTTP failures get the same error state as a non-zero code.
                showNetError(0);
            }
        });
        // Nothing is sent until the request is queued on the application's shared queue. Volley
        // delivers both callbacks on the main thread, which is why they can touch views directly.
        mApp.addToRequestQueue(request);
    }


    @Override
    public void onClick(View v) {
        // Every branch checks result.data for null, since a code 0 answer without data still
        // shows the page.
        if (v == tvServiceRating && result.data != null) {
            Intent intent = new Intent(AdvisoryDetailActivity.this, ServiceRatingActivity.class);
            // Hands the rating screen the order id, orderid, school, avatar URL and sf_user_name.
            // Status is added only when it is non-empty, so the receiving screen must handle its
            // absence.
            intent.putExtra("oppSfId", result.data.opp_sf_id);
            intent.putExtra("orderid", result.data.orderid);
            intent.putExtra("school", result.data.school);
            intent.putExtra("img", result.data.sf_user_profileimgurl);
            intent.putExtra("name", result.data.sf_user_name);
            if (!StringUtils.isKong(result.data.status)) {
                intent.putExtra("status", result.data.status);
            }
            startActivity(intent);
        } else if (v == rlSfPhone && result.data != null) {
            // The dialog receives sf_user_phone exactly as it came in the response, even when it
            // is empty.
            mApp.showPhoneDialog(this, result.data.sf_user_phone);
        } else if (v == rlSfWechat && result.data != null) {
            //获取剪贴板管理器：
            ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            // 创建普通字符型ClipData
            ClipData mClipData = ClipData.newPlainText(result.data.sf_user_wechat, result.data.sf_user_wechat);
            // 将ClipData内容放到系统剪贴板里。
            cm.setPrimaryClip(mClipData);
            // The success toast appears after every setPrimaryClip call, even when sf_user_wechat
            // was empty.
            ToastUtils.showShort(getString(R.string.copy_success));
        } else if (v == tvCopy) {
            if (result.data != null) {
                // Copying is skipped without any message when the order id is empty.
                if (!StringUtils.isKong(result.data.opp_sf_id)) {
                    Utility.copy(result.data.opp_sf_id, this);
                }
            }
        }
    }

    /**
     * Anchors a semi-transparent hint over the rating button. The y offset is the screen height
     * minus the rating section's height minus 150. With a 1920 px screen and a 200 px section,
     * that gives 1920 - 200 - 150 = 1570.
     */
    public void showPop() {
        ViewGroup content = (ViewGroup) getLayoutInflater().inflate(R.layout.pop_advisory_detail, null);
        content.setAlpha(0.8f);
        // getHeight reports 0 until the section has been laid out, and in that case the offset
        // becomes screenHeight - 150.
        int height = llServiceRating.getHeight();
        llAll.getHeight();
        scrollview.getHeight();


        WindowManager wm = this.getWindowManager();

        wm.getDefaultDisplay().getWidth();
        int screenHeight = wm.getDefaultDisplay().getHeight();
        // Each call builds a new menu and replaces the reference held in mPopupMenu.
        mPopupMenu = new PopupMenu(content);
        mPopupMenu.show(tvServiceRating, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, screenHeight - height - 150);
    }

    @Override
    protected int getLayoudId() {
        return R.layout.activity_advisory_detail;
    }


}
