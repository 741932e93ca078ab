/*
 * Declares a final class in the utils package that has no members.
 */
package com.braredex.norbeza.utils;

public final class UtilsConstants {
}
