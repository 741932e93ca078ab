// Stand-in for PhilJay's MPAndroidChart com.github.mikephil.charting.components.Description: the
// description text in a chart's corner (the app only switches it off).
package com.github.mikephil.charting.components;

/**
 * Holds no text or position, unlike the library's Description.
 */
public class Description extends ComponentBase {
}
