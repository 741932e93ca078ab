// Stand-in for ButterKnife 8's butterknife.BindView: marks a field bound to the view with the given id.
// The binding itself is done by the X_ViewBinding class written beside the target.
package butterknife;

import java.lang.annotation.Retention;
import java.lang.annotation.Target;

import static java.lang.annotation.ElementType.FIELD;
import static java.lang.annotation.RetentionPolicy.RUNTIME;

/**
 * Runtime retention here, unlike ButterKnife 8's class retention.
 */
@Retention(RUNTIME) @Target(FIELD)
public @interface BindView {
  /** View id the field is bound to. */
  int value();
}
