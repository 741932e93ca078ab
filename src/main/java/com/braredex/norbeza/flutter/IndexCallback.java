/*
 * Callback that receives a selected position as an int.
 */
package com.braredex.norbeza.flutter;

public interface IndexCallback {
  void onIndexSelected(int index);
}
