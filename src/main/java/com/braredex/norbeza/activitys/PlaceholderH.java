/*
 * Declares an empty final class that carries no state or behaviour.
 */
package com.braredex.norbeza.activitys;

public final class PlaceholderH {
}
