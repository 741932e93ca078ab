// Stand-in for Google's androidx.core.content.res.ResourcesCompat (member Glide calls): the framework's
// themed drawable lookup.
package androidx.core.content.res;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public final class ResourcesCompat {
  private ResourcesCompat() {
  }

  public static Drawable getDrawable(Resources res, int id, Resources.Theme theme) throws Resources.NotFoundException {
    return res.getDrawable(id, theme);
  }
}
