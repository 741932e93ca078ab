// Stand-in for ButterKnife 8's butterknife.internal.Utils: the view lookups the generated X_ViewBinding
// classes call. A required view that is missing, or a view of the wrong type, fails with an
// IllegalStateException naming the id and the field.
package butterknife.internal;

import android.content.res.Resources;
import android.view.View;

public final class Utils {
  private Utils() {
  }

  /** Finds the view with this id under source; throws if there is none. */
  public static View findRequiredView(View source, int id, String who) {
    View view = source.findViewById(id);
    if (view == null) {
      throw new IllegalStateException("Required view '" + idName(source, id) + "' with ID " + id
          + " for " + who + " was not found in the layout.");
    }
    return view;
  }

  /** Finds the view with this id under source and casts it to cls; throws if missing or of another type. */
  public static <T> T findRequiredViewAsType(View source, int id, String who, Class<T> cls) {
    return castView(findRequiredView(source, id, who), id, who, cls);
  }

  /** Finds the view with this id under source cast to cls, or null when the layout has no such view. */
  public static <T> T findOptionalViewAsType(View source, int id, String who, Class<T> cls) {
    View view = source.findViewById(id);
    return view == null ? null : castView(view, id, who, cls);
  }

  /** Casts view to cls; throws naming the field when the view is of another type. */
  public static <T> T castView(View view, int id, String who, Class<T> cls) {
    try {
      return cls.cast(view);
    } catch (ClassCastException e) {
      throw new IllegalStateException("View '" + idName(view, id) + "' with ID " + id + " for " + who
          + " was of the wrong type: " + view.getClass().getName() + " is not a " + cls.getName(), e);
    }
  }

  /** The resource entry name of id, for error messages; the number when the resources don't know it. */
  static String idName(View view, int id) {
    if (view == null || view.isInEditMode()) {
      return "<unavailable while editing>";
    }
    try {
      return view.getContext().getResources().getResourceEntryName(id);
    } catch (Resources.NotFoundException e) {
      return String.valueOf(id);
    }
  }
}
