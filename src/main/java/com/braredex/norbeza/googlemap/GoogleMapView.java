/*
 * Extends MapView without adding behaviour: both constructors pass their arguments to the matching
 * MapView constructor and keep the given Context in a private field.
 */
package com.braredex.norbeza.googlemap;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.braredex.norbeza.views.MapView;

public class GoogleMapView extends MapView {
    private Context context;

    public GoogleMapView(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    public GoogleMapView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

}
