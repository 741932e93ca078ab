/*
 * Enumerations of the four clear sides and two screen orientations.
 */
package com.belneto;

public class ClearScreenTypes {
    public enum ClearSide {
        LEFT, RIGHT, TOP, BOTTOM
    }

    public enum ScreenOrientation {
        LANDSCAPE, PORTRAIT
    }
}
