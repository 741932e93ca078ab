/*
 * Declares an empty class with only the implicit default constructor.
 */
package com.braredex.norbeza.map;

public class BaiduMapView {
}
