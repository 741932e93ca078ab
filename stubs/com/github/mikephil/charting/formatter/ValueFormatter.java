// Stand-in for PhilJay's MPAndroidChart com.github.mikephil.charting.formatter.ValueFormatter: turns an axis or data value into
// its label text.
package com.github.mikephil.charting.formatter;

public abstract class ValueFormatter {

    public String getFormattedValue(float value) {
        return String.valueOf(value);
    }
}
