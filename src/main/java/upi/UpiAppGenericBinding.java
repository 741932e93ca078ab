/*
 * Gives typed access to the upi_app_generic layout: its barrier, divider, logo image, radio button
 * and app name text, with the root ConstraintLayout held both as rootLayout and as container. Its
 * fields and lookup ids match UpiAppBinding; only the layout it inflates differs. bind validates
 * the children, and the inflate overloads create the layout detached, may add it to a parent, then
 * bind it.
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

public final class UpiAppGenericBinding implements ViewBinding {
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

  private UpiAppGenericBinding(@NonNull ConstraintLayout rootLayout, @NonNull Barrier barrier,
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
  public static UpiAppGenericBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id of the child that was not
    // found. For example, if the first three views exist but the radio button does not, it holds
    // radioButton_upi_app.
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

      // The container is the root itself, cast rather than searched for, so a root that is not a
      // ConstraintLayout throws ClassCastException.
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

      return new UpiAppGenericBinding((ConstraintLayout) rootView, barrier, divider, logoImage,
          container, radioButton, appNameText);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static UpiAppGenericBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached view inflated without a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpiAppGenericBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the new layout root rather than parent, and the
    // optional addView afterwards attaches it. The parent, when given, still supplies layout
    // params.
    View root = inflater.inflate(R.layout.upi_app_generic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
