/*
 * Wraps payment_methods_list_note, whose root view is itself the only TextView. bind checks the
 * view for null, casts it, and exposes it twice: as the root and as textView.
 */
package dropin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.adyen.checkout.dropin.R;

import app.viewutil.RootHolder;

public final class PaymentMethodsListNoteBinding implements RootHolder {
  @NonNull private final TextView root;

  /**
   * Same object as the root, not a child found by id.
   */
  @NonNull public final TextView textView;

  private PaymentMethodsListNoteBinding(@NonNull TextView root, @NonNull TextView textView) {
    this.root = root;
    this.textView = textView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return root;
  }

  @NonNull
  public static PaymentMethodsListNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentMethodsListNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.payment_methods_list_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentMethodsListNoteBinding bind(@NonNull View rootView) {
    // No child lookups happen here, so this null check is the only validation before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView textView = (TextView) rootView;
    // A root that is not a TextView throws ClassCastException at the first cast above.
    return new PaymentMethodsListNoteBinding((TextView) rootView, textView);
  }
}
