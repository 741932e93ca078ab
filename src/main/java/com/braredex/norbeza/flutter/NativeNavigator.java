package com.braredex.norbeza.flutter;

/**
 * Notified when the native side finishes and when the count from Flutter changes.
 */
public interface NativeNavigator {
  
   void onFinish();
   void onCountChanged(int count);
}
