/*
 * Adds a fixed horizontal gap after each RecyclerView item by setting the right offset of every
 * item to the space_10dp dimension.
 */
package com.braredex.norbeza.adapters;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.braredex.norbeza.R;

public class LineDecoration extends RecyclerView.ItemDecoration {

  private int dividerHeight;

  public LineDecoration(Context context) {
    dividerHeight = context.getResources().getDimensionPixelSize(R.dimen.space_10dp);
  }

  @Override
  public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
    // The parent call sets all offsets to zero, then only the right side is widened. Top, bottom
    // and left stay at 0.
    super.getItemOffsets(outRect, view, parent, state);
    outRect.right = dividerHeight;
  }
}
