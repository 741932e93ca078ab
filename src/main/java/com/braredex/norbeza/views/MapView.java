/*
 * A RelativeLayout with no behavior of its own; both constructors only pass through to the
 * superclass, so it lays out children exactly like its parent.
 */
package com.braredex.norbeza.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MapView extends RelativeLayout {

    public MapView(Context context) {
        super(context);
    }

    public MapView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }


}
