// Stand-in for ButterKnife 8's butterknife.Unbinder: returned by ButterKnife.bind, releases the
// views a binding set on its target.
package butterknife;

/**
 * Lacks ButterKnife's Unbinder.EMPTY, the no-op unbinder.
 */
public interface Unbinder {
  /** Clears the bound fields of the target. */
  void unbind();
}
