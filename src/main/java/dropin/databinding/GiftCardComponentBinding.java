/*
 * Binds the fragment_giftcard_component layout to its toolbar and to the component view with id
 * gift_card_view. The inflate methods load the layout, optionally attach it to a parent, and then
 * delegate to bind. bind looks up both children and throws NullPointerException naming the first
 * one it cannot find.
 */
package dropin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.adyen.checkout.dropin.R;
import com.adyen.checkout.dropin.internal.ui.DropInBottomSheetToolbar;
import com.adyen.checkout.ui.core.AdyenComponentView;

import app.viewutil.RootHolder;
import app.viewutil.ViewFinder;

public final class GiftCardComponentBinding implements RootHolder {
  @NonNull private final LinearLayout root;

  @NonNull public final DropInBottomSheetToolbar toolbar;

  @NonNull public final AdyenComponentView giftCardView;

  private GiftCardComponentBinding(@NonNull LinearLayout root,
      @NonNull DropInBottomSheetToolbar toolbar, @NonNull AdyenComponentView giftCardView) {
    this.root = root;
    this.toolbar = toolbar;
    this.giftCardView = giftCardView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static GiftCardComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftCardComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here means the parent only supplies layout parameters. Attaching happens below
    // when asked for, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_giftcard_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftCardComponentBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // The toolbar is checked before the component view, so when both are absent the error names
    // bottom_sheet_toolbar.
    missingId: {
      id = R.id.bottom_sheet_toolbar;
      DropInBottomSheetToolbar toolbar = ViewFinder.findChildView(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.gift_card_view;
      AdyenComponentView giftCardView = ViewFinder.findChildView(rootView, id);
      if (giftCardView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, or it throws ClassCastException.
      return new GiftCardComponentBinding((LinearLayout) rootView, toolbar, giftCardView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
