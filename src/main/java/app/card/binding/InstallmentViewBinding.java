/*
 * Wraps the installment_view layout, whose root must be a LinearLayout, and exposes the
 * AppCompatTextView with id textView_installmentOption as installmentOption. The one-argument
 * inflate delegates with no parent and no attaching. The three-argument form inflates detached,
 * adds the view to parent on request, and binds, so every path ends in bind's single required
 * lookup.
 */
package app.card.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.adyen.checkout.card.R;

import app.viewutil.RootHolder;
import app.viewutil.ViewFinder;

public final class InstallmentViewBinding implements RootHolder {
  @NonNull private final LinearLayout rootView;

  @NonNull public final AppCompatTextView installmentOption;

  private InstallmentViewBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView installmentOption) {
    this.rootView = rootView;
    this.installmentOption = installmentOption;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InstallmentViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InstallmentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets it shape layout parameters without adding the
    // view twice when addView runs below.
    View root = inflater.inflate(R.layout.installment_view, parent, false);
    if (attachToParent) {
      // parent is used directly here, so it must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InstallmentViewBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block early keeps the id of the view that was not found.
    missingId: {
      id = R.id.textView_installmentOption;
      AppCompatTextView installmentOption = ViewFinder.findChildView(rootView, id);
      if (installmentOption == null) {
        break missingId;
      }

      // Casting rootView ties this binding to a LinearLayout root; calling bind on any other view
      // class fails here with ClassCastException.
      return new InstallmentViewBinding((LinearLayout) rootView, installmentOption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
