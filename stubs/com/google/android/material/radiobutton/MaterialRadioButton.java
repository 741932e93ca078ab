// Stand-in for Google's com.google.android.material.radiobutton.MaterialRadioButton: a radio
// button, here the framework RadioButton.
package com.google.android.material.radiobutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioButton;

/**
 * Material's MaterialRadioButton extends AppCompatRadioButton and tints the button with theme
 * colours. This class adds no such tint.
 */
public class MaterialRadioButton extends RadioButton {
    public MaterialRadioButton(Context context) {
        super(context);
    }

    public MaterialRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaterialRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
