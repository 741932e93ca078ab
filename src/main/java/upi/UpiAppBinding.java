/*
 * Gives typed access to the views of the upi_app layout: a barrier, a divider, a logo, a radio
 * button and an app name, plus the root ConstraintLayout. bind checks the views in a fixed order
 * and throws on the first one that is missing. Both inflate overloads create the layout detached,
 * optionally add it to a parent, then bind it.
 */
package upi;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.adyen.checkout.ui.core.internal.ui.view.RoundCornerImageView;
import com.adyen.checkout.upi.R;
import com.google.android.material.radiobutton.MaterialRadioButton;

public final class UpiAppBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatTextView appNameText;

  @NonNull
  public final RoundCornerImageView logoImage;

  @NonNull
  public final MaterialRadioButton radioButton;

  private UpiAppBinding(@NonNull ConstraintLayout rootLayout, @NonNull Barrier barrier,
      @NonNull View divider, @NonNull RoundCornerImageView logoImage,
      @NonNull ConstraintLayout container, @NonNull MaterialRadioButton radioButton,
      @NonNull AppCompatTextView appNameText) {
    this.rootLayout = rootLayout;
    this.barrier = barrier;
    this.divider = divider;
    this.logoImage = logoImage;
    this.container = container;
    this.radioButton = radioButton;
    this.appNameText = appNameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static UpiAppBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup, so the exception after a break names the missing view.
    int id;
    missingId: {
      id = R.id.barrier_divider;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.divider_upi_app;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.imageView_upi_logo;
      RoundCornerImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so bind needs a ConstraintLayout root. Any other
      // root type fails with ClassCastException instead of the missing-view error.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.radioButton_upi_app;
      MaterialRadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.textView_upi_app_name;
      AppCompatTextView appNameText = ViewBindings.findChildViewById(rootView, id);
      if (appNameText == null) {
        break missingId;
      }

      return new UpiAppBinding((ConstraintLayout) rootView, barrier, divider, logoImage, container,
          radioButton, appNameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static UpiAppBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the returned root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpiAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToParent set to false still lets parent supply layout params, and
    // returns the new layout root rather than parent, so bind always receives the inflated view.
    View root = inflater.inflate(R.layout.upi_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
