/*
 * Declares an empty class with no fields or methods of its own.
 */
package com.braredex.norbeza.utils;

public class DeviceUuidFactory {
}
