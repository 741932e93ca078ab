// Stand-in for ButterKnife's butterknife.OnClick: marks a method called when the view(s) with the
// given id(s) are clicked. The listener is set by the generated binder beside the target.
package butterknife;

import android.view.View;

import java.lang.annotation.Retention;
import java.lang.annotation.Target;

import static java.lang.annotation.ElementType.METHOD;
import static java.lang.annotation.RetentionPolicy.RUNTIME;

@Retention(RUNTIME) @Target(METHOD)
public @interface OnClick {
  /** View ids the method listens to. */
  int[] value() default { View.NO_ID };
}
