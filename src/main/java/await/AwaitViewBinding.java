/*
 * Gives typed access to the logo image and the two text views of the await layout. Instances come
 * from bind on an existing view tree, or from inflate, which adds the layout into a parent and
 * then binds that parent.
 */
package await;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.adyen.checkout.await.R;

public final class AwaitViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView openAppText;

  @NonNull
  public final TextView waitingConfirmationText;

  private AwaitViewBinding(@NonNull View rootView, @NonNull ImageView logo,
      @NonNull TextView openAppText, @NonNull TextView waitingConfirmationText) {
    this.rootView = rootView;
    this.logo = logo;
    this.openAppText = openAppText;
    this.waitingConfirmationText = waitingConfirmationText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AwaitViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, and the first null breaks out of the block. For example, if the
    // logo is found but the open-app text is not, id still holds the open-app id, so the error
    // names that view.
    missingId: {
      id = R.id.imageView_logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.textView_open_app;
      TextView openAppText = ViewBindings.findChildViewById(rootView, id);
      if (openAppText == null) {
        break missingId;
      }

      id = R.id.textView_waiting_confirmation;
      TextView waitingConfirmationText = ViewBindings.findChildViewById(rootView, id);
      if (waitingConfirmationText == null) {
        break missingId;
      }

      return new AwaitViewBinding((View) rootView, logo, openAppText, waitingConfirmationText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static AwaitViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout goes straight into parent, so parent itself becomes the bound root and must then
    // hold all three views.
    inflater.inflate(R.layout.await_view, parent);
    return bind(parent);
  }
}
