// Stand-in for ButterKnife 7's butterknife.Bind: marks a field bound to the view(s) with the given id(s).
// The binding itself is done by the X$$ViewBinder class written beside the target.
package butterknife;

import java.lang.annotation.Retention;
import java.lang.annotation.Target;

import static java.lang.annotation.ElementType.FIELD;
import static java.lang.annotation.RetentionPolicy.RUNTIME;

/**
 * Runtime retention here, unlike ButterKnife 7's class retention.
 */
@Retention(RUNTIME) @Target(FIELD)
public @interface Bind {
  /** View ids the field is bound to. */
  int[] value();
}
