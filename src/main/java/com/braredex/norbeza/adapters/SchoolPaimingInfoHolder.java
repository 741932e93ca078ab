/*
 * Holds the three text views of one school row, looked up by id once so SchoolPaimingAdapter can
 * reuse them through the row's tag.
 */
package com.braredex.norbeza.adapters;

import android.view.View;
import android.widget.TextView;

import com.braredex.norbeza.R;

public class SchoolPaimingInfoHolder {
  TextView paiming0;
  TextView name0;
  TextView des0;
  public SchoolPaimingInfoHolder (View view) {
    this.paiming0 = (TextView) view.findViewById(R.id.paiming0);
    this.name0 = (TextView) view.findViewById(R.id.name0);
    this.des0 = (TextView) view.findViewById(R.id.des0);
  }
}
