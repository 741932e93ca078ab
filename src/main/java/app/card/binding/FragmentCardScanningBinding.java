/*
 * Wraps the fragment_card_scanning layout, whose root must be a LinearLayout, and exposes its
 * scan_button ImageView. inflate creates the layout without attaching it, optionally adds it to a
 * parent, and hands it to bind, which throws a NullPointerException naming the id if the button is
 * absent.
 */
package app.card.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.adyen.checkout.card.R;

import app.viewutil.RootHolder;
import app.viewutil.ViewFinder;

public final class FragmentCardScanningBinding implements RootHolder {
  @NonNull private final LinearLayout rootView;

  @NonNull public final ImageView scanButton;

  private FragmentCardScanningBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView scanButton) {
    this.rootView = rootView;
    this.scanButton = scanButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCardScanningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCardScanningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout parameters; attaching is done by
    // addView below when requested.
    View root = inflater.inflate(R.layout.fragment_card_scanning, parent, false);
    if (attachToParent) {
      // parent is dereferenced here, so attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCardScanningBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block early keeps the id of the view that was not found.
    missingId: {
      id = R.id.scan_button;
      ImageView scanButton = ViewFinder.findChildView(rootView, id);
      if (scanButton == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout; any other root class throws
      // ClassCastException.
      return new FragmentCardScanningBinding((LinearLayout) rootView, scanButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
