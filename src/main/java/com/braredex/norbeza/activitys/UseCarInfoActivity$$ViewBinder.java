/*
 * Connects each widget of the car-booking screen's layout to a field of UseCarInfoActivity. bind
 * does the same two steps for every view: the finder locates the view by its R.id in the given
 * source, then casts it to the field's declared type and stores it on the target. unbind clears
 * those same fields so the activity no longer holds the views. The ids, types and field names here
 * must match the @Bind annotations in UseCarInfoActivity one for one, so adding, renaming or
 * retyping a bound field there needs the matching pair of lines here and a matching null
 * assignment in unbind.
 */
package com.braredex.norbeza.activitys;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.braredex.norbeza.R;
import com.braredex.norbeza.views.ZZFrameLayout;

/**
 * Generic in T so the binder also serves subclasses of UseCarInfoActivity; it writes the
 * activity's package-private fields directly, which only works because it sits in the same
 * package.
 */
public class UseCarInfoActivity$$ViewBinder<T extends UseCarInfoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required: if the layout lacks one of these ids, ButterKnife's finder throws
   * and names the field from the description string. Binding therefore stops at the first missing
   * view instead of leaving a null field behind.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup; each view is found first and then cast in a
    // separate call, so a type mismatch is reported against the same id and field name.
    View view;
    // The quoted third argument is only text for error messages; it does not choose the field, the
    // assignment on the next line does.
    view = finder.findRequiredView(source, R.id.commit_order, "field 'tvCommitOrder'");
    target.tvCommitOrder = (TextView) finder.castView(view, R.id.commit_order, "field 'tvCommitOrder'");
    view = finder.findRequiredView(source, R.id.textLianxiren, "field 'mTextLianxiren'");
    target.mTextLianxiren = (TextView) finder.castView(view, R.id.textLianxiren, "field 'mTextLianxiren'");
    view = finder.findRequiredView(source, R.id.name, "field 'mName'");
    target.mName = (EditText) finder.castView(view, R.id.name, "field 'mName'");
    view = finder.findRequiredView(source, R.id.addLianxiren, "field 'mAddLianxiren'");
    target.mAddLianxiren = (ImageView) finder.castView(view, R.id.addLianxiren, "field 'mAddLianxiren'");
    view = finder.findRequiredView(source, R.id.textQuhao, "field 'mTextQuhao'");
    target.mTextQuhao = (TextView) finder.castView(view, R.id.textQuhao, "field 'mTextQuhao'");
    view = finder.findRequiredView(source, R.id.quhaoNum, "field 'mQuhaoNum'");
    target.mQuhaoNum = (TextView) finder.castView(view, R.id.quhaoNum, "field 'mQuhaoNum'");
    view = finder.findRequiredView(source, R.id.line, "field 'mLine'");
    target.mLine = (TextView) finder.castView(view, R.id.line, "field 'mLine'");
    view = finder.findRequiredView(source, R.id.phone, "field 'mPhone'");
    target.mPhone = (EditText) finder.castView(view, R.id.phone, "field 'mPhone'");
    view = finder.findRequiredView(source, R.id.textview1, "field 'mTextview1'");
    target.mTextview1 = (TextView) finder.castView(view, R.id.textview1, "field 'mTextview1'");
    view = finder.findRequiredView(source, R.id.textview2, "field 'mTextview2'");
    target.mTextview2 = (TextView) finder.castView(view, R.id.textview2, "field 'mTextview2'");
    view = finder.findRequiredView(source, R.id.chengrenNum, "field 'mChengrenNum'");
    target.mChengrenNum = (TextView) finder.castView(view, R.id.chengrenNum, "field 'mChengrenNum'");
    view = finder.findRequiredView(source, R.id.textview3, "field 'mTextview3'");
    target.mTextview3 = (TextView) finder.castView(view, R.id.textview3, "field 'mTextview3'");
    view = finder.findRequiredView(source, R.id.textview4, "field 'mTextview4'");
    target.mTextview4 = (TextView) finder.castView(view, R.id.textview4, "field 'mTextview4'");
    view = finder.findRequiredView(source, R.id.childNum, "field 'mChildNum'");
    target.mChildNum = (TextView) finder.castView(view, R.id.childNum, "field 'mChildNum'");
    view = finder.findRequiredView(source, R.id.textview5, "field 'mTextview5'");
    target.mTextview5 = (TextView) finder.castView(view, R.id.textview5, "field 'mTextview5'");
    view = finder.findRequiredView(source, R.id.textview6, "field 'mTextview6'");
    target.mTextview6 = (TextView) finder.castView(view, R.id.textview6, "field 'mTextview6'");
    view = finder.findRequiredView(source, R.id.xingliNum, "field 'mXingliNum'");
    target.mXingliNum = (TextView) finder.castView(view, R.id.xingliNum, "field 'mXingliNum'");
    view = finder.findRequiredView(source, R.id.icon_car, "field 'mIconCar'");
    target.mIconCar = (ImageView) finder.castView(view, R.id.icon_car, "field 'mIconCar'");
    view = finder.findRequiredView(source, R.id.catTitle, "field 'mCatTitle'");
    target.mCatTitle = (TextView) finder.castView(view, R.id.catTitle, "field 'mCatTitle'");
    view = finder.findRequiredView(source, R.id.luggageDesc, "field 'mLuggageDesc'");
    target.mLuggageDesc = (TextView) finder.castView(view, R.id.luggageDesc, "field 'mLuggageDesc'");
    view = finder.findRequiredView(source, R.id.textWechat, "field 'mTextWechat'");
    target.mTextWechat = (TextView) finder.castView(view, R.id.textWechat, "field 'mTextWechat'");
    view = finder.findRequiredView(source, R.id.wechat, "field 'mWechat'");
    target.mWechat = (EditText) finder.castView(view, R.id.wechat, "field 'mWechat'");
    view = finder.findRequiredView(source, R.id.textTeshu, "field 'mTextTeshu'");
    target.mTextTeshu = (TextView) finder.castView(view, R.id.textTeshu, "field 'mTextTeshu'");
    view = finder.findRequiredView(source, R.id.teshu, "field 'mTeshu'");
    target.mTeshu = (EditText) finder.castView(view, R.id.teshu, "field 'mTeshu'");
    view = finder.findRequiredView(source, R.id.textView1, "field 'mTextView1'");
    target.mTextView1 = (TextView) finder.castView(view, R.id.textView1, "field 'mTextView1'");
    view = finder.findRequiredView(source, R.id.tatol_price, "field 'mTatolPrice'");
    target.mTatolPrice = (TextView) finder.castView(view, R.id.tatol_price, "field 'mTatolPrice'");
    view = finder.findRequiredView(source, R.id.commit_layout, "field 'mCommitLayout'");
    target.mCommitLayout = (RelativeLayout) finder.castView(view, R.id.commit_layout, "field 'mCommitLayout'");
    // mZzFrameLayout is the view the activity passes to showAtLocation when it opens its bottom
    // option pickers.
    view = finder.findRequiredView(source, R.id.zzFrameLayout, "field 'mZzFrameLayout'");
    target.mZzFrameLayout = (ZZFrameLayout) finder.castView(view, R.id.zzFrameLayout, "field 'mZzFrameLayout'");
    view = finder.findRequiredView(source, R.id.backBtn, "field 'mBackBtn'");
    target.mBackBtn = (ImageButton) finder.castView(view, R.id.backBtn, "field 'mBackBtn'");
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = (TextView) finder.castView(view, R.id.title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.previewBtn, "field 'mPreviewBtn'");
    target.mPreviewBtn = (TextView) finder.castView(view, R.id.previewBtn, "field 'mPreviewBtn'");
    view = finder.findRequiredView(source, R.id.rightBtn, "field 'mRightBtn'");
    target.mRightBtn = (ImageButton) finder.castView(view, R.id.rightBtn, "field 'mRightBtn'");
    view = finder.findRequiredView(source, R.id.rl_chengren, "field 'rlChengren'");
    target.rlChengren = (RelativeLayout) finder.castView(view, R.id.rl_chengren, "field 'rlChengren'");
    view = finder.findRequiredView(source, R.id.rl_child, "field 'rlChild'");
    target.rlChild = (RelativeLayout) finder.castView(view, R.id.rl_child, "field 'rlChild'");
    view = finder.findRequiredView(source, R.id.rl_xingli, "field 'rlXingli'");
    target.rlXingli = (RelativeLayout) finder.castView(view, R.id.rl_xingli, "field 'rlXingli'");
    view = finder.findRequiredView(source, R.id.rl_des, "field 'rlDes'");
    target.rlDes = (RelativeLayout) finder.castView(view, R.id.rl_des, "field 'rlDes'");
    // arrowUp and detailArrow back the expandable trip-detail control: the activity listens for
    // clicks on detailArrow and swaps the drawable shown on arrowUp.
    view = finder.findRequiredView(source, R.id.arrow_up, "field 'arrowUp'");
    target.arrowUp = (TextView) finder.castView(view, R.id.arrow_up, "field 'arrowUp'");
    view = finder.findRequiredView(source, R.id.detail_arrow, "field 'detailArrow'");
    target.detailArrow = (LinearLayout) finder.castView(view, R.id.detail_arrow, "field 'detailArrow'");
  }

  /**
   * Releases every view reference set in bind, in the same order; after this the target's view
   * fields are null, so any code touching them after unbinding gets a NullPointerException.
   */
  @Override
  public void unbind(T target) {
    target.tvCommitOrder = null;
    target.mTextLianxiren = null;
    target.mName = null;
    target.mAddLianxiren = null;
    target.mTextQuhao = null;
    target.mQuhaoNum = null;
    target.mLine = null;
    target.mPhone = null;
    target.mTextview1 = null;
    target.mTextview2 = null;
    target.mChengrenNum = null;
    target.mTextview3 = null;
    target.mTextview4 = null;
    target.mChildNum = null;
    target.mTextview5 = null;
    target.mTextview6 = null;
    target.mXingliNum = null;
    target.mIconCar = null;
    target.mCatTitle = null;
    target.mLuggageDesc = null;
    target.mTextWechat = null;
    target.mWechat = null;
    target.mTextTeshu = null;
    target.mTeshu = null;
    target.mTextView1 = null;
    target.mTatolPrice = null;
    target.mCommitLayout = null;
    target.mZzFrameLayout = null;
    target.mBackBtn = null;
    target.mTitle = null;
    target.mPreviewBtn = null;
    target.mRightBtn = null;
    target.rlChengren = null;
    target.rlChild = null;
    target.rlXingli = null;
    target.rlDes = null;
    target.arrowUp = null;
    target.detailArrow = null;
  }
}
