/*
 * Populates the activity's view fields from a layout source and later clears them. bind looks up
 * each required view by resource id, casts it to the field's declared type and stores it on the
 * target. unbind sets the same fields back to null. The two methods cover the same fields in the
 * same order, so a field added to or removed from one must also be handled in the other. bind has
 * to run once the views exist, and unbind once the views should no longer be held through the
 * target.
 */
package com.braredex.norbeza.activitys;

import android.view.View;

import butterknife.ButterKnife;

import com.braredex.norbeza.R;

/**
 * T is bounded by the activity so bind and unbind can assign its fields directly. Those fields
 * have package access, which works only because this binder is declared in the same package.
 */
public class HomestayCustomActivity$$ViewBinder<T extends com.braredex.norbeza.activitys.HomestayCustomActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Runs the lookups in declaration order. A missing view stops the bind at that field, and the
     * fields after it are not assigned.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; it only carries each found view into the cast that
        // follows.
        View view;
        // findRequiredView throws instead of returning null when the id is absent from source. The
        // quoted text names the field in that error.
        view = finder.findRequiredView(source, R.id.tishitiao1, "field 'mTishitiao1'");
        // castView converts the found view to the field's declared type, here a TextView. A layout
        // view of another type fails here, and the same description names the field.
        target.mTishitiao1 = finder.castView(view, R.id.tishitiao1, "field 'mTishitiao1'");
        view = finder.findRequiredView(source, R.id.tishitiao2, "field 'mTishitiao2'");
        target.mTishitiao2 = finder.castView(view, R.id.tishitiao2, "field 'mTishitiao2'");
        view = finder.findRequiredView(source, R.id.tishitiao3, "field 'mTishitiao3'");
        target.mTishitiao3 = finder.castView(view, R.id.tishitiao3, "field 'mTishitiao3'");
        // The step indicator group: tishitiao1 to tishitiao3 are the three bars whose colours the
        // activity switches as the user moves between steps.
        view = finder.findRequiredView(source, R.id.tishibiao, "field 'mTishibiao'");
        target.mTishibiao = finder.castView(view, R.id.tishibiao, "field 'mTishibiao'");
        view = finder.findRequiredView(source, R.id.image_tishi1, "field 'mImageTishi1'");
        target.mImageTishi1 = finder.castView(view, R.id.image_tishi1, "field 'mImageTishi1'");
        // Country picker row and its label. The activity reads the label's text to match a saved
        // country against its list.
        view = finder.findRequiredView(source, R.id.country_pic, "field 'mCountryPic'");
        target.mCountryPic = finder.castView(view, R.id.country_pic, "field 'mCountryPic'");
        view = finder.findRequiredView(source, R.id.country_txt, "field 'mCountryTxt'");
        target.mCountryTxt = finder.castView(view, R.id.country_txt, "field 'mCountryTxt'");
        view = finder.findRequiredView(source, R.id.country, "field 'mCountry'");
        target.mCountry = finder.castView(view, R.id.country, "field 'mCountry'");
        view = finder.findRequiredView(source, R.id.school, "field 'mSchool'");
        target.mSchool = finder.castView(view, R.id.school, "field 'mSchool'");
        view = finder.findRequiredView(source, R.id.arrive_date_txt, "field 'mArriveDateTxt'");
        target.mArriveDateTxt = finder.castView(view, R.id.arrive_date_txt, "field 'mArriveDateTxt'");
        view = finder.findRequiredView(source, R.id.arrive_date, "field 'arriveDate'");
        target.arriveDate = finder.castView(view, R.id.arrive_date, "field 'arriveDate'");
        view = finder.findRequiredView(source, R.id.budget, "field 'mBudget'");
        target.mBudget = finder.castView(view, R.id.budget, "field 'mBudget'");
        // ll_page1, ll_page2 and ll_page3 are the three form pages. The activity tells which step
        // is active only from which of them is visible.
        view = finder.findRequiredView(source, R.id.ll_page1, "field 'mLlPage1'");
        target.mLlPage1 = finder.castView(view, R.id.ll_page1, "field 'mLlPage1'");
        view = finder.findRequiredView(source, R.id.name, "field 'mName'");
        target.mName = finder.castView(view, R.id.name, "field 'mName'");
        view = finder.findRequiredView(source, R.id.sexGroup, "field 'mSexGroup'");
        target.mSexGroup = finder.castView(view, R.id.sexGroup, "field 'mSexGroup'");
        view = finder.findRequiredView(source, R.id.birthday_txt, "field 'mBirthdayTxt'");
        target.mBirthdayTxt = finder.castView(view, R.id.birthday_txt, "field 'mBirthdayTxt'");
        view = finder.findRequiredView(source, R.id.birthday, "field 'mBirthday'");
        target.mBirthday = finder.castView(view, R.id.birthday, "field 'mBirthday'");
        view = finder.findRequiredView(source, R.id.ll_page2, "field 'mLlPage2'");
        target.mLlPage2= finder.castView(view, R.id.ll_page2, "field 'mLlPage2'");
        // The area-code label carries the dialing code in its tag, separate from its display text.
        view = finder.findRequiredView(source, R.id.phone_quhao, "field 'mPhoneQuhao'");
        target.mPhoneQuhao = finder.castView(view, R.id.phone_quhao, "field 'mPhoneQuhao'");
        view = finder.findRequiredView(source, R.id.phone, "field 'mPhone'");
        target.mPhone = finder.castView(view, R.id.phone, "field 'mPhone'");
        view = finder.findRequiredView(source, R.id.qq, "field 'mQq'");
        target.mQq = finder.castView(view, R.id.qq, "field 'mQq'");
        view = finder.findRequiredView(source, R.id.email, "field 'mEmail'");
        target.mEmail = finder.castView(view, R.id.email, "field 'mEmail'");
        view = finder.findRequiredView(source, R.id.need, "field 'mNeed'");
        target.mNeed = finder.castView(view, R.id.need, "field 'mNeed'");
        view = finder.findRequiredView(source, R.id.ll_page3, "field 'mLlPage3'");
        target.mLlPage3 = finder.castView(view, R.id.ll_page3, "field 'mLlPage3'");
        // The scroll view serves as the anchor that every picker popup is shown against.
        view = finder.findRequiredView(source, R.id.scrollView1, "field 'mScrollView1'");
        target.mScrollView1 = finder.castView(view, R.id.scrollView1, "field 'mScrollView1'");
        // Bound by its own field name rather than an m-prefixed one, like several fields further
        // down; the description strings follow the field names exactly.
        view = finder.findRequiredView(source, R.id.zzFrameLayout, "field 'zzFrameLayout'");
        target.zzFrameLayout = finder.castView(view, R.id.zzFrameLayout, "field 'zzFrameLayout'");
        view = finder.findRequiredView(source, R.id.backBtn, "field 'mBackBtn'");
        target.mBackBtn = finder.castView(view, R.id.backBtn, "field 'mBackBtn'");
        view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
        target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
        view = finder.findRequiredView(source, R.id.nextStep1, "field 'mNextStep1'");
        target.mNextStep1 = finder.castView(view, R.id.nextStep1, "field 'mNextStep1'");
        view = finder.findRequiredView(source, R.id.nextStep2, "field 'mNextStep2'");
        target.mNextStep2 = finder.castView(view, R.id.nextStep2, "field 'mNextStep2'");
        // Submit control and the price, coupon and service-fee rows that the third page shows
        // inside commitLayout.
        view = finder.findRequiredView(source, R.id.commit, "field 'mCommit'");
        target.mCommit = finder.castView(view, R.id.commit, "field 'mCommit'");
        view = finder.findRequiredView(source, R.id.daijinquan, "field 'daijinquan'");
        target.daijinquan = finder.castView(view, R.id.daijinquan, "field 'daijinquan'");
        view = finder.findRequiredView(source, R.id.tatol_price, "field 'tatolPrice'");
        target.tatolPrice = finder.castView(view, R.id.tatol_price, "field 'tatolPrice'");
        view = finder.findRequiredView(source, R.id.commit_layout, "field 'commitLayout'");
        target.commitLayout = finder.castView(view, R.id.commit_layout, "field 'commitLayout'");
        view = finder.findRequiredView(source, R.id.budget_type_tv, "field 'budgetTypeTv'");
        target.budgetTypeTv = finder.castView(view, R.id.budget_type_tv, "field 'budgetTypeTv'");
        // Agreement checkbox and the two policy links next to it.
        view = finder.findRequiredView(source, R.id.check, "field 'check'");
        target.check = finder.castView(view, R.id.check, "field 'check'");
        view = finder.findRequiredView(source, R.id.yhxy, "field 'yhxy'");
        target.yhxy = finder.castView(view, R.id.yhxy, "field 'yhxy'");
        view = finder.findRequiredView(source, R.id.ystk, "field 'ystk'");
        target.ystk = finder.castView(view, R.id.ystk, "field 'ystk'");
        view = finder.findRequiredView(source, R.id.fuwufei, "field 'fuwufei'");
        target.fuwufei = finder.castView(view, R.id.fuwufei, "field 'fuwufei'");
        view = finder.findRequiredView(source, R.id.fuwufei_num, "field 'fuwufei_num'");
        target.fuwufei_num = finder.castView(view, R.id.fuwufei_num, "field 'fuwufei_num'");
        // Gold-coin hint text and the toggle that turns gold use on or off.
        view = finder.findRequiredView(source, R.id.use_gold_hint, "field 'useGoldHint'");
        target.useGoldHint = finder.castView(view, R.id.use_gold_hint, "field 'useGoldHint'");
        view = finder.findRequiredView(source, R.id.use_gold_switch, "field 'useGoldSwitch'");
        target.useGoldSwitch = finder.castView(view, R.id.use_gold_switch, "field 'useGoldSwitch'");
    }

    @Override
    public void unbind(T target) {
        target.mTishitiao1 = null;
        target.mTishitiao2 = null;
        target.mTishitiao3 = null;
        target.mTishibiao = null;
        target.mImageTishi1 = null;
        target.mCountryPic = null;
        target.mCountryTxt = null;
        target.mCountry = null;
        target.mSchool = null;
        target.mArriveDateTxt = null;
        target.arriveDate = null;
        target.mBudget = null;
        target.mLlPage1 = null;
        target.mName = null;
        target.mSexGroup = null;
        target.mBirthdayTxt = null;
        target.mBirthday = null;
        target.mLlPage2 = null;
        target.mPhoneQuhao = null;
        target.mPhone = null;
        target.mQq = null;
        target.mEmail = null;
        target.mNeed = null;
        target.mLlPage3 = null;
        target.mScrollView1 = null;
        target.zzFrameLayout = null;
        target.mBackBtn = null;
        target.mTitle = null;
        target.mNextStep1 = null;
        target.mNextStep2 = null;
        target.mCommit = null;
        target.daijinquan = null;
        target.tatolPrice = null;
        target.commitLayout = null;
        target.budgetTypeTv = null;
        target.check = null;
        target.yhxy = null;
        target.ystk = null;
        target.fuwufei = null;
        target.fuwufei_num = null;
        target.useGoldHint = null;
        target.useGoldSwitch = null;
    }
}
