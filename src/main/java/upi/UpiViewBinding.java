/*
 * Gives typed access to the ten child views of the upi_view layout: a toggle group with intent and
 * VPA buttons, the VPA input and its layout, the intent list, and four text views. bind resolves
 * each child under a given root and fails on the first one that is absent. inflate adds the layout
 * into an existing parent and binds that parent, so no separate root view is created.
 */
package upi;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.adyen.checkout.ui.core.internal.ui.view.AdyenTextInputEditText;
import com.adyen.checkout.upi.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.textfield.TextInputLayout;

public final class UpiViewBinding implements ViewBinding {
  /**
   * After inflate, this is the caller's parent, not a view created from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialButton intentButton;

  @NonNull
  public final MaterialButton vpaButton;

  @NonNull
  public final AdyenTextInputEditText vpaInput;

  @NonNull
  public final RecyclerView upiIntentList;

  @NonNull
  public final TextInputLayout vpaLayout;

  @NonNull
  public final TextView intentInstruction;

  @NonNull
  public final TextView modeSelection;

  @NonNull
  public final TextView noAppSelected;

  @NonNull
  public final TextView vpaInstruction;

  @NonNull
  public final MaterialButtonToggleGroup choiceToggle;

  private UpiViewBinding(@NonNull View rootView, @NonNull MaterialButton intentButton,
      @NonNull MaterialButton vpaButton, @NonNull AdyenTextInputEditText vpaInput,
      @NonNull RecyclerView upiIntentList, @NonNull TextInputLayout vpaLayout,
      @NonNull TextView intentInstruction, @NonNull TextView modeSelection,
      @NonNull TextView noAppSelected, @NonNull TextView vpaInstruction,
      @NonNull MaterialButtonToggleGroup choiceToggle) {
    this.rootView = rootView;
    this.intentButton = intentButton;
    this.vpaButton = vpaButton;
    this.vpaInput = vpaInput;
    this.upiIntentList = upiIntentList;
    this.vpaLayout = vpaLayout;
    this.intentInstruction = intentInstruction;
    this.modeSelection = modeSelection;
    this.noAppSelected = noAppSelected;
    this.vpaInstruction = vpaInstruction;
    this.choiceToggle = choiceToggle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Throws NullPointerException, rather than returning null, when any of the ten views is missing.
   */
  @NonNull
  public static UpiViewBinding bind(@NonNull View rootView) {
    // Records each id before its lookup, so after a break it names the failing child in the
    // message.
    int id;
    // Ten lookups run in a fixed order. For example, if every view through vpaLayout resolves but
    // intentInstruction is absent, the sixth check breaks and the message names
    // textView_intentInstruction.
    missingId: {
      id = R.id.button_intent;
      MaterialButton intentButton = ViewBindings.findChildViewById(rootView, id);
      if (intentButton == null) {
        break missingId;
      }

      id = R.id.button_vpa;
      MaterialButton vpaButton = ViewBindings.findChildViewById(rootView, id);
      if (vpaButton == null) {
        break missingId;
      }

      id = R.id.editText_vpa;
      AdyenTextInputEditText vpaInput = ViewBindings.findChildViewById(rootView, id);
      if (vpaInput == null) {
        break missingId;
      }

      id = R.id.recyclerView_upiIntent;
      RecyclerView upiIntentList = ViewBindings.findChildViewById(rootView, id);
      if (upiIntentList == null) {
        break missingId;
      }

      id = R.id.textInputLayout_vpa;
      TextInputLayout vpaLayout = ViewBindings.findChildViewById(rootView, id);
      if (vpaLayout == null) {
        break missingId;
      }

      id = R.id.textView_intentInstruction;
      TextView intentInstruction = ViewBindings.findChildViewById(rootView, id);
      if (intentInstruction == null) {
        break missingId;
      }

      id = R.id.textView_modeSelection;
      TextView modeSelection = ViewBindings.findChildViewById(rootView, id);
      if (modeSelection == null) {
        break missingId;
      }

      id = R.id.textView_noAppSelected;
      TextView noAppSelected = ViewBindings.findChildViewById(rootView, id);
      if (noAppSelected == null) {
        break missingId;
      }

      id = R.id.textView_vpaInstruction;
      TextView vpaInstruction = ViewBindings.findChildViewById(rootView, id);
      if (vpaInstruction == null) {
        break missingId;
      }

      id = R.id.toggleButton_choice;
      MaterialButtonToggleGroup choiceToggle = ViewBindings.findChildViewById(rootView, id);
      if (choiceToggle == null) {
        break missingId;
      }

      return new UpiViewBinding((View) rootView, intentButton, vpaButton, vpaInput, upiIntentList,
          vpaLayout, intentInstruction, modeSelection, noAppSelected, vpaInstruction, choiceToggle);
    }
    // getResourceName converts the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static UpiViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // This explicit check makes a null parent fail before inflation, with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to parent, so parent is bound as the
    // root and its existing children are searched too.
    inflater.inflate(R.layout.upi_view, parent);
    return bind(parent);
  }
}
