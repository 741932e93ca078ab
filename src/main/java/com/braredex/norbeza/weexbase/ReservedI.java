/*
 * Declares an empty final class with no fields or methods, and it cannot be subclassed.
 */
package com.braredex.norbeza.weexbase;

public final class ReservedI {
}
