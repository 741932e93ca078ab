/*
 * Records whether a name lookup started from a package or from a classifier scope.
 */
package lookup.tracking;

/**
 * Kind of scope a name lookup started from: a package or a class.
 */
public enum ScopeKind {
    PACKAGE,
    CLASSIFIER
}
