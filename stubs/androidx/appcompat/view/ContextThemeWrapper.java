// Stand-in for Google's androidx.appcompat.view.ContextThemeWrapper (members Glide calls when it loads a
// themed placeholder drawable): the framework's ContextThemeWrapper.
package androidx.appcompat.view;

import android.content.Context;
import android.content.res.Resources;

/**
 * Extends the framework ContextThemeWrapper; the library's extends ContextWrapper.
 */
public class ContextThemeWrapper extends android.view.ContextThemeWrapper {
  public ContextThemeWrapper(Context base, Resources.Theme theme) {
    super(base, theme);
  }
}
