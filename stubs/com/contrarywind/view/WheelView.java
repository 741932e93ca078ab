// Stand-in for the wheel view of Android-PickerView (com.contrarywind.view.WheelView): only its
// divider kinds, which the picker options name.
package com.contrarywind.view;

public class WheelView {
    /** How the divider lines above and below the picked row are drawn. */
    public enum DividerType {
        FILL, WRAP
    }
}
