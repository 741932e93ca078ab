/*
 * Binds the views of the preferences screen's layout to that activity's fields, and releases them
 * later. Construction looks up each required id under a root view and stores the typed view
 * directly in the activity's package-visible fields. unbind then nulls every one of those fields
 * and forgets the activity. The two calls must run in that order and only once each: a second
 * unbind throws, and a binding made before the layout exists fails at the first id it cannot find.
 */
package com.braredex.norbeza.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braredex.norbeza.R;

/**
 * Each field set here must exist on the activity with a matching view type, and each layout id is
 * paired with exactly one field.
 */
public class FindRoomMateAddDataActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which sets it to null so that a repeated unbind can
   * be detected.
   */
  private FindRoomMateAddDataActivity target;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set.
   * Otherwise the first lookup finds nothing and throws.
   */
  @UiThread
  public FindRoomMateAddDataActivity_ViewBinding(FindRoomMateAddDataActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Accepts any root view. This lets the same assignments run against a hierarchy other than the
   * window, as long as it contains every listed id.
   */
  @UiThread
  public FindRoomMateAddDataActivity_ViewBinding(FindRoomMateAddDataActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException if the id is absent under source or the
    // view is not of the given class; the quoted field name is used only in that message. Lookups
    // stop at the first failure, so earlier fields stay assigned and later ones stay null.
    target.llCleanCondition = Utils.findRequiredViewAsType(source, R.id.ll_clean_condition, "field 'llCleanCondition'", LinearLayout.class);
    target.llStayUpLate = Utils.findRequiredViewAsType(source, R.id.ll_stay_up_late, "field 'llStayUpLate'", LinearLayout.class);
    target.llSmoking = Utils.findRequiredViewAsType(source, R.id.ll_smoking, "field 'llSmoking'", LinearLayout.class);
    target.llPet = Utils.findRequiredViewAsType(source, R.id.ll_pet, "field 'llPet'", LinearLayout.class);
    target.tvNextStep = Utils.findRequiredViewAsType(source, R.id.tv_next_step, "field 'tvNextStep'", TextView.class);
    target.previewBtn = Utils.findRequiredViewAsType(source, R.id.previewBtn, "field 'previewBtn'", TextView.class);
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.backBtn, "field 'backBtn'", ImageButton.class);
    // From here each option is a text label paired with its row container, three per group:
    // cleaning, staying up late, smoking, pets and cooking.
    target.tvCleanHouse1 = Utils.findRequiredViewAsType(source, R.id.tv_clean_house1, "field 'tvCleanHouse1'", TextView.class);
    target.llCleanHouse1 = Utils.findRequiredViewAsType(source, R.id.ll_clean_house1, "field 'llCleanHouse1'", LinearLayout.class);
    target.tvCleanHouse2 = Utils.findRequiredViewAsType(source, R.id.tv_clean_house2, "field 'tvCleanHouse2'", TextView.class);
    target.llCleanHouse2 = Utils.findRequiredViewAsType(source, R.id.ll_clean_house2, "field 'llCleanHouse2'", LinearLayout.class);
    target.tvCleanHouse3 = Utils.findRequiredViewAsType(source, R.id.tv_clean_house3, "field 'tvCleanHouse3'", TextView.class);
    target.llCleanHouse3 = Utils.findRequiredViewAsType(source, R.id.ll_clean_house3, "field 'llCleanHouse3'", LinearLayout.class);
    target.tvStayUp1 = Utils.findRequiredViewAsType(source, R.id.tv_stay_up1, "field 'tvStayUp1'", TextView.class);
    target.llStayUp1 = Utils.findRequiredViewAsType(source, R.id.ll_stay_up1, "field 'llStayUp1'", LinearLayout.class);
    target.tvStayUp2 = Utils.findRequiredViewAsType(source, R.id.tv_stay_up2, "field 'tvStayUp2'", TextView.class);
    target.llStayUp2 = Utils.findRequiredViewAsType(source, R.id.ll_stay_up2, "field 'llStayUp2'", LinearLayout.class);
    target.tvStayUp3 = Utils.findRequiredViewAsType(source, R.id.tv_stay_up3, "field 'tvStayUp3'", TextView.class);
    target.llStayUp3 = Utils.findRequiredViewAsType(source, R.id.ll_stay_up3, "field 'llStayUp3'", LinearLayout.class);
    target.tvSmokingCondition1 = Utils.findRequiredViewAsType(source, R.id.tv_smoking_condition1, "field 'tvSmokingCondition1'", TextView.class);
    target.llSmokingCondition1 = Utils.findRequiredViewAsType(source, R.id.ll_smoking_condition1, "field 'llSmokingCondition1'", LinearLayout.class);
    target.tvSmokingCondition2 = Utils.findRequiredViewAsType(source, R.id.tv_smoking_condition2, "field 'tvSmokingCondition2'", TextView.class);
    target.llSmokingCondition2 = Utils.findRequiredViewAsType(source, R.id.ll_smoking_condition2, "field 'llSmokingCondition2'", LinearLayout.class);
    target.tvSmokingCondition3 = Utils.findRequiredViewAsType(source, R.id.tv_smoking_condition3, "field 'tvSmokingCondition3'", TextView.class);
    target.llSmokingCondition3 = Utils.findRequiredViewAsType(source, R.id.ll_smoking_condition3, "field 'llSmokingCondition3'", LinearLayout.class);
    target.tvPetCondition1 = Utils.findRequiredViewAsType(source, R.id.tv_pet_condition1, "field 'tvPetCondition1'", TextView.class);
    target.llPetCondition1 = Utils.findRequiredViewAsType(source, R.id.ll_pet_condition1, "field 'llPetCondition1'", LinearLayout.class);
    target.tvPetCondition2 = Utils.findRequiredViewAsType(source, R.id.tv_pet_condition2, "field 'tvPetCondition2'", TextView.class);
    target.llPetCondition2 = Utils.findRequiredViewAsType(source, R.id.ll_pet_condition2, "field 'llPetCondition2'", LinearLayout.class);
    target.tvPetCondition3 = Utils.findRequiredViewAsType(source, R.id.tv_pet_condition3, "field 'tvPetCondition3'", TextView.class);
    target.llPetCondition3 = Utils.findRequiredViewAsType(source, R.id.ll_pet_condition3, "field 'llPetCondition3'", LinearLayout.class);
    target.tvCookingCondition1 = Utils.findRequiredViewAsType(source, R.id.tv_cooking_condition1, "field 'tvCookingCondition1'", TextView.class);
    target.llCookingCondition1 = Utils.findRequiredViewAsType(source, R.id.ll_cooking_condition1, "field 'llCookingCondition1'", LinearLayout.class);
    target.tvCookingCondition2 = Utils.findRequiredViewAsType(source, R.id.tv_cooking_condition2, "field 'tvCookingCondition2'", TextView.class);
    target.llCookingCondition2 = Utils.findRequiredViewAsType(source, R.id.ll_cooking_condition2, "field 'llCookingCondition2'", LinearLayout.class);
    target.tvCookingCondition3 = Utils.findRequiredViewAsType(source, R.id.tv_cooking_condition3, "field 'tvCookingCondition3'", TextView.class);
    target.llCookingCondition3 = Utils.findRequiredViewAsType(source, R.id.ll_cooking_condition3, "field 'llCookingCondition3'", LinearLayout.class);
    // The cooking group's container is bound after its options, unlike the other four groups,
    // whose containers come first. The order only decides which missing id is reported first.
    target.llCooking = Utils.findRequiredViewAsType(source, R.id.ll_cooking, "field 'llCooking'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindRoomMateAddDataActivity target = this.target;
    // After the first call target is null, so calling unbind again fails here rather than silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The local copy keeps the activity reachable for the nulling below, even though the stored
    // reference is cleared first.
    this.target = null;

    // Nulling each reference drops the activity's hold on the view tree. Any code in the activity
    // that reads these fields after unbind gets null.
    target.llCleanCondition = null;
    target.llStayUpLate = null;
    target.llSmoking = null;
    target.llPet = null;
    target.tvNextStep = null;
    target.previewBtn = null;
    target.backBtn = null;
    target.tvCleanHouse1 = null;
    target.llCleanHouse1 = null;
    target.tvCleanHouse2 = null;
    target.llCleanHouse2 = null;
    target.tvCleanHouse3 = null;
    target.llCleanHouse3 = null;
    target.tvStayUp1 = null;
    target.llStayUp1 = null;
    target.tvStayUp2 = null;
    target.llStayUp2 = null;
    target.tvStayUp3 = null;
    target.llStayUp3 = null;
    target.tvSmokingCondition1 = null;
    target.llSmokingCondition1 = null;
    target.tvSmokingCondition2 = null;
    target.llSmokingCondition2 = null;
    target.tvSmokingCondition3 = null;
    target.llSmokingCondition3 = null;
    target.tvPetCondition1 = null;
    target.llPetCondition1 = null;
    target.tvPetCondition2 = null;
    target.llPetCondition2 = null;
    target.tvPetCondition3 = null;
    target.llPetCondition3 = null;
    target.tvCookingCondition1 = null;
    target.llCookingCondition1 = null;
    target.tvCookingCondition2 = null;
    target.llCookingCondition2 = null;
    target.tvCookingCondition3 = null;
    target.llCookingCondition3 = null;
    target.llCooking = null;
  }
}
