/*
 * Runs a privacy consent flow with two screens in one activity: the consent screen, and a warning
 * screen reached by declining. isPrivacyTipsMode picks both the layout and the consent text. In
 * first-time mode (policy never agreed, or the showFirstPrivacy extra set), Confirm needs the
 * checkbox ticked; in update mode, Confirm acts at once. initView draws whichever screen
 * exitPrompt selects, and onClick flips exitPrompt and redraws. Agreement is posted to the server
 * by submitAgreement and reported through the static callback from setAgreementCallback, while
 * buildClickableText builds the linked text on both screens.
 */
package com.braredex.norbeza.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.braredex.norbeza.AppConfig2;
import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.R;
import com.braredex.norbeza.SplashActivity;
import com.braredex.norbeza.ZZApplication;
import com.braredex.norbeza.model.CheckPhoneBindingResult;
import com.braredex.norbeza.model.bean.PrivacyRichBean;
import com.braredex.norbeza.retrofit.DefaultErrorListener;
import com.braredex.norbeza.retrofit.ServiceRegistry;
import com.braredex.norbeza.utils.CommonUtils;
import com.braredex.norbeza.utils.StatusBarUtils;
import com.braredex.norbeza.utils.ThirdPartySdkManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class PrivacyTipsDialog extends BaseActivity implements View.OnClickListener  {
    //回调结果true 同意 false 不同意
    private static ThirdPartySdkManager.BooleanResultCallback agreementCallback;
    @BindView(R.id.tv_title)
    @Nullable
    TextView tvTitle;
    @BindView(R.id.tv_sub_title)
    @Nullable
    TextView tvSubTitle;
    @BindView(R.id.tv_content)
    @Nullable
    TextView tvContent;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.checkbox1)
    @Nullable
    CheckBox tvCheck1;
    @BindView(R.id.textview_protocol1)
    @Nullable
    TextView tvBottomTip1;
    @BindView(R.id.tv_bottom_tips)
    @Nullable
    TextView tv_bottomTips;
    @BindView(R.id.ll_check2)
    @Nullable
    LinearLayout llCheck2;

    @BindView(R.id.iv_back)
    @Nullable
    ImageView ivBack;

    @BindView(R.id.view_height)
    @Nullable
    View viewHeight;

    private Context context;

    private boolean onlyShowPrivacy = false;

    /**
     * Copied from the intent in initData only when the onlyShowPrivacy extra is present. Cancel
     * reads this field, whereas isPrivacyTipsMode reads the extra directly.
     */
    private boolean showFirstPrivacy = false;

    /**
     * 设置隐私政策结果的回调函数
     */
    public static void setAgreementCallback(ThirdPartySdkManager.BooleanResultCallback callback) {
        // Held statically because the activity is started by intent. onDestroy clears it (except
        // for a configuration change), so it must be set again before each launch, or Confirm does
        // nothing.
        PrivacyTipsDialog.agreementCallback = callback;
    }

    /**
     * Red when the box is ticked, gray otherwise, matching onClick, where first-time Confirm only
     * acts on a ticked box. It is called only from the checkbox click, whose listener is attached
     * only in first-time mode.
     */
    private void updateConfirmColor() {
        boolean okb = tvCheck1.isChecked();
        if (okb) {
            tvConfirm.setBackgroundColor(getResources().getColor(R.color.uz_txt_red));
        } else {
            tvConfirm.setBackgroundColor(getResources().getColor(R.color.uz_gray));
        }
    }

    /**
     * false draws the consent screen and true the warning screen shown after declining; onClick
     * reads it to decide what Confirm and Cancel mean.
     */
    boolean exitPrompt = false;

    /**
     * Reads the intent extra directly, so it does not depend on initData having run. Example:
     * policy already agreed and no extra gives false, which is update mode.
     */
    public boolean isPrivacyTipsMode() {
        if (!ThirdPartySdkManager.isPolicyAgreed() || getIntent().getBooleanExtra("showFirstPrivacy", false)) {
            //未同意过隐私政策或要求首次弹出时 返回true
            return true;
        } else {
            return false;
        }
    }


    /**
     * 根据文本和可点击配置生成spannable对象
     *
     * @param htmlCnt       字符串
     * @param clickSpanList 可点击的字符串
     */
    public SpannableStringBuilder buildClickableText(String htmlCnt, List<PrivacyRichBean> clickSpanList) {
        //创建 SpannableStringBuilder 对象
        SpannableStringBuilder builder = new SpannableStringBuilder(htmlCnt);

        // 遍历所有超链接 加上点击的跳转
        for (int i = 0; i < clickSpanList.size(); i++) {
            // Entries with an empty phrase are skipped. Each phrase is compiled as a regular
            // expression, so characters such as '.' or '(' in it act as regex syntax.
            if (CommonUtils.isNullOrEmpty(clickSpanList.get(i).content)) continue;
            Pattern p = Pattern.compile(clickSpanList.get(i).content);
            Matcher m = p.matcher(htmlCnt);
            // Only the first occurrence of each phrase becomes clickable; later occurrences stay
            // plain text.
            if (m.find()) {

                //设置可点击文本对应的链接地址
                int start = m.start();
                int end = m.end();

                PrivacyRichBean richBean = clickSpanList.get(i);

                ClickableSpan spand = new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        // An entry without a url is a styling-only span, and clicking it does
                        // nothing.
                        if (!CommonUtils.isNullOrEmpty(richBean.url)) {
                            Log.v("norbeza", "匹配到的富文本:" + richBean.url);
                            Intent intent = new Intent();
                            intent.setAction("android.intent.action.VIEW");
                            intent.setData(Uri.parse(richBean.url));
                            mActivity.startActivity(intent);
                        }
                    }

                    // 作用:设置字体颜色和粗细
                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        // Linked phrases are drawn blue. Phrases with no url take the title colour
                        // plus fake bold, which is how the permissions phrase in
                        // showPrivacyConsent is emphasised.
                        ds.setColor(mActivity.getResources().getColor(!CommonUtils.isNullOrEmpty(richBean.url) ? R.color.uz_btn_blue : R.color.uz_title));
                        if (CommonUtils.isNullOrEmpty(richBean.url)) {
                            ds.setFakeBoldText(true);
                        }
                    }
                };
                // EXCLUSIVE_EXCLUSIVE stops the span from growing over text inserted at either
                // edge. Taps reach the span only on TextViews given LinkMovementMethod.
                builder.setSpan(spand, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            }
        }
        return builder;
    }

    /**
     * 权限警告界面
     */
    public void showPermissionWarning() {
        // Turns the layout into the warning screen: back arrow shown, checkbox row and subtitle
        // hidden, and Confirm relabelled and made red, since no checkbox gates it here.
        viewHeight.setVisibility(View.VISIBLE);
        llCheck2.setVisibility(View.GONE);
        tvSubTitle.setVisibility(View.GONE);
        ivBack.setVisibility(View.VISIBLE);

        tvTitle.setText(getString(R.string.str_live_permission_warning));
        tvConfirm.setText(getString(R.string.str_tv_jump_borwsing));
        tvConfirm.setBackgroundColor(getResources().getColor(R.color.uz_txt_red));
        tvCancel.setText(getResources().getString(R.string.str_stop_use));
        List<PrivacyRichBean> clickSpanList = new ArrayList<>();
        PrivacyRichBean clickBean = new PrivacyRichBean();
        clickBean.content = getString(R.string.app_privacy);
        // Overseas builds link to the overseas agreement; other builds link to the main or
        // alternative app's privacy page.
        if (!AppConfig2.isOverseas) {
            clickBean.url = AppConfig2.isMainApp ? AppConfig2.mainPrivacyUrl : AppConfig2.altPrivacyUrl;
        } else {
            clickBean.url = AppConfig2.overseasAgreementUrl;
        }
        clickSpanList.add(clickBean);

        // A second, identical one-entry list is built for the bottom tip text.
        List<PrivacyRichBean> clickSpanList1 = new ArrayList<>();
        PrivacyRichBean clickBean1 = new PrivacyRichBean();
        clickBean1.content = getString(R.string.app_privacy);
        if (!AppConfig2.isOverseas) {
            clickBean1.url = AppConfig2.isMainApp ? AppConfig2.mainPrivacyUrl : AppConfig2.altPrivacyUrl;
        } else {
            clickBean1.url = AppConfig2.overseasAgreementUrl;
        }
        clickSpanList1.add(clickBean1);

        // Without LinkMovementMethod the TextView would not pass taps to its ClickableSpans.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        tvContent.setText(buildClickableText(getString(R.string.privacy_browse_mode), clickSpanList));
        tv_bottomTips.setMovementMethod(LinkMovementMethod.getInstance());
        tv_bottomTips.setText(buildClickableText(getString(R.string.privacy_browse_mode1), clickSpanList1));
    }

    /**
     * 隐私条例展示
     */
    public void showPrivacyConsent() {
        // The checks are needed because these are optional bindings a layout need not contain. The
        // checkbox and Confirm colour are reset on every call, so coming back from the warning
        // screen starts unticked and gray.
        if (ivBack != null) ivBack.setVisibility(View.GONE);
        if (viewHeight != null) viewHeight.setVisibility(View.GONE);
        if (llCheck2 != null) llCheck2.setVisibility(View.VISIBLE);
        if (tvSubTitle != null) tvSubTitle.setVisibility(View.VISIBLE);
        if (tvConfirm != null)
            tvConfirm.setText(getString(R.string.str_agree));
        if (tvTitle != null) tvTitle.setText(getString(R.string.str_consent));
        if (tvCancel != null) tvCancel.setText(getString(R.string.disagree));
        if (tvConfirm != null)
            tvConfirm.setBackgroundColor(getResources().getColor(R.color.uz_gray));
        if (tvCheck1 != null)
            tvCheck1.setChecked(false);
        List<PrivacyRichBean> clickSpanList = new ArrayList<>();
        //隐私协议
        PrivacyRichBean clickBean = new PrivacyRichBean();
        //用户协议
        PrivacyRichBean clickBean1 = new PrivacyRichBean();
        clickBean.content = getString(R.string.app_privacy);
        // In overseas builds both links share the overseas agreement url. Otherwise privacy and
        // user protocol point to separate pages chosen by app variant.
        if (!AppConfig2.isOverseas) {
            clickBean.url = AppConfig2.isMainApp ? AppConfig2.mainPrivacyUrl : AppConfig2.altPrivacyUrl;
            clickBean1.url = AppConfig2.isMainApp ? AppConfig2.mainUserProtocolUrl : AppConfig2.altUserProtocolUrl;
        } else {
            clickBean1.url = clickBean.url = AppConfig2.overseasAgreementUrl;
        }
        clickBean1.content = getString(R.string.app_user_protocol);
        clickSpanList.add(clickBean);
        clickSpanList.add(clickBean1);
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        // First-time mode adds two phrases. The permissions phrase has no url, so it is only
        // bolded. The third-party SDK link carries a lang query parameter.
        if (isPrivacyTipsMode()) {
            PrivacyRichBean richBean = new PrivacyRichBean();
            richBean.content = getString(R.string.str_bold_permissions);
            clickSpanList.add(richBean);

            //第三方链接
            PrivacyRichBean clickBean2 = new PrivacyRichBean();
            clickBean2.content = getString(R.string.str_third_party);
            clickBean2.url = appendLangParam(AppConfig2.thirdPartySdkUrl);
            clickSpanList.add(clickBean2);
            if (AppConfig2.isMainApp) {
                tvSubTitle.setText(getString(R.string.welcome_app));
            } else {
                tvSubTitle.setText(getString(R.string.welcome_app_ulife));
            }

            tvContent.setText(buildClickableText(getString(R.string.str_privacy_tips_desc5), clickSpanList));
            tvTitle.setText(R.string.str_consent);

            // The bottom tip beside the checkbox links the same two documents.
            List<PrivacyRichBean> clickSpanList1 = new ArrayList<>();
            clickSpanList1.add(clickBean1);
            clickSpanList1.add(clickBean);
            tvBottomTip1.setText(buildClickableText(getString(R.string.str_outbound1), clickSpanList1));
            tvBottomTip1.setMovementMethod(LinkMovementMethod.getInstance());

        } else {
            // Update mode has no checkbox to gate Confirm, so Confirm starts red.
            tvConfirm.setBackgroundColor(getResources().getColor(R.color.uz_txt_red));
            tvSubTitle.setText(R.string.str_privacy_update);
            tvContent.setText(buildClickableText(getString(R.string.str_privacy_update_desc), clickSpanList));
        }
    }

    /**
     * Adds lang=<AppConfig2.languageTag>, joined with & when the url already has a query and with
     * ? otherwise. With tag en, "page" becomes "page?lang=en" and "page?a=1" becomes
     * "page?a=1&lang=en". The url must be non-null.
     */
    public String appendLangParam(String url) {

        String append = "lang=" + AppConfig2.languageTag;
        if (url.contains("?")) {
            url += "&" + append;
        } else {
            //填充lang参数
            url += "?" + append;

        }
        return url;
    }

    /**
     * First-time mode gets the layout with the checkbox and bottom tip; update mode gets the other
     * layout.
     */
    @Override
    protected int getLayoudId() {
        if (isPrivacyTipsMode()) {
            return R.layout.dialog_privacytips;
        }
        return R.layout.dialog_update_privacy;
    }

    @Override
    public String getTitleString() {
        return "";
    }

    @Override
    public void initData() {
        // Both fields keep their false defaults unless onlyShowPrivacy is among the extras.
        if (getIntent().hasExtra("onlyShowPrivacy")) {
            onlyShowPrivacy = getIntent().getBooleanExtra("onlyShowPrivacy", false);
            showFirstPrivacy = getIntent().getBooleanExtra("showFirstPrivacy", false);
        }
        // Records globally that the privacy screen has been shown.
        AppConfig2.privacyDialogShown = true;
    }

    @Override
    public void initView() {
        if (exitPrompt) {
            showPermissionWarning();//警示弹出
        } else {
            showPrivacyConsent();//默认弹出隐私政策
        }
    }

    @Override
    public void onClick(View view) {
        // The back arrow returns from the warning screen to the consent screen.
        if (view == ivBack) {
            exitPrompt = false;
            initView();
        }
        if (view == tvConfirm) {
            // On the warning screen, Confirm reports disagreement and finishes, but only when a
            // callback is set.
            if (exitPrompt) {
                //警告界面 退出
                if (agreementCallback != null) {
                    agreementCallback.onResult(false);
                    finish();
                }
            } else {
                // First-time Confirm is ignored until the box is ticked. The agreement is posted
                // and the callback told at once, without waiting for the server reply, and the
                // activity does not finish itself here.
                if (isPrivacyTipsMode()) {
                    if (tvCheck1.isChecked()) {
                        if (agreementCallback != null) {
                            submitAgreement();//提交后台
                            agreementCallback.onResult(true);
                        }
                    }
                } else {
                    //更新模式 第一页面
                    if (agreementCallback != null) {
                        submitAgreement();
                        agreementCallback.onResult(true);
                    }
                }
            }
        }
        if (view == tvCancel) {
            if (exitPrompt) {
                // Declining on the warning screen ends the app: finishAffinity closes this task's
                // activities, then System.exit stops the process.
                finishAffinity();
                System.exit(0);//默认退出
            } else {
                // If the policy was never agreed, or this is a forced first-time view, declining
                // shows the warning screen. Otherwise (update mode for a user who agreed before),
                // SplashActivity is started with the same two extras that put this screen into
                // first-time mode.
                if (!ThirdPartySdkManager.isPolicyAgreed() || showFirstPrivacy) {
                    exitPrompt = true;
                    initView();
                } else {
                    Intent intent = new Intent(mActivity, SplashActivity.class);
                    intent.putExtra("onlyShowPrivacy", true);
                    intent.putExtra("showFirstPrivacy", true);
                    intent.putExtra("from_home_privacy_guide", false);
                    mActivity.startActivity(intent);
                }
            }
        }
        // A tick or untick recolours Confirm straight away.
        if (view == tvCheck1) {
            updateConfirmColor();
        }
    }


    @Override
    public void firstRequest(int requestIndex) {

    }

    /**
     * The empty body skips super, so the system back key does nothing; the user must press Confirm
     * or Cancel.
     */
    @Override
    public void onBackPressed() {
        //防止按手机返回键退出,必须点击同意或不同意
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        StatusBarUtils.initStatusBar(this);
        // tvConfirm and tvCancel are required bindings used right after this call, so the layout
        // must be bound within super.onCreate.
        super.onCreate(savedInstanceState);
        tvConfirm.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        if (ivBack != null) ivBack.setOnClickListener(this);
        // The checkbox listener is needed only in first-time mode, where the tick gates Confirm.
        if (isPrivacyTipsMode()) {
            if (tvCheck1 != null) tvCheck1.setOnClickListener(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the static callback so it does not outlive this screen; a screen recreated for a
        // configuration change still needs it.
        if (!isChangingConfigurations()) agreementCallback = null;
    }

    /**
     * 提交用户同意隐私政策
     */
    public void submitAgreement() {
        // Posts the AGREEMENT_APP_PRIVACY_POLICY code on an IO thread and handles the reply on the
        // main thread. The reply is only logged, and failures go to DefaultErrorListener through
        // RxErrorHandler; the caller gets no result back.
        Map<String, String> map = new HashMap<>(10);
        map.put("biz_code", "AGREEMENT_APP_PRIVACY_POLICY");
        RxErrorHandler mErrorHandler = RxErrorHandler.builder()
                .with(ZZApplication.getInstance().getApplicationContext())//with(Context context)方法，RxErrorHandler的初始化参数,只要传入Context就行(请勿传入null).
                .responseErrorListener(new DefaultErrorListener() {
                    @Override
                    public void handleResponseError(Context context, Throwable t) {
                        super.handleResponseError(context, t);
                    }
                }).build();
        new ServiceRegistry()
                .buserApi
                .submitAgreement(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<CheckPhoneBindingResult>(mErrorHandler) {
                    @Override
                    public void onNext(CheckPhoneBindingResult result) {
                           Log.e("submitAgreementresult",result.error_code+"");
                    }


                });


    }
}
