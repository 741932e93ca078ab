// Stand-in for PhilJay's MPAndroidChart com.github.mikephil.charting.listener.OnChartValueSelectedListener: told the value tapped
// in a chart, or that the tap selected nothing.
package com.github.mikephil.charting.listener;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

public interface OnChartValueSelectedListener {
    void onValueSelected(Entry e, Highlight h);

    void onNothingSelected();
}
