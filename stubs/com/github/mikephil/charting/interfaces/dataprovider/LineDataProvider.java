// Stand-in for PhilJay's MPAndroidChart com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider: a chart that holds
// line data.
package com.github.mikephil.charting.interfaces.dataprovider;

import com.github.mikephil.charting.data.LineData;

public interface LineDataProvider {
    LineData getLineData();
}
