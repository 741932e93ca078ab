package resources;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.ResourceManagerInternal;
import androidx.core.content.ContextCompat;

public final class ResourceUtils {

  /**
   * Holds only static helpers, so it cannot be instantiated.
   */
  private ResourceUtils() {
  }

  /**
   * Load color state list.
   *
   * @param context the context, typically the method caller
   * @param id identifier, it refers to one of the color in your resource file
   * @return color state list
   */
  public static ColorStateList getColors(@NonNull final Context context, @ColorRes final int id) {
    // The id must name a color or color selector resource. An unknown id throws
    // Resources.NotFoundException.
    return ContextCompat.getColorStateList(context, id);
  }

  /**
   * Load drawable.
   *
   * @param context the context, typically the method caller
   * @param id identifier, it refers to one of the drawable in your resources
   * @return drawable
   */
  @Nullable
  public static Drawable getDrawable(@NonNull final Context context, @DrawableRes final int id) {
    // May return null, as the annotation marks.
    return ResourceManagerInternal.get().getDrawable(context, id);
  }

}
